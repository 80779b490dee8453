/*
 * Handles Firebase push messages and token refreshes. A message first goes to the Repro helper,
 * and only if that returns true is a notification built. Its fields are read from the data map,
 * with empty ones normalised to empty strings and "notice_type" filling in for a missing "type".
 * The fields are logged, put as extras on a launch intent for MainActivity, and shown as a
 * big-text notification. A new token is compared with the stored one and saved with version marker
 * 127 when it is missing, stale or different; a store fetch may then follow, and Repro always gets
 * the new token.
 */
package com.prirenia.members.gms;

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
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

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

public class FcmMessagingService extends FirebaseMessagingService {

    /**
     * Request code shared by every notification's PendingIntent, so each new one maps to the same
     * slot as the last.
     */
    public static final int notificationRequestCode = 0;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        // When the helper returns false, nothing is shown or logged here.
        if (!ReproFacade.handlePushNotification(this, data))
            return;

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = this.getApplicationContext();

        // Keys of the push data map, reused unchanged as the intent extra names that MainActivity
        // receives.
        final String titleKey = "title";
        final String bodyKey = "body";
        final String messageIdKey = "message_id";
        final String noticeTypeKey = "type";
        final String noticeTypeReproKey = "notice_type";
        final String noticeIdKey = "id";
        // The empty string is both the default and the "missing" marker for the notice type
        // comparison below.
        final String defaultNoticeType = "";

        final String linkUrlKey = "link_url";
        final String linkParameterKey = "link_url_parameter";
        final String linkMethodKey = "link_method_type";
        final String linkDisplayKey = "link_display_type";

        final String defaultLinkUrl = "";
        final String defaultLinkParameter = "";
        final String defaultLinkMethod = "";
        final String defaultLinkType = "";

        final String defaultNoticeId = "";

        // Title and body are not defaulted, so a message without them gives a notification and
        // extra with null text.
        String title = data.get(titleKey);
        String message = data.get(bodyKey);
        String messageId = data.get(messageIdKey);
        String noticeType = data.get(noticeTypeKey);
        String noticeTypeRepro = data.get(noticeTypeReproKey);
        // Example: {"type": "", "notice_type": "7"} gives noticeType "" and noticeTypeRepro "7",
        // and the next step then picks "7"; with "type" of "3" the "3" wins.
        noticeType = TextUtils.isEmpty(noticeType) ? defaultNoticeType : noticeType;
        noticeTypeRepro = TextUtils.isEmpty(noticeTypeRepro) ? defaultNoticeType : noticeTypeRepro;
        // "notice_type" is only used when "type" is missing
        noticeType = noticeType.equals(defaultNoticeType) && !noticeTypeRepro.equals(defaultNoticeType) ? noticeTypeRepro : noticeType;
        String noticeId = data.get(noticeIdKey);
        noticeId = TextUtils.isEmpty(noticeId) ? defaultNoticeId : noticeId;

        String linkUrl = data.get(linkUrlKey);
        linkUrl = TextUtils.isEmpty(linkUrl) ? defaultLinkUrl : linkUrl;
        String linkParameter = data.get(linkParameterKey);
        linkParameter = TextUtils.isEmpty(linkParameter) ? defaultLinkParameter : linkParameter;
        String linkMethod = data.get(linkMethodKey);
        linkMethod = TextUtils.isEmpty(linkMethod) ? defaultLinkMethod : linkMethod;
        String linkDisplayType = data.get(linkDisplayKey);
        linkDisplayType = TextUtils.isEmpty(linkDisplayType) ? defaultLinkType : linkDisplayType;

        UcsCredential.logValues(messageIdKey, messageId, noticeTypeKey, noticeType, noticeIdKey, noticeId);
        UcsCredential.logValues(linkUrlKey, linkUrl, linkParameterKey, linkParameter, linkMethodKey, linkMethod, linkDisplayKey, linkDisplayType);

        // A launcher-style main intent with NEW_TASK and RESET_TASK_IF_NEEDED, which is required
        // when starting an activity from a service.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(this.getApplicationContext().getPackageName(), MainActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra(messageIdKey, messageId);
        intent.putExtra(noticeTypeKey, noticeType);
        intent.putExtra(noticeIdKey, noticeId);
        intent.putExtra(titleKey, title);

        intent.putExtra(linkUrlKey, linkUrl);
        intent.putExtra(linkParameterKey, linkParameter);
        intent.putExtra(linkMethodKey, linkMethod);
        intent.putExtra(linkDisplayKey, linkDisplayType);

        // FLAG_CANCEL_CURRENT drops the earlier PendingIntent for request code 0, so a tap
        // delivers this message's extras and not an older one's. From Android S on, mutability
        // must be stated explicitly, hence FLAG_MUTABLE there.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationRequestCode, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, this.getString(R.string.default_notification_channel_id));
        builder.setContentTitle(title);
        builder.setContentText(message);
        // BigTextStyle lets a long body expand past one line; the hms variant lacks this.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        builder.setContentIntent(pendingIntent);
        // Notification id 1 is fixed, so each new push replaces the notification still showing
        // from the last one.
        notificationManager.notify(1, builder.build());
    }

    @Override
    public final void onNewToken(String newToken) {
        super.onNewToken(newToken);

        // Token and version marker live in the same shared preferences reached through the store
        // cast.
        AppStateStore state = MembersApplication.instance.preferences;
        String oldToken = state.getDeviceToken();
        // A token saved by another app version counts as missing
        if (TextUtils.isEmpty(oldToken) || ((AppStatusStore) state.store).prefs.getInt("DeviceTokenVersionCode", 0) != 127)
            oldToken = null;

        UcsCredential.logValues(oldToken, newToken);
        // Example: stored "abc" with marker 126 is nulled above, so even a new token "abc" is
        // saved again and the marker becomes 127; stored "abc" with marker 127 and new "abc" skips
        // this block.
        if (TextUtils.isEmpty(oldToken) || !TextUtils.equals(newToken, oldToken)) {
            // The token is written before the marker, and the marker write uses apply, so it is
            // saved asynchronously.
            StringFormat.putString(((AppStatusStore) state.store).prefs, "DeviceToken", newToken);
            UcsCredential.logMessage(newToken);

            ((AppStatusStore) state.store).prefs.edit().putInt("DeviceTokenVersionCode", 127).apply();

            // Store fetch runs on Schedulers.io(), and RxRegistry.track keeps
            // the subscription. Dispatchers 0 and 1 are the success and error handlers.
            if (LocationServiceChecker.canPushNotification()) {
                RxRegistry.track(MembersApplication.instance.connectivity.getApis()
                        .fetchStores()
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CallbackDispatcher(0), new CallbackDispatcher(1)));
            }
        }

        // Runs for every token, changed or not.
        Repro.setPushRegistrationID(newToken);
    }

}
