/*
 * RxJava Action whose run acts on a WeatherRegionLocationFragment according to the mode fixed at
 * construction: it either clears the fragment's loading state or signals its visibilityHelper
 * handler.
 */
package app.fragments;

import android.os.Handler;
import io.reactivex.functions.Action;

public final class ActionRunnable implements Action
{
    public final int mode;
    public final WeatherRegionLocationFragment owner;

    public ActionRunnable(final WeatherRegionLocationFragment owner, final int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // Mode 0 ends the loading state, any other mode posts message 2 to the owner's handler
        switch (mode)
        {
            case 0:
                owner.setLoading(false);
                break;
            default:
                // obtainMessage ties message 2 to this handler, so the message is delivered later
                // on that handler's looper instead of being handled inline.
                final Handler handler = owner.visibilityHelper;
                handler.sendMessage(handler.obtainMessage(2));
                break;
        }
    }
}
