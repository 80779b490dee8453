/*
 * Sets up and fronts the SDK's shared services: the constructor builds one Volley request queue
 * and hands it to the auth session, analytics, barcode SDK and SMS-auth manager, each stored in a
 * static instance that may be installed only once. Login, terms acceptance and partner
 * registration are per-user flags read from SharedPreferences under keys made by prefixing
 * o.b(context) to a fixed suffix. Point and barcode calls go through that queue; the latest
 * barcode request is kept in a field so it can be cancelled later. The terms flow stores a
 * listener first, and onAuthResult later reports the web screen's outcome to that listener.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import utils.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.emoji2.text.o;
import androidx.emoji2.text.s_2;
import androidx.emoji2.text.x_2;

import barcode.sdk.BarcodeSdkConfig;
import barcode.sdk.BarcodeSdkImpl;
import barcode.sdk.BarcodeSdkStub;
import barcode.sdk.BarcodeStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.valvilio.pointpartner.partnersdk.data.remote.BarcodeNumberListener;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.TermsAndConditionListener;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKAuthError;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKError;
import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCSeiyuTermsAndConditionsWebViewActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCWebViewActivity;

import jp.co.valvilio.sdtd.analytics.AnalyticsManager;
import jp.co.valvilio.sdtd.analytics.AnalyticsManager2;

import app.handlers.CallbackDispatcher;
import credential.MultiTypeDelegate;
import quanenix.SdmCallbackHolder;

import app.pointcard.barcode.BarcodeNumberCallback;
import app.pointcard.barcode.MailMagazineCallback;
import app.pointcard.barcode.ScopeConfig;
import app.pointcard.barcode.TimestampedValue;

import app.api.response.BannerRequest;
import app.api.response.GetPointRequest;

import app.auth.AuthConfigStore;
import app.auth.AuthSession;
import app.auth.DefaultAuthSession;
import app.auth.LoginServiceImpl;
import app.auth.provider.BaseAuthProvider;
import jp.co.valvilio.sdtd.user.tokendb.TokenData;
import app.auth.UserLog;

import app.api.BaseRequest;
import config.ConfigBuilder;
import env.EnvironmentFlags;
import stub.ExtendedRequest;
import tasks.SetTokenTask;
import concurrent.AsyncRunner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import receiver.LogoutReceiver;

import app.api.PointsHost;
import sms.SmsAuthManagerConfig;
import sms.SmsAuthManagerImpl;


import authconfig.AuthClientConfig;
import app.auth.provider.AuthConfig;
import authconfig.TokenType;

import app.auth.AuthCallback;
import app.auth.AuthResult;

/**
 * Implements AuthCallback so the terms web activity can hand its result back through onAuthResult.
 */
public final class PartnerSdkManager extends RPCManager implements AuthCallback {
    /**
     * Created lazily by getPointCache and shared by cached point requests; logout empties its
     * contents but keeps the object.
     */
    public MultiTypeDelegate cache;
    /**
     * Most recent barcode request, replaced by each barcode call and cleared by
     * cancelGetCurrentBarcodeNumber, so only the latest request can be cancelled.
     */
    public Request barcodeRequest;
    public final boolean staging;
    public final boolean debugMode;
    public final String serviceId;
    public final String clientId;
    public final RequestQueue requestQueue;
    public final Context context;
    /**
     * Set by showTermsAndCondition and read by onAuthResult, so a terms result must not arrive
     * before showTermsAndCondition has run.
     */
    public TermsAndConditionListener termsListener;

