/*
 * Screen callback that turns three string resource ids into the category, action and label of an
 * analytics event. It sends the event through the shared EventParams with no screen name and no
 * extra parameters.
 */
package app.callbacks;

import android.content.Context;

import com.prirenia.members.MembersApplication;

public final class StringResTracker implements ScreenResultCallback
{
    public final int titleRes;
    public final int messageRes;
    public final int labelRes;
    
    public StringResTracker(final int titleRes, final int messageRes, final int labelRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.labelRes = labelRes;
    }
    
    @Override
    public final void sendEvent(final String sid, final String mdid) {
        final EventParams eventParams = Analytics.eventParams;
        final Context applicationContext = MembersApplication.instance.getApplicationContext();
        // Resources are resolved at send time from the application context, so the current locale
        // applies. An unknown id throws Resources.NotFoundException.
        eventParams.sendEvent(applicationContext.getResources().getString(this.titleRes), applicationContext.getResources().getString(this.messageRes), applicationContext.getResources().getString(this.labelRes), null, sid, mdid, null);
    }
}
