package app.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.callbacks.MainActivityTask;

import com.prirenia.members.activities.MainActivity;

/**
 * MainActivity's receivers of the app's own broadcasts. Kind 0 takes ACTION_DATA_CHANGED and
 * refreshes the toolbar and drawer header; kind 1 takes ACTION_LOGIN_STATUS and also rebuilds the
 * drawer menu for the new login state.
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
        if (kind == 1) {
            activity.buildMenu();
        }
        activity.runOnUiThread(new MainActivityTask(activity, 9));
    }
}