    /**
     * Order matters here: the queue is started before any service gets it, and each service is
     * validated before it is installed. Any empty id, secret or domain throws
     * IllegalArgumentException. Building a second manager in the same process throws
     * IllegalStateException, because each static instance already holds its implementation.
     */
    public PartnerSdkManager(RPCManager.Configuration configuration) {
        this.staging = configuration.stagingEnabled;
        this.debugMode = configuration.debugEnabled;
        this.serviceId = configuration.serviceIdValue;
        this.clientId = configuration.barcodeClientId;
        this.context = configuration.appContext;
        // The HttpURLConnection stack is wrapped in several layers before the queue sees it; with
        // NoCache, Volley keeps no response cache, so every request reaches the network.
        MultiTypeDelegate sdmCallbackHolder = new MultiTypeDelegate(new MultiTypeDelegate(new SdmCallbackHolder(new HurlStack()), 12), 8);
        this.requestQueue = new RequestQueue(new NoCache(), sdmCallbackHolder);
        this.requestQueue.start();
        Context appContext = configuration.appContext;
        x_2 newConfig = new x_2(appContext);
        newConfig.c = this.requestQueue;
        ConfigBuilder jidConfig = new ConfigBuilder(2);
        jidConfig.tokenTypeOrScopes = null;
        jidConfig.domain = "https://backup.api.example";
        jidConfig.tokenTypeOrScopes = TokenType.JAPAN_ID;
        // Only this assignment counts for the domain: it overrides the line above, so staging
        // builds point the auth client at the staging API host.
        jidConfig.domain = this.getApiDomain();
        String clientId = configuration.appClientId;
        // Both secrets are stored encoded in the configuration and decoded before use; an empty
        // decoded value trips the Client-Secret check below.
        String clientSecret = StringUtils.decode(configuration.appClientSecret);
        jidConfig.clientId = clientId;
        jidConfig.secretOrHost = clientSecret;
        // The staging flag also selects the scope set, and the web config below applies the same
        // rule.
        jidConfig.scopesOrServiceId = this.staging ? ScopeConfig.SCOPES_WITH_CONTENT : ScopeConfig.SCOPES_DEFAULT;
        // All checks run before the config is put into the map and the session is created, so a
        // bad value leaves AuthSession.instance unchanged.
        if (TextUtils.isEmpty((String) jidConfig.domain)) {
            throw new IllegalArgumentException("Domain not set");
        }
        if (TextUtils.isEmpty((String) jidConfig.clientId)) {
            throw new IllegalArgumentException("Client-Id not set");
        }
        if (TextUtils.isEmpty((String) jidConfig.secretOrHost)) {
            throw new IllegalArgumentException("Client-Secret not set");
        }
        if ((TokenType) jidConfig.tokenTypeOrScopes == null) {
            throw new IllegalArgumentException("Tokentype not set");
        }
        if ((HashSet) jidConfig.scopesOrServiceId == null) {
            throw new IllegalArgumentException("Scope not set");
        }
        AuthClientConfig authClientConfig = new AuthClientConfig(jidConfig);
        ((HashMap) newConfig.d).put("jid", authClientConfig);
        ConfigBuilder jidWebConfig = new ConfigBuilder(3);
        jidWebConfig.clientId = configuration.appClientId;
        // Only the authority part of the API URL is kept, so this field gets the host (plus any
        // port) without the scheme.
        jidWebConfig.secretOrHost = Uri.parse(this.staging ? "https://stg.api.example" : "https://api.example").getAuthority();
        jidWebConfig.domain = "https://portal.example";
        jidWebConfig.tokenTypeOrScopes = this.staging ? ScopeConfig.SCOPES_WITH_CONTENT : ScopeConfig.SCOPES_DEFAULT;
        jidWebConfig.scopesOrServiceId = configuration.serviceIdValue;
        if (TextUtils.isEmpty((String) jidWebConfig.clientId)) {
            throw new IllegalArgumentException("Client-Id not set");
        }
        if ((HashSet) jidWebConfig.tokenTypeOrScopes == null) {
            throw new IllegalArgumentException("Scope not set");
        }
        AuthConfig authWebConfig = new AuthConfig(jidWebConfig);
        ((HashMap) newConfig.e).put("jid_web", authWebConfig);
        synchronized (newConfig) {
            // Installs the session only once; a DefaultAuthSession that is already installed means
            // another manager was built, so this throws instead of replacing it.
            if (AuthSession.instance instanceof DefaultAuthSession) {
                throw new IllegalStateException("LoginManager already initialized!");
            } else {
                AuthSession.instance = new DefaultAuthSession(newConfig);
            }
        }
        UserLog.debugEnabled = configuration.debugEnabled;
        AnalyticsManager.initialize(configuration.appContext, this.requestQueue);
        AnalyticsManager analyticsManager = AnalyticsManager.INSTANCE;
        analyticsManager.initialized = this.staging;
        AnalyticsManager2 analyticsManager2 = AnalyticsManager2.INSTANCE;
        analyticsManager2.sessionTimeout = 1171L;
        // The mask reads the 32-bit hash as unsigned, so a hash of -1 becomes 4294967295 rather
        // than a negative interval.
        analyticsManager2.retryInterval = configuration.barcodeClientId.hashCode() & 0xFFFFFFFFL;
        Context context = configuration.appContext;
        // The barcode SDK uses the barcode credentials, not the app credentials used by the auth
        // client, and shares the same request queue and API domain.
        BarcodeSdkConfig newConfig2 = new BarcodeSdkConfig(context);
        newConfig2.testMode = this.staging;
        newConfig2.domain = this.getApiDomain();
        newConfig2.requestQueue = this.requestQueue;
        String clientId2 = configuration.barcodeClientId;
        String clientSecret2 = StringUtils.decode(configuration.barcodeClientSecret);
        newConfig2.appId = clientId2;
        newConfig2.appKey = clientSecret2;
        synchronized (newConfig2) {
            if (BarcodeSdkStub.instance instanceof BarcodeSdkImpl) {
                throw new IllegalStateException("LoginManager already initialized!");
            } else {
                BarcodeSdkStub.instance = new BarcodeSdkImpl(newConfig2);
            }
        }
        // The SMS-auth manager reuses the barcode credentials and the shared queue and is guarded
        // by the same install-once rule.
        SmsAuthManagerConfig newConfig3 = new SmsAuthManagerConfig(configuration.appContext);
        String clientId3 = configuration.barcodeClientId;
        String clientSecret3 = StringUtils.decode(configuration.barcodeClientSecret);
        newConfig3.clientId = clientId3;
        newConfig3.clientSecret = clientSecret3;
        newConfig3.apiDomain = this.getApiDomain();
        newConfig3.requestQueue = this.requestQueue;
        newConfig3.noticeUrl = "https://portal.example/info/app03_notice/?scid=we_rpc_app03_notice_rs";
        newConfig3.enabledFlag = true;
        synchronized (newConfig3) {
            if (PointsHost.instance instanceof SmsAuthManagerImpl) {
                throw new IllegalStateException("SmsAuthManager already initialized!");
            } else {
                PointsHost.instance = new SmsAuthManagerImpl(newConfig3);
            }
        }
        // Registered on the local broadcast bus, so only logout events sent inside this app
        // process reach the receiver.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(new LogoutReceiver(), new IntentFilter("com.rakuten.esd.sdk.events.user.logout"));
    }

