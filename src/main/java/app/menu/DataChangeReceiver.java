package app.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.callbacks.MainActivityTask;

import com.prirenia.members.activities.MainActivity;

/**
 * MainActivity's receivers of the app's own broadcasts. Kind 0 takes ACTION_DATA_CHANGED: the
 * drawer's rows are built again (they show the login, my shop and unread counts held now), new
 * version data (id 0) runs the update check and new app settings (id 1) the maintenance check.
 * Kind 1 takes ACTION_LOGIN_STATUS and rebuilds the drawer menu for the new login state. Both
 * refresh the toolbar and drawer header.
 */
public final class DataChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public DataChangeReceiver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.buildMenu();
        java.util.ArrayList<Integer> ids = kind == 0 ? intent.getIntegerArrayListExtra("com.prirenia.members.DATA_KEY") : null;
        if (ids != null && ids.contains(0)) {
            activity.runOnUiThread(new MainActivityTask(activity, 10));
        }
        if (ids != null && ids.contains(1)) {
            activity.runOnUiThread(new MainActivityTask(activity, 11));
        }
        activity.runOnUiThread(new MainActivityTask(activity, 9));
    }
}
