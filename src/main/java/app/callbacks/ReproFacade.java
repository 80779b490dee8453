/*
 * Wraps the Repro SDK calls the app makes: user profile updates, push-notification handling,
 * opt-in, and screen and URL tracking. Profile and tracking calls return early unless the shared
 * tracker's enabled3 flag is true, and in the shown code only setOptIn turns that flag on. They
 * also need the Play-services flag held in ReproUserTracker, so nothing is tracked until
 * setOptIn(true) has run on a device with Play services.
 */
package app.callbacks;

import android.content.Context;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.MemberInfoModel;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.sharedobjects.AppState;

import io.repro.android.Repro;

import java.util.HashMap;
import java.util.Map;

import app.handlers.UcsCredential;

public abstract class ReproFacade {
    /**
     * This is the same instance as ReproInitializer.tracker, so enabled3 changes made here are
     * visible through both.
     */
    public static final ReproUserTracker tracker;

	static {
		boolean playServicesAvailable = ReproUserTracker.playServicesAvailable;
		tracker = ReproInitializer.tracker;
	}

    public static void updateUserProfile() {
        if (!ReproFacade.tracker.enabled3) {
            return;
        }

        try
        {
            final MembersApplication application = MembersApplication.instance;
            if (!application.userSession.isSessionReady()) {
                return;
            }
            final AppState sharedObjects = MembersApplication.getSharedObjects();
            final EcaLoginModel ecaLoginModel = sharedObjects.ecaLogin;
            final String cognitoUid = ecaLoginModel.getLoginId();
            if (TextUtils.isEmpty(cognitoUid)) {
                return;
            }

            final MemberInfoModel memberInfoModel = sharedObjects.memberInfo.getMemberInfoModel();
            final CoinModel coinModel = sharedObjects.coinHolding.getCoinModel();
            final PointModel pointModel = sharedObjects.svaPointHolding.getPointModel();

            final String customSid = ecaLoginModel.getMemberSid();
            final String holdingCoin = coinModel.getHoldingCoin();
            final String myShopCode = memberInfoModel.getMyshopCode();
            final String memberType = memberInfoModel.getMemberType();
            final int holdingPoint = pointModel.getHoldingPoint();

            ReproUserTracker.setUserProfile(cognitoUid, customSid, holdingCoin, myShopCode, memberType, holdingPoint);
        }
        catch (final NullPointerException ignored) {

        }
    }

    /**
     * Returns true only for a payload that Repro says to handle and has not seen before. Marking
     * it received makes a second delivery of the same payload return false. The payload is logged
     * on all three paths.
     */
    public static boolean handlePushNotification(final Context context, final Map payload) {
        boolean processed = false;

        final boolean shouldHandle = Repro.applicationShouldHandlePushNotification(context, payload);

        if (!shouldHandle) {
            Object[] values = {payload.toString()};
            UcsCredential.logDebug(values);
            return processed;
        }

        final boolean isPushNotificationAlreadyReceived = Repro.isAlreadyReceivedPushNotification(context, payload);

        if (isPushNotificationAlreadyReceived) {
            Object[] values = {payload.toString()};
            UcsCredential.logDebug(values);
            return processed;
        }

        Object[] values = {payload.toString()};
        UcsCredential.logDebug(values);

        Repro.markPushNotificationReceived(context, payload);

        processed = true;

        return processed;
    }

    public static void setOptIn(final boolean enabled) {
        final ReproUserTracker tracker = ReproFacade.tracker;
        boolean enabled2 = false;

        if (!ReproUserTracker.playServicesAvailable) {
            return;
        }

        final String apiKey = "YOUR_REPRO_SDK_TOKEN";
        boolean flag = true;

        // Opt-in is on only when enabled is true and the key is non-empty, and enabled3 then
        // mirrors what was sent to Repro. Without Play services, neither Repro nor enabled3 is
        // touched.
        if (!enabled || TextUtils.isEmpty(apiKey)) {
            flag = false;
        }

        if (flag) {
            Repro.optIn(true);
        }
        else {
            Repro.optIn(false);
        }

        enabled2 = flag;

        tracker.enabled3 = enabled2;
    }

    public static void trackScreen(int nameOfCategory, int nameOfAction) {
        if (!ReproFacade.tracker.enabled3) {
            return;
        }

        if (!ReproUserTracker.playServicesAvailable) {
            return;
        }

        final Context context = MembersApplication.instance.getApplicationContext();
        // Both ints are string resource IDs: the category text becomes the event name and the
        // action text is sent as the title parameter.
        final String action = context.getString(nameOfCategory);
        final String label = context.getString(nameOfAction);

        Object[] values2 = {action, label};
        UcsCredential.logDebug(values2);

        final Map<String, Object> params = new HashMap<>();
        params.put("title", label);

        Repro.track(action, params);
    }

    public static void trackUrl(String url) {
        if (!ReproFacade.tracker.enabled3) {
            return;
        }

        if (!ReproUserTracker.playServicesAvailable) {
            return;
        }

        Object[] values2 = {url};
        UcsCredential.logDebug(values2);

        Map<String, Object> params = new HashMap<>();
        
        // Only the last 190 characters are kept: a 250-character URL becomes url.substring(60),
        // its characters 60 to 249.
        if (url.length() <= 190) {
            params.put("url", url);
        }
        else {
            url = url.substring(url.length() - 190);
            params.put("url", url);
        }

        Repro.track("webview", params);
    }
}