    @Override 
    public final String getClientId() {
    	String applicationId = this.clientId;
        return applicationId;
    }

    @Override 
    public final Request queryBarcodeNumber(MultiTypeDelegate successListener, Response.ErrorListener errorListener) {
    	// Field b ends up as getApiDomain(), and the object returned by d() supplies the domain
    	// given to the request.
    	s_2 urlFallbackHelper = new s_2(7, false);
    	urlFallbackHelper.b = "https://backup.api.example";
    	urlFallbackHelper.b = this.getApiDomain();
    	s_2 urlFallbackHelper2 = urlFallbackHelper.d();
        BaseRequest apiRequest = new GetPointRequest(successListener, errorListener);
        apiRequest.setDomain(urlFallbackHelper2.b);
        // Method 0 is Volley's GET.
        apiRequest.setMethod(0);
        apiRequest.setUrlPath("engine/api/MemberInformation/GetPoint/20160519");
        // The request is queued right away on the shared queue and is also returned, so the caller
        // can cancel it.
        Request request = apiRequest.queue(this.requestQueue);
        return request;
    }

    @Override 
    public final Request queryUserInfo(Response.Listener successListener) {
    	// Both flag objects carry the same staging value. Production fetches a fixed JSON document
    	// with a BannerRequest that has no error listener, while staging goes through
    	// ExtendedRequest instead.
    	EnvironmentFlags environmentFlags = new EnvironmentFlags(0);
    	environmentFlags.staging = this.staging;
        EnvironmentFlags environmentFlags2 = new EnvironmentFlags(0);
        environmentFlags2.staging = environmentFlags.staging;
        BaseRequest apiRequest;
        if (!environmentFlags2.staging) {
        	apiRequest = new BannerRequest(successListener, null);
        	apiRequest.setUrl("https://portal.example/sp/inc/app_sdk/pointpartner_psdk_information.json");
        	apiRequest.setMethod(0);
        } else {
        	apiRequest = new ExtendedRequest(environmentFlags2, successListener);
        }
        Request request = apiRequest.queue(this.requestQueue);
        return request;
    }

