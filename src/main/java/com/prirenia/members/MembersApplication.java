package com.prirenia.members;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.widget.u_2;

import app.analytics.AnalyticsBase;
import app.api.ApiClientProvider;
import app.api.StartupChecker;
import app.api.TimeConstants;
import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.EventParams;
import app.callbacks.ReproFacade;
import app.callbacks.ReproUserTracker;
import app.callbacks.SessionRefresher;
import app.dex.DexInstaller;
import app.handlers.MemberRequestCallbacks;
import app.handlers.UcsCredential;
import app.images.ImageLoader;
import app.net.HttpClient;
import app.net.HttpClientBuilder;
import app.prefs.StringFormat;
import app.rx.BackpressureStrategy;
import app.rx.FlowableSource;
import disposables.CompositeDisposable;
import app.rx.functions.ObjectHelper;
import app.rx.operators.RxCompletable;
import app.rx.subscribers.RxCallbackSubscriber;
import app.scanner.SelectContentLogger;
import app.support.RxRegistry;
import app.tasks.ActivityResultNavigator;
import app.text.StringHelper;
import barcode.holders.BarcodeServices;
import credential.MultiTypeDelegate;
import scan.HmsAnalyticsTracker;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.prirenia.members.models.common.UserInfoData;
import com.prirenia.members.sharedobjects.AppState;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.location.lite.common.http.d_2;

import io.realm.e_2;
import io.realm.j0_2;
import io.realm.k0_2;
import io.realm.l_2;
import io.realm.t0_2;
import io.realm.y_2;
import io.repro.android.Repro;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Application object that also watches every activity. It uses activityCount to detect moves to
 * the foreground and to the background.
 */
public class MembersApplication extends Application implements Application.ActivityLifecycleCallbacks {
	/**
	 * Assigned in onCreate before anything below it reads the field.
	 */
	public static MembersApplication instance;
	public static ImageLoader imageLoader;
	public static AppState sharedObjects;
	public static MultiTypeDelegate imageMemoryCache;

	public boolean launchedFresh = false;
	public boolean tracking = false;
	public Boolean hasPendingLaunch = false;
	public String storeId = "";
	public String pendingAppLink = "";
	public String pendingShopCode = "";
	public int activityCount;
	public AppStateStore preferences;
	public AppStateStore userSession;
	public Context appContext;
	public ActivityResultNavigator scheduler;
	public ActivityResultNavigator threadPool;
	public ApiClientProvider connectivity;

