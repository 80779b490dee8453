/*
 * Holds the process-wide SDK entry point in INSTANCE. INSTANCE starts as a base RPCManager whose
 * instance methods each call ensureInitialized and so throw IllegalStateException.
 * initialize(Context) returns a Configuration builder. Callers set barcode and app client
 * credentials, a service id and optional flags; apply() then checks them and replaces INSTANCE
 * with a PartnerSdkManager built from the configuration. Before apply(), INSTANCE is the throwing
 * base object; afterwards calls go to the replacement, and any method it does not override still
 * throws.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import android.content.Context;
import android.content.Intent;

import credential.MultiTypeDelegate;


import jp.co.valvilio.pointpartner.partnersdk.data.remote.BarcodeNumberListener;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.TermsAndConditionListener;

public class RPCManager {
    /**
     * volatile, so a thread reading INSTANCE sees the manager published by apply() on another
     * thread.
     */
    public static volatile RPCManager INSTANCE = new RPCManager();

    /**
     * Always throws, since this instance has not been initialized yet.
     */
    public static void ensureInitialized() {
        Class<?> cls = RPCManager.class;
        throw new IllegalStateException("Not initialized! Forgot to call " + cls.getName() + ".initialize(...) and .apply()?");
    }

    public String getSessionToken() {
        // ensureInitialized never returns normally, so this null, like every return value below
        // it, is never reached in the base class.
        ensureInitialized();
        return null;
    }

    public Request queryBarcodeNumber(MultiTypeDelegate callback, Response.ErrorListener errorListener) {
        ensureInitialized();
        return null;
    }

    public Request queryUserInfo(Response.Listener successListener) {
        ensureInitialized();
        return null;
    }

    public String getClientId() {
        ensureInitialized();
        return null;
    }

    public boolean isDebugMode() {
        ensureInitialized();
        return false;
    }

    public boolean isStaging() {
        ensureInitialized();
        return false;
    }

    public MultiTypeDelegate getPointCache() {
        ensureInitialized();
        return null;
    }

    public RequestQueue getRequestQueue() {
        ensureInitialized();
        return null;
    }

    public boolean hasValidSession() {
        ensureInitialized();
        return false;
    }

    public boolean isRegistered() {
        ensureInitialized();
        return false;
    }

    public void logout() {
        ensureInitialized();
    }

    public void logout(final RPCLogoutListener listener) {
        ensureInitialized();
    }

    /**
     * Static and without the initialized check, so it works before INSTANCE is replaced; each call
     * creates a separate builder.
     */
    public static Configuration initialize(Context context) {
        return new Configuration(context);
    }

    public Intent newRegistrationIntent(Context context) {
        ensureInitialized();
        return null;
    }

    public void cancelGetCurrentBarcodeNumber() {
        ensureInitialized();
    }

    public void getBarcodeNumberWithoutCache(BarcodeNumberListener barcodeNumberListener) {
        ensureInitialized();
    }

    public String getCurrentBarcodeNumber() {
        ensureInitialized();
        return null;
    }

    public void getCurrentBarcodeNumberWithoutCache(RPCBarcodeListener rPCBarcodeListener) throws RPCNotLoggedInException {
        ensureInitialized();
    }

    public RPCPointRequest getPointInformation(RPCPointRequest.OnPointListener onPointListener) throws RPCNotLoggedInException {
        ensureInitialized();
        return null;
    }

    public RPCPointRequest getPointInformationWithoutCache(RPCPointRequest.OnPointListener onPointListener) throws RPCNotLoggedInException {
        ensureInitialized();
        return null;
    }

    public boolean isLoggedIn() {
        ensureInitialized();
        return false;
    }

    public boolean isTermsAndConditionsAccepted() {
        ensureInitialized();
        return false;
    }

    public Intent newBarcodeIntent(Context context) {
        ensureInitialized();
        return null;
    }

    public Intent newLoginIntent(Context context) {
        ensureInitialized();
        return null;
    }

    public void setAccessToken(String str, String str2) throws RPCNotLoggedInException {
        ensureInitialized();
    }

    public void showTermsAndCondition(Context context, TermsAndConditionListener termsAndConditionListener) {
        ensureInitialized();
    }

    public static class Configuration {
        /**
         * Only the application context is kept, so neither the configuration nor the manager built
         * from it holds a reference to an activity.
         */
        public final Context appContext;
        public String appClientId;
        public String appClientSecret;
        public String barcodeClientId;
        public String barcodeClientSecret;
        /**
         * These three flags default to false and are optional; apply() checks only the two
         * credential pairs and the service id.
         */
        public boolean debugEnabled = false;
        public boolean signupDisabled = false;
        public boolean stagingEnabled = false;
        public String serviceIdValue;

        public Configuration(Context context) {
            this.appContext = context.getApplicationContext();
        }

        /**
         * Setters return this so they can be chained; a later call overwrites earlier values, and
         * null is accepted here but rejected by apply().
         */
        public Configuration appClient(String str, String str2) {
            this.appClientId = str;
            this.appClientSecret = str2;
            return this;
        }

        /**
         * The checks run in a fixed order and the first failure is reported: with only appClient
         * set, the barcode credentials error is thrown rather than the service id error.
         */
        public synchronized RPCManager apply() {
            // Once INSTANCE is a PartnerSdkManager, any further apply() is refused.
            if (RPCManager.INSTANCE instanceof PartnerSdkManager) {
                throw new IllegalStateException("LoginManager already initialized!");
            } else if (this.barcodeClientId == null || this.barcodeClientSecret == null) {
                throw new IllegalStateException("Barcode client credentials not set. Did you forget to call barcodeClient()?");
            } else if (this.appClientId == null || this.appClientSecret == null) {
                throw new IllegalStateException("Application client credentials not set. Did you forget to call appClient()?");
            } else if (this.serviceIdValue == null) {
                throw new IllegalStateException("Service id not set. Did you forget to call serviceId()?");
            } else {
                // The volatile write publishes the new manager; the returned value is the same
                // object as INSTANCE.
                RPCManager.INSTANCE = new PartnerSdkManager(this);
                return RPCManager.INSTANCE;
            }
        }

        public Configuration barcodeClient(String str, String str2) {
            this.barcodeClientId = str;
            this.barcodeClientSecret = str2;
            return this;
        }

        public Configuration debug(boolean z) {
            this.debugEnabled = z;
            return this;
        }

        public Configuration disableSignup(boolean disableSignup) {
            this.signupDisabled = disableSignup;
            return this;
        }

        public Configuration serviceId(String str) {
            this.serviceIdValue = str;
            return this;
        }

        public Configuration staging(boolean z) {
            this.stagingEnabled = z;
            return this;
        }
    }
}