    @Override 
    public final MultiTypeDelegate getPointCache() {
        if (this.cache == null) {
            this.cache = new MultiTypeDelegate(7);
        }
        return this.cache;
    }

    @Override 
    public final RequestQueue getRequestQueue() {
    	RequestQueue requestQueue = this.requestQueue;
        return requestQueue;
    }

    @Override 
    public final boolean isDebugMode() {
    	boolean debugMode = this.debugMode;
        return debugMode;
    }

    @Override 
    public final boolean isStaging() {
    	boolean staging = this.staging;
        return staging;
    }

    @Override
    public final String getCurrentBarcodeNumber() {
    	String currentBarcodeNumber = null;
        // Only the stored barcode is read here, with no network call; a barcode issued at time t
        // is returned while t + 2592000000 ms (30 × 24 × 3600 × 1000) is still after now, and null
        // is returned after that.
        BarcodeStore barcodeStore = BarcodeSdkStub.instance.getBarcodeStore();
        long currentTime = System.currentTimeMillis();
        // Valid for 30 days after issue
        if (barcodeStore.issueTime + 2592000000L > currentTime) {
        	currentBarcodeNumber = barcodeStore.barcodeNumber;
        }
        return currentBarcodeNumber;
    }

    @Override 
    public final RPCPointRequest getPointInformation(RPCPointRequest.OnPointListener onPointListener)
            throws RPCNotLoggedInException {
    	s_2 urlFallbackHelper;
    	PointRequestTask pointRequest = null;
        // Goes through isLoggedIn, so a signed-in user who has not accepted the terms also gets
        // RPCNotLoggedInException.
        if (!isLoggedIn()) {
            throw new RPCNotLoggedInException();
        }
        urlFallbackHelper = new s_2(7, false);
        urlFallbackHelper.b = "https://backup.api.example";
        urlFallbackHelper.b = this.getApiDomain();
        s_2 urlFallbackHelper2 = urlFallbackHelper.d();
        RequestQueue requestQueue = this.requestQueue;
        MultiTypeDelegate cache = this.getPointCache();
        // The task gets the shared point cache, so cached point data can be reused; the variant
        // below passes null instead.
        pointRequest = new PointRequestTask(urlFallbackHelper2, requestQueue, cache, onPointListener);
        return pointRequest;
    }

    @Override 
    public final RPCPointRequest getPointInformationWithoutCache(RPCPointRequest.OnPointListener onPointListener)
            throws RPCNotLoggedInException {
    	PointRequestTask pointRequest = null;
        if (!isLoggedIn()) {
            throw new RPCNotLoggedInException();
        }
        s_2 urlFallbackHelper = new s_2(7, false);
        urlFallbackHelper.b = "https://backup.api.example";
        urlFallbackHelper.b = this.getApiDomain();
        s_2 urlFallbackHelper2 = urlFallbackHelper.d();
        RequestQueue requestQueue = this.requestQueue;
        // A null cache makes this task skip the shared point cache entirely.
        pointRequest = new PointRequestTask(urlFallbackHelper2, requestQueue, null, onPointListener);
        return pointRequest;
    }