	/**
	 * Get the shared AppState, creating it on first use.
	 *
	 * @return AppState
	 */
	public static AppState getSharedObjects() {
		// Created on the first call and reused after that.
		if (sharedObjects == null)
			sharedObjects = new AppState();
		return sharedObjects;
	}

	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// The dex install is skipped under Robolectric, which is detected by its build
		// fingerprint.
		if (!"robolectric".equals(Build.FINGERPRINT))
			DexInstaller.install(this);
	}

	/**
	 * onCreate resets threadPool to null, so it is only built on the first call here.
	 * hasThreadPool reports whether that has happened.
	 */
	public final ActivityResultNavigator getThreadPool() {
		if (threadPool == null)
			threadPool = new ActivityResultNavigator(5);
		return threadPool;
	}

	public final boolean hasThreadPool() {
		return threadPool != null;
	}

	public final void clearPendingLinks() {
		pendingAppLink = "";
		pendingShopCode = "";
	}

	public static void migrateRealmSchema(io.realm.g_2 realm) {

		l_2 schema = realm.j;

		t0_2 cartItemInfoSchema = schema.a("CartItemInfo");
		cartItemInfoSchema.a("seqNo", Integer.class);
		cartItemInfoSchema.a("itemCode", String.class);
		cartItemInfoSchema.a("itemName", String.class);
		cartItemInfoSchema.a("itemModel", String.class);
		cartItemInfoSchema.a("itemMaker", String.class);
		cartItemInfoSchema.a("itemQuantity", String.class);
		cartItemInfoSchema.a("itemPrice", String.class);
		cartItemInfoSchema.a("itemStockQuantity", String.class);
		cartItemInfoSchema.a("ecImageUri", String.class);
		cartItemInfoSchema.a("stockCategoryName", String.class);

		t0_2 cartSessionInfoSchema = schema.a("CartSessionInfo");
		cartSessionInfoSchema.a("storeName", String.class);
		cartSessionInfoSchema.a("storeCode", String.class);
		cartSessionInfoSchema.a("brandCode", String.class);
		cartSessionInfoSchema.a("serviceStartHours", String.class);
		cartSessionInfoSchema.a("serviceClosedHours", String.class);
		cartSessionInfoSchema.a("lastCheckInTime", Date.class);
		cartSessionInfoSchema.a("acceptanceFlag", String.class);

		t0_2 purchaseDetailsHeaderSchema = schema.a("PurchaseDetailsHeader");
		purchaseDetailsHeaderSchema.a("detailsId", Integer.class);
		purchaseDetailsHeaderSchema.a("storeName", String.class);
		purchaseDetailsHeaderSchema.a("storeCode", String.class);
		purchaseDetailsHeaderSchema.a("orderDate", Date.class);
		purchaseDetailsHeaderSchema.a("slipNumber", String.class);

		t0_2 purchaseDetailsInfoSchema = schema.a("PurchaseDetailsInfo");
		purchaseDetailsInfoSchema.a("detailsId", Integer.class);
		purchaseDetailsInfoSchema.a("detailsNumber", String.class);
		purchaseDetailsInfoSchema.a("itemCode", String.class);
		purchaseDetailsInfoSchema.a("itemName", String.class);
		purchaseDetailsInfoSchema.a("itemModel", String.class);
		purchaseDetailsInfoSchema.a("itemMaker", String.class);
		purchaseDetailsInfoSchema.a("itemQuantity", String.class);
		purchaseDetailsInfoSchema.a("itemPrice", String.class);
		purchaseDetailsInfoSchema.a("ecImageUri", String.class);
	}

	/**
	 * NEW_TASK with CLEAR_TASK starts the viewer in its own task and clears any activities already
	 * in that task.
	 */
	public static void openDpointStore(Activity context) {
		Uri uri = Uri.parse("https://dpoint.jp/app/applink/toStore.html?launch=dpointcard&storeid=800704");
		Intent launchBrowserIntent = new Intent(Intent.ACTION_VIEW, uri);
		launchBrowserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(launchBrowserIntent);
	}

	/* ------------------------------------------------------------------------
	 * ActivityLifecycleCallbacks implementation
	 * ----------------------------------------------------------------------*/
	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		Object[] args = {activity.getLocalClassName()};
		UcsCredential.logDebug(args);
		// Marks the next onActivityStarted as following a fresh creation. Every onActivityStarted
		// clears it again.
		launchedFresh = true;
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		Object[] args = {activity.getLocalClassName()};
		UcsCredential.logDebug(args);
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		Object[] args = {activity.getLocalClassName()};
		UcsCredential.logDebug(args);
		// The SDK is paused and resumed only while it reports itself enabled.
		if (Adjust.isEnabled())
			Adjust.onPause();
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		Object[] args = {activity.getLocalClassName()};
		UcsCredential.logDebug(args);
		if (Adjust.isEnabled())
			Adjust.onResume();
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		Object[] args = {activity.getLocalClassName()};
		UcsCredential.logDebug(args);
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		Object[] args = {activity.getLocalClassName()};
		UcsCredential.logDebug(args);

		// This counts activities that are started but not yet stopped. A change from 0 to 1 means
		// the app came to the foreground.
		activityCount++;

		if (activityCount == 1) {
			// app enter foreground
			boolean fresh = launchedFresh;
			UcsCredential.logDebug(activity.getLocalClassName());

			ApiClientProvider provider = connectivity;
			if (provider != null) {
				u_2 locator = provider.getApis();
				SessionRefresher refresher = new SessionRefresher(this, fresh, locator);
				// The session refresh runs on the compatibility service's scheduler. DROP discards
				// items the subscriber has not requested.
				FlowableSource flow = new RxCompletable(refresher, BackpressureStrategy.DROP)
						.subscribeOn(BarcodeServices.compatibilityService);

				// subscribe & register
				MemberRequestCallbacks callback1 = new MemberRequestCallbacks(28);
				MemberRequestCallbacks callback2 = new MemberRequestCallbacks(29);
				UcsCredential consumer = ObjectHelper.emptyAction;
				RxCallbackSubscriber callbackSubscriber = new RxCallbackSubscriber(callback1, callback2, consumer);
				flow.subscribe(callbackSubscriber);
				// Registered so the move to the background can dispose it.
				RxRegistry.register(callbackSubscriber);
			} else {
				// Without an API provider no refresh runs, and analytics is turned off.
				Analytics.setEnabled(false);
			}
		}
		// Reset on every start, not only on the first one.
		launchedFresh = false;
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		Object[] args = {activity.getLocalClassName()};
		UcsCredential.logDebug(args);
		activityCount--;

		// The last started activity has stopped, so the app moved to the background.
		if (activityCount == 0) {
			// app enter background
			UcsCredential.logDebug(activity.getLocalClassName());

			// dispose the registered work
			if (RxRegistry.disposables == null || RxRegistry.disposables.disposed)
				RxRegistry.disposables = new CompositeDisposable(0);
			// A null or already disposed container is replaced first, so dispose always acts on a
			// live container.
			RxRegistry.disposables.dispose();

			AppState appObjects = getSharedObjects();

			// Analytics is turned on again here only when a version exists and its tracking flag
			// is off.
			if (appObjects.version != null) {
				if (!getSharedObjects().version.getTracking())
					Analytics.setEnabled(true);
			}
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// instance must be set here, because the analytics and SDK setup below read it.
		registerActivityLifecycleCallbacks(instance = MembersApplication.this);

		// app context & preferences
		appContext = getApplicationContext();
		preferences = new AppStateStore();
		preferences.state = new AppStatusStore();

		// Storage setup is skipped under Robolectric, so userSession stays null in that case.
		if (!"robolectric".equals(Build.FINGERPRINT)) {
			// realm initialization
			Context context = appContext;
			synchronized (y_2.class) {
				y_2.L(context);
			}

			// realm encrypted key handling
			String storedKey = ((AppStatusStore) preferences.state).prefs.getString("EncryptionKey", null);
			byte[] encryptedKey = null;
			if (storedKey != null) {
				// Flag 0 is Base64.DEFAULT.
				encryptedKey = Base64.decode(storedKey, 0);
			}
			byte[] realmKey;
			// With no stored key, a new random 64-byte key is made and its encrypted form is
			// saved.
			if (encryptedKey == null) {
				byte[] newKey = new byte[64];
				new SecureRandom().nextBytes(newKey);
				String uuidKey = preferences.getOrCreateUuidKey();
				byte[] encrypt = null;
				try {
					// The AES key is the first 16 characters of the UUID with dashes removed. 32
					// hex digits give 16 ASCII bytes, which is a 128-bit key.
					byte[] keyBytes = uuidKey.replaceAll("-", "").substring(0, 16).getBytes();
					SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
					Cipher instance = Cipher.getInstance("AES");
					instance.init(Cipher.ENCRYPT_MODE, secretKeySpec);
					realmKey = newKey;
					encrypt = instance.doFinal(realmKey);
				} catch (Exception e) {
					// If encryption fails, the new key is still used for this run, but encrypt
					// stays null and null is passed to putString.
					realmKey = newKey;
					e.printStackTrace();
				}
				AppStatusStore appStatusStore = (AppStatusStore) preferences.state;
				// Flag 2 is Base64.NO_WRAP, which keeps the stored string on one line.
				String encodeToString = encrypt == null ? null : Base64.encodeToString(encrypt, 2);
				StringFormat.putString(appStatusStore.prefs, "EncryptionKey", encodeToString);
			} else {
				String uuidKey = preferences.getOrCreateUuidKey();
				try {
					byte[] keyBytes = uuidKey.replaceAll("-", "").substring(0, 16).getBytes();
					SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
					Cipher instance = Cipher.getInstance("AES");
					instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
					realmKey = instance.doFinal(encryptedKey);
				} catch (Exception e) {
					e.printStackTrace();
					// A failed decrypt leaves realmKey null. The check below then throws and stops
					// startup.
					realmKey = null;
				}
			}

			// realm configuration & initialization
			Context realmContext = e_2.g;
			j0_2 builder = new j0_2(realmContext);
			builder.l = true;
			if (realmKey == null) {
				throw new IllegalArgumentException("A non-null key must be provided");
			}
			// The key must be exactly 64 bytes. A decrypted value of any other length also stops
			// startup, and the message includes its length.
			if (realmKey.length != 64) {
				String message = StringHelper.concat(realmKey.length, "The provided key must be 64 bytes. Yours was: ");
				throw new IllegalArgumentException(message);
			}
			// A copy is stored, so later changes to realmKey do not reach the configuration.
			builder.c = Arrays.copyOf(realmKey, realmKey.length);
			builder.d = 6L;
			builder.e = new StartupChecker(this);
			k0_2 config = builder.a();
			synchronized (y_2.k) {
				y_2.l = config;
			}

			AppStateStore session = new AppStateStore();

			{
				SessionStore sessionStore = new SessionStore();

				// create/open realm
				y_2 realm = y_2.J();
				// The realm is closed on both paths. In the catch, a close error is added as
				// suppressed before the first error is rethrown; on success, it is closed after
				// the try.
				try {
					// session info
					UserInfoData userInfoData = (UserInfoData) realm.M(UserInfoData.class).d();
					// When no user record exists, every sessionStore field keeps its default.
					if (userInfoData == null) {
						realm.H(new androidx.core.view.h_2(6));
					} else {
						sessionStore.loginId = userInfoData.getLoginId();
						sessionStore.password = userInfoData.getPassword();

						sessionStore.sessionId = userInfoData.getSessionId();
						sessionStore.jsonWebToken = userInfoData.getJsonWebToken();

						sessionStore.customerCode = userInfoData.getCustomerCode();
						sessionStore.customerStatus = userInfoData.getCustomerStatus();

						sessionStore.sid = userInfoData.getSid();

						sessionStore.key = userInfoData.getKey();

						sessionStore.memberType = userInfoData.getMemberType();
						sessionStore.memberStatus = userInfoData.getMemberStatus();
						userInfoData.getCardType();
						userInfoData.getCardStatus();
						sessionStore.ssoToken = userInfoData.getSsoToken();
						sessionStore.birthday = userInfoData.getBirthday();
						sessionStore.gender = userInfoData.getGender();
						sessionStore.clientId = userInfoData.getClientId();
						sessionStore.myshopCode = userInfoData.getMyshopCode();
					}
				} catch (Throwable e) {
					if (realm != null) {
						try {
							realm.close();
						} catch (Throwable closeError) {
							e.addSuppressed(closeError);
						}
					}
					throw e;
				}
				realm.close();

				// The session is published only after the realm is closed.
				session.state = sessionStore;
			}
			userSession = session;
		}
		// scheduler is built eagerly. threadPool is reset so that getThreadPool builds it on first
		// use.
		scheduler = new ActivityResultNavigator(5);
		threadPool = null;

		EventParams eventParams = Analytics.eventParams;
		// Play services decide the analytics backend: Firebase when available, HiAnalytics
		// otherwise.
		boolean isGoogle = GoogleApiAvailability.getInstance().
				isGooglePlayServicesAvailable(instance.getApplicationContext()) == ConnectionResult.SUCCESS;
		AnalyticsBase analytics;
		if (!isGoogle) {
			analytics = new HmsAnalyticsTracker();
			Context ctx = instance.getApplicationContext();
			((HmsAnalyticsTracker) analytics).analytics = HiAnalytics.getInstance(ctx);
		} else {
			analytics = new SelectContentLogger();
			Context ctx = instance.getApplicationContext();
			((SelectContentLogger) analytics).analytics = FirebaseAnalytics.getInstance(ctx);
		}
		eventParams.analytics = analytics;
		EventParams tracker = Analytics.eventParams;
		// Collection on the chosen backend is switched off before Analytics.setEnabled runs.
		tracker.analytics.setCollectionEnabled(false);
		tracker.enabled2 = false;
		Analytics.setEnabled(true);
		// adjust
		AdjustConfig config2 = new AdjustConfig(instance.appContext, "YOUR_ADJUST_APP_TOKEN", "production", true);
		config2.setLogLevel(TextUtils.equals("production", "production") ? LogLevel.SUPRESS : LogLevel.INFO);
		config2.setAppSecret(1L, 111111111L, 222222222L, 333333333L, 444444444L);
		Adjust.onCreate(config2);
		AdjustHelper.setTrackingEnabled(false);
		// repro
		if (ReproUserTracker.playServicesAvailable) {
			MembersApplication application = instance;
			Repro.disableInAppMessagesOnForegroundTransition();
			Repro.setup(application, "YOUR_REPRO_SDK_TOKEN");

			Repro.enablePushNotification();
		}
		ReproFacade.setOptIn(true);

		// API client provider
		connectivity = new ApiClientProvider();
		// image loader
		if (imageLoader == null) {
			// create okhttp client
			HttpClientBuilder clientBuilder = new HttpClientBuilder();

			// All three timeouts are 60000 in TimeConstants.defaultUnit.
			TimeUnit unit = TimeConstants.defaultUnit;
			clientBuilder.connectTimeout(60000L, unit);
			clientBuilder.readTimeout(60000L, unit);
			clientBuilder.writeTimeout(60000L, unit);
			HttpClient client = new HttpClient(clientBuilder);

			// create okhttp3 downloader
			d_2 downloader = new d_2(client);

			// memory cache for the image loader
			imageMemoryCache = new MultiTypeDelegate(this);

			io.realm.v_2 imageLoaderBuilder = new io.realm.v_2(this);

			MultiTypeDelegate memoryCache = imageMemoryCache;
			// The checks below reject null values and settings assigned twice. They throw before
			// the loader is built.
			if (memoryCache == null)
				throw new IllegalArgumentException("Memory cache must not be null.");
			if (imageLoaderBuilder.f != null)
				throw new IllegalStateException("Memory cache already set.");
			imageLoaderBuilder.f = memoryCache;

			if (imageLoaderBuilder.d != null)
				throw new IllegalStateException("Downloader already set.");
			imageLoaderBuilder.d = downloader;

			// RGB_565 uses 2 bytes per pixel and has no alpha, half the memory of ARGB_8888.
			Bitmap.Config config3 = Bitmap.Config.RGB_565;
			if (config3 == null)
				throw new IllegalArgumentException("Bitmap config must not be null.");
			imageLoaderBuilder.h = config3;

			imageLoaderBuilder.b = false;
			imageLoaderBuilder.a = false;

			// The loader is kept in imageLoader and installed as the global singleton. A second
			// install would throw, so the null check above limits this block to once per process.
			ImageLoader loader = imageLoader = imageLoaderBuilder.c();
			synchronized (ImageLoader.class) {
				if (ImageLoader.singleton != null)
					throw new IllegalStateException("Singleton instance already exists.");
				ImageLoader.singleton = loader;
			}
		}
	}
}
