/*
 * Builds a tab's view in code from the layout's styling fields: a vertical, centred LinearLayout
 * holding one TextView. The constructor applies background, padding and text appearance, then
 * calls update to show the tab's text. setSelected swaps the text colour only when the layout has
 * a selected colour.
 */
package tabs;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;
import tablayout.Tab;

/**
 * The view of one tab: its text, in the layout's tab text appearance, padding and selected
 * colour.
 */
public class TabView extends LinearLayout {

    public final SmsAuthTabLayout layout;
    public final Tab tab;
    public final TextView textView;

    public TabView(SmsAuthTabLayout layout, Context context, Tab tab) {
        super(context);
        this.layout = layout;
        this.tab = tab;
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // Zero means no background resource, so none is set.
        if (layout.tabBackground != 0) {
            setBackgroundResource(layout.tabBackground);
        }
        setPaddingRelative(layout.tabPaddingStart, layout.tabPaddingTop, layout.tabPaddingEnd, layout.tabPaddingBottom);
        textView = new TextView(context);
        textView.setTextAppearance(layout.tabTextAppearance);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // update runs last, once textView has been assigned.
        update();
    }

    /** Shows the tab's current text. */
    public void update() {
        textView.setText(tab.text);
        // The text doubles as the content description, so accessibility services announce the tab
        // by its text.
        setContentDescription(tab.text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        textView.setSelected(selected);
        // setTextColor overrides the appearance's colour, so deselecting reapplies the appearance
        // to restore it; without a selected colour neither call is made.
        if (layout.hasTabSelectedTextColor && selected) {
            textView.setTextColor(layout.tabSelectedTextColor);
        } else if (layout.hasTabSelectedTextColor) {
            textView.setTextAppearance(layout.tabTextAppearance);
        }
    }
}