    @Override 
    public final boolean isLoggedIn() {
    	AuthSession instance;
    	boolean isTermsAndConditionsAccepted = false;
        instance = AuthSession.instance;
        boolean isLoggedIn = instance.isLoggedIn();
        if (isLoggedIn) {
        	Context context = this.context;
        	SharedPreferences sharedPreferences = o.f(context);
            String userId = o.b(context);
            // The key is scoped per user: a user id of u1 gives u1.rpc.terms_conditions, so one
            // user's acceptance does not carry over to the next user.
            String termsConditionKey = userId + ".rpc.terms_conditions";
            isTermsAndConditionsAccepted = sharedPreferences.getBoolean(termsConditionKey, false);
        }
        return isTermsAndConditionsAccepted;
    }

    /**
     * Whether the partner app registered its user's session with the SDK (setAccessToken sets
     * the user's partner logged-in flag); the terms screens then open the page for registered
     * users.
     */
    @Override
    public final boolean isRegistered() {
        return o.f(this.context).getBoolean(o.b(this.context) + ".rpc.partner_logged_in", false);
    }

    /** Signed in, with the session's token cached and not expired. */
    @Override
    public final boolean hasValidSession() {
        TokenData token = sessionTokenData();
        return AuthSession.instance.isLoggedIn() && token != null && !token.isExpired();
    }

    /** The access token of the signed-in session ("jid"), or null without one. */
    @Override
    public final String getSessionToken() {
        TokenData token = sessionTokenData();
        return token == null ? null : token.getToken();
    }

    /**
     * Assumes the session is a LoginServiceImpl with a jid provider; the token is looked up under
     * "jid/" plus the provider's tokenKey, and a different session type fails the cast with
     * ClassCastException.
     */
    private TokenData sessionTokenData() {
        LoginServiceImpl session = (LoginServiceImpl) AuthSession.instance.getSession();
        return session.tokenCache.getToken("jid/" + ((BaseAuthProvider) session.getAuthProvider("jid")).tokenKey);
    }

    @Override 
    public final boolean isTermsAndConditionsAccepted() {
    	boolean isTermsAndConditionsAccepted = false;
        // Any failure reading preferences is swallowed and counts as not accepted, unlike
        // isLoggedIn, which lets exceptions propagate.
        try {
        	Context context = this.context;
        	SharedPreferences sharedPreferences = o.f(context);
            String userId = o.b(context);
            String termsConditionKey = userId + ".rpc.terms_conditions";
            isTermsAndConditionsAccepted = sharedPreferences.getBoolean(termsConditionKey, false);
        } catch (Exception e) {
            // Do nothing
        }
        return isTermsAndConditionsAccepted;
    }

