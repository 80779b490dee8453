package tracking;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prirenia.members.MembersApplication;

/**
 * Tells the partner SDK's analytics who the signed-in user is: the id goes out as the SDK's
 * "easyid" event, which the analytics receiver stores with the events it sends.
 */
public final class UserTracker {
    public static final UserTracker INSTANCE = new UserTracker();

    private UserTracker() {
    }

    public void setUserId(String userId) {
        Intent intent = new Intent("com.rakuten.esd.sdk.events.user.easyid");
        intent.putExtra("easyid", userId);
        LocalBroadcastManager.getInstance(MembersApplication.instance).sendBroadcast(intent);
    }
}
