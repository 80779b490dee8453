package app.api;

import app.dispatch.DispatchingCallback;
import quanenix.SdmCallbackHolder;
import smsauth.SmsAuthCallback;

/**
 * The partner SDK's SMS authentication manager. It starts as this base instance, whose methods
 * all throw; PartnerSdkManager installs the working one (sms.SmsAuthManagerImpl).
 */
public class PointsHost {

    public static volatile PointsHost instance = new PointsHost();

    public static void ensureInitialized() {
        throw new IllegalStateException("SmsAuthManager not initialized!");
    }

    /** Asks for the user's SMS authentication state; the answer goes to the callback. */
    public void getSmsAuthentication(SmsAuthCallback callback) {
        ensureInitialized();
    }

    /** The SMS API holder: the API client (payload) and the request queue (holder). */
    public SdmCallbackHolder sdmCallbackHolder() {
        ensureInitialized();
        return null;
    }

    /** Where the SMS screens send their analytics events. */
    public DispatchingCallback dispatchingCallback() {
        ensureInitialized();
        return null;
    }
}