    /**
     * Maps the result in two steps. First the result status picks a code; INPUT_ERROR always means
     * SMS authentication is incomplete, while SYSTEM_ERROR and unknown statuses fall through to
     * system error. For MAINTENANCE, BUSINESS_ERROR and SUCCESS the auth status decides: for
     * example MAINTENANCE with VERIFIED calls onSuccess, and an unlisted auth status ends in
     * system error. A null status string throws NullPointerException from the string switch.
     */
    public final void onAuthResult(AuthResult authResult) {
    	int statusCode;
    	String resultCode = authResult.getResultStatus();
        switch (resultCode) {
            case "SUCCESS":
                statusCode = 3;
                break;
            case "SYSTEM_ERROR":
                statusCode = 4;
                break;
            case "MAINTENANCE":
                statusCode = 1;
                break;
            case "BUSINESS_ERROR":
                statusCode = 2;
                break;
            case "INPUT_ERROR":
                statusCode = 0;
                break;
            default:
                statusCode = -1;
        }
    	RPSDKAuthError authErrorCode;
        switch (statusCode) {
            case 0:
                this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SMS_AUTHENTICATION_NOT_COMPLETED);
                return;
            case 1:
            case 2:
            case 3:
                String subCode = authResult.getAuthStatus();
                switch (subCode) {
                    case "RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED":
                        authErrorCode = RPSDKAuthError.RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED;
                        this.termsListener.onError(authErrorCode);
                        return;
                    case "NO_NEED_AUTHENTICATION":
                    case "AUTHENTICATION_OFF":
                    case "VERIFIED":
                    case "AUTHENTICATED":
                        this.termsListener.onSuccess();
                        return;
                    case "LOCKED":
                    case "PREVIOUS_REQUEST_ONGOING":
                    case "NEED_AUTHENTICATION":
                    case "NEED_VERIFICATION":
                    case "INVALID_PHONE_NUMBER":
                    case "WRONG_CODE":
                        this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SMS_AUTHENTICATION_NOT_COMPLETED);
                        return;
                    case "RPSDKAUTHERROR_INVALID_TOKEN":
                        authErrorCode = RPSDKAuthError.RPSDKAUTHERROR_INVALID_TOKEN;
                        this.termsListener.onError(authErrorCode);
                        return;
                }
                break;
        }
        this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SYSTEM_ERROR);
    }

    public final String getApiDomain() {
    	// Every service and request in this class takes its host from here, so the staging flag
    	// switches all of them together.
    	String apiDomain = this.staging ? "https://stg.api.example" : "https://api.example";
    	return apiDomain;
    }

    public final void restoreSession() {
    	Context context = this.context;
    	// The partner flag must be set and o.e() must return true before the mail-magazine request
    	// is sent; the same callback type is passed as both the success and the error handler.
    	o sharedPreferenceManager = new o(context, false);
        SharedPreferences sharedPreferences = o.f(context);
    	String userId = o.b(context);
        String loggedInKey = userId + ".rpc.partner_logged_in";
    	if (sharedPreferences.getBoolean(loggedInKey, false) && sharedPreferenceManager.e()) {
    		BarcodeSdkStub barcodeSdkStub = BarcodeSdkStub.instance;
            barcodeSdkStub.requestMailMagazine(new MailMagazineCallback(sharedPreferenceManager), new MailMagazineCallback(sharedPreferenceManager));
        }
    }

    @Override 
    public final void logout() {
    	Context context = this.context;
    	try {
            SharedPreferences sharedPreferences = o.f(context);
    	    String userId = o.b(context);
            String loggedInKey = userId + ".rpc.partner_logged_in";
    	    if (sharedPreferences.getBoolean(loggedInKey, false)) {
    		    SharedPreferences.Editor editor = o.f(context).edit();
                editor.putBoolean(o.b(context) + ".rpc.partner_logged_in", false);
                editor.apply();
                // Mode 0 is MODE_PRIVATE, and the three SMS-auth keys are removed in three
                // separate asynchronous edits.
                SharedPreferences defaultSharedPreferences = context.getSharedPreferences("SMS_AUTH_PREF", 0);
                defaultSharedPreferences.edit().remove("RequestType").apply();
                defaultSharedPreferences.edit().remove("AuthStatus").apply();
                defaultSharedPreferences.edit().remove("ResultStatus").apply();
            }
        } catch (Exception e) {
            // Do nothing
        }
        this.logout(null);
    }

    @Override 
    public final void setAccessToken(String accessToken, String password) throws RPCNotLoggedInException {
        if (accessToken == null || password == null || accessToken.isEmpty() || password.isEmpty()) {
            throw new RPCNotLoggedInException();
        }
        MultiTypeDelegate callback = new MultiTypeDelegate(this, 13);
        AuthSession auth = AuthSession.instance;
        AuthConfigStore authConfigStore = auth.getSession();
        SetTokenTask setToken = new SetTokenTask(authConfigStore, accessToken, password, callback);
        setToken.execute(new Void[0]);
    }

    @Override 
    public final void showTermsAndCondition(Context context, TermsAndConditionListener listener) {
        this.termsListener = listener;
        try {
            if (!this.isTermsAndConditionsAccepted() && o.f(this.context).getBoolean(o.b(this.context) + ".rpc.partner_logged_in", false)) {
                // A static field hands this manager to the activity, so the activity's result
                // comes back through onAuthResult.
                RPCSeiyuTermsAndConditionsWebViewActivity.authCallback = this;
                Intent intent = new Intent(context, RPCSeiyuTermsAndConditionsWebViewActivity.class);
                context.startActivity(intent);
            } else {
                this.termsListener.onSuccess();
            }
        } catch (Exception e) {
            this.termsListener.onError(RPSDKAuthError.RPSDKAUTHERROR_SYSTEM_ERROR);
        }
    }

    @Override 
    public final void logout(RPCLogoutListener logoutListener) {
        AsyncRunner.execute(new MultiTypeDelegate(logoutListener, 14));
        if (this.cache != null) {
            ((AtomicReference) this.cache.delegate).set(new TimestampedValue());
        }
    }

    @Override 
    public final Intent newRegistrationIntent(Context context) {
    	Intent intent;
    	Uri parse;
        intent = new Intent(context, RPCWebViewActivity.class);
        HashSet scopes = ScopeConfig.SCOPES_DEFAULT;
        String serviceId = this.serviceId;
        String registerServiceUrl = new StringBuilder(this.staging ? "https://stg.id.example/rms/nid/registfwd?service_id=" : "https://id.example/rms/nid/registfwd?service_id=").append(serviceId).toString();
        parse = Uri.parse(registerServiceUrl);
        intent.setData(parse);
        intent.putExtra("rpcsdk.intent.extra.TITLE", context.getString(R.string.rpcsdk_r_point_card_title));
        String redirectPath = "/engine/login";
        intent.putExtra("rpcsdk.intent.extra.REDIRECT_URL", redirectPath);
        return intent;
    }

    @Override 
    public final void cancelGetCurrentBarcodeNumber() {
        // Safe to call when no request is pending; the field is cleared so a second cancel does
        // nothing.
        if (this.barcodeRequest != null) {
        	this.barcodeRequest.cancel();
        	this.barcodeRequest = null;
        }
    }

    @Override 
    public final void getBarcodeNumberWithoutCache(BarcodeNumberListener barcodeListener) {
        try {
            if (isTermsAndConditionsAccepted()) {
            	restoreSession();
                Request requestBarcodeNumber = BarcodeSdkStub.instance.requestBarcodeNumber(new BarcodeNumberCallback(barcodeListener), new BarcodeNumberCallback(barcodeListener));
                this.barcodeRequest = requestBarcodeNumber;
            } else {
                barcodeListener.onAuthError(RPSDKAuthError.RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED);
            }
        } catch (Exception e) {
            barcodeListener.onError(RPSDKError.RPSDKERROR_SYSTEM_ERROR);
        }
    }

    @Override 
    public final void getCurrentBarcodeNumberWithoutCache(RPCBarcodeListener barcodeListener) throws RPCNotLoggedInException {
    	BarcodeSdkStub barcodeSdkStub;
        // Unlike the listener-based variant above, this one throws when not logged in, which
        // includes the case where the terms are not accepted.
        if (isLoggedIn()) {
            barcodeSdkStub = BarcodeSdkStub.instance;
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(barcodeListener, 6);
            MultiTypeDelegate callback = new MultiTypeDelegate(barcodeListener, 15);
            this.barcodeRequest = barcodeSdkStub.requestBarcodeNumber(callbackDispatcher, callback);
        } else {
            throw new RPCNotLoggedInException();
        }
    }

    // 603979776 = FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
    @Override 
    public final Intent newBarcodeIntent(Context activityContext) {
        return new Intent(activityContext.getApplicationContext(), RPCBarcodeActivity.class).addFlags(603979776);
    }

    @Override 
    public final Intent newLoginIntent(Context context) {
        // Uses the same clear-top and single-top flags as the barcode intent, so an existing init
        // screen is brought to the front instead of being stacked again.
        return new Intent(context.getApplicationContext(), RPCInitActivity.class).addFlags(603979776);
    }
}
