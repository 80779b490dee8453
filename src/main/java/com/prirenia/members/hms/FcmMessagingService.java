/*
 * Huawei push counterpart of the Firebase service, running the same Repro gate, notification build
 * and token storage. It differs in its handling of message data. The whole data map is logged
 * first. The "type" field is parsed into an int, with -1 when empty, and no link fields or title
 * are passed on. The body is shown without an expanding style. Token handling matches the Firebase
 * one, except that the fetch callbacks use dispatchers 2 and 3.
 */
package com.prirenia.members.hms;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import common.LocationServiceChecker;
import app.rx.RxRegistry;

import io.repro.android.Repro;

import app.callbacks.ReproFacade;

import java.util.Map;

import app.handlers.UcsCredential;

import format.StringFormat;

import androidx.core.app.NotificationCompat;

import app.scanner.CallbackDispatcher;
import io.reactivex.schedulers.Schedulers;

public class FcmMessagingService extends HmsMessageService {

    public static final int notificationRequestCode = 0;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Huawei messages expose their data through getDataOfMap rather than getData.
        Map<String, String> data = remoteMessage.getDataOfMap();
        if (!ReproFacade.handlePushNotification(this, data))
            return;

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = this.getApplicationContext();

        UcsCredential.logValues(data);

        final String titleKey = "title";
        final String bodyKey = "body";
        final String messageIdKey = "message_id";
        final String noticeTypeKey = "type";
        final String noticeIdKey = "id";

        String title = data.get(titleKey);
        String message = data.get(bodyKey);
        String messageId = data.get(messageIdKey);
        String noticeTypeText = data.get(noticeTypeKey);
        // Example: "type" of "4" gives 4 and a missing one gives -1; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException, ending the method before any notification.
        int noticeType = !TextUtils.isEmpty(noticeTypeText) ? Integer.valueOf(noticeTypeText) : -1;
        String noticeId = data.get(noticeIdKey);
        UcsCredential.logValues(messageIdKey, messageId, noticeTypeKey, noticeType, noticeIdKey, noticeId);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(this.getApplicationContext().getPackageName(), MainActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra(messageIdKey, messageId);
        // Here the extra is an int, while the Firebase service puts a String under the same "type"
        // key, so a reader must handle both.
        intent.putExtra(noticeTypeKey, noticeType);
        intent.putExtra(noticeIdKey, noticeId);

        // Same request code 0 and FLAG_CANCEL_CURRENT as the Firebase path, so a tap opens with
        // only the latest message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationRequestCode, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, this.getString(R.string.default_notification_channel_id));
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        builder.setContentIntent(pendingIntent);
        // The fixed id 1 again means a new push replaces the one still shown.
        notificationManager.notify(1, builder.build());
    }

    @Override
    public final void onNewToken(String newToken) {
        super.onNewToken(newToken);

        AppStateStore state = MembersApplication.instance.preferences;
        String oldToken = state.getDeviceToken();
        // A token saved by another app version counts as missing
        if (TextUtils.isEmpty(oldToken) || ((AppStatusStore) state.store).prefs.getInt("DeviceTokenVersionCode", 0) != 127)
            oldToken = null;

        UcsCredential.logValues(oldToken, newToken);
        // Example: an empty stored token or a marker other than 127 always leads to a save; equal
        // tokens under marker 127 skip the save and the fetch.
        if (TextUtils.isEmpty(oldToken) || !TextUtils.equals(newToken, oldToken)) {
            StringFormat.putString(((AppStatusStore) state.store).prefs, "DeviceToken", newToken);
            UcsCredential.logMessage(newToken);

            ((AppStatusStore) state.store).prefs.edit().putInt("DeviceTokenVersionCode", 127).apply();

            if (LocationServiceChecker.canPushNotification()) {
                // The fetch is subscribed on the io scheduler, and the subscription is handed to
                // RxRegistry; dispatchers 2 and 3 take success and error.
                RxRegistry.track(MembersApplication.instance.connectivity.getApis()
                        .fetchStores()
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CallbackDispatcher(2), new CallbackDispatcher(3)));
            }
        }

        // Repro receives the token whether or not it was stored.
        Repro.setPushRegistrationID(newToken);
    }

}
