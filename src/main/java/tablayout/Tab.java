package tablayout;

import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;

/**
 * One tab of an SmsAuthTabLayout: its text and its position in the layout (-1 until added).
 */
public class Tab {

    public final SmsAuthTabLayout parent;
    public CharSequence text;
    public int position = -1;

    public Tab(SmsAuthTabLayout parent) {
        this.parent = parent;
    }

    /** Makes this the selected tab of its layout. */
    public void select() {
        parent.selectTab(this);
    }
}
