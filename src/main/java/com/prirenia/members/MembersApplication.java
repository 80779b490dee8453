/*
 * The application singleton. In onCreate it prepares storage, the saved user session, analytics,
 * attribution SDKs and the image loader, and afterwards it tracks activity lifecycle. onCreate
 * runs its storage block first: it unlocks the encrypted Realm with a 64-byte key kept encrypted
 * in preferences, then fills userSession from the first stored user record. The lifecycle
 * callbacks keep a count of started activities. Going from zero to one starts a session refresh on
 * an IO thread and registers its subscriber with RxRegistry; dropping back to zero disposes
 * RxRegistry's container.
 */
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
import app.handlers.MemberRequestCallbacks;
import app.handlers.UcsCredential;
import format.StringFormat;
import disposables.CompositeDisposable;
import app.scanner.SelectContentLogger;
import app.rx.RxRegistry;
import app.tasks.ActivityResultNavigator;
import app.fragment.FragmentUtils;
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

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.repro.android.Repro;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;

import androidx.multidex.MultiDex;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import okhttp3.OkHttpClient;

public class MembersApplication extends Application implements Application.ActivityLifecycleCallbacks {
	/**
	 * Assigned in onCreate, so any reader that runs before onCreate sees null.
	 */
	public static MembersApplication instance;
	public static Picasso imageLoader;
	public static AppState sharedObjects;
	/**
	 * Created in onCreate along with the image loader; its delegate becomes Picasso's memory
	 * cache.
	 */
	public static MultiTypeDelegate imageMemoryCache;

	/**
	 * True from onActivityCreated until the next onActivityStarted, which passes it to the session
	 * refresh and then clears it.
	 */
	public boolean launchedFresh = false;
	public boolean tracking = false;
	public Boolean hasPendingLaunch = false;
	/**
	 * storeId, pendingAppLink and pendingShopCode start as empty strings, not null.
	 */
	public String storeId = "";
	public String pendingAppLink = "";
	public String pendingShopCode = "";
	/**
	 * Counts started minus stopped activities. Reaching 1 on an increment marks entering the
	 * foreground, and reaching 0 on a decrement marks entering the background.
	 */
	public int activityCount;
	public AppStateStore preferences;
	public AppStateStore userSession;
	public Context appContext;
	/**
	 * scheduler is built in onCreate with 5. threadPool is left null there and is built on demand
	 * by getThreadPool.
	 */
	public ActivityResultNavigator scheduler;
	public ActivityResultNavigator threadPool;
	public ApiClientProvider connectivity;

	/**
	 * Get the shared AppState, creating it on first use.
	 *
	 * @return AppState
	 */
	public static AppState getSharedObjects() {
		// The first caller creates the AppState, and every later call returns that same object.
		if (sharedObjects == null)
			sharedObjects = new AppState();
		return sharedObjects;
	}

	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex is installed except when the build fingerprint reads robolectric, as it does
		// under Robolectric test runs.
		if (!"robolectric".equals(Build.FINGERPRINT))
			MultiDex.install(this);
	}

	public final ActivityResultNavigator getThreadPool() {
		// Created with 5 on the first call. onCreate clears threadPool, so the first call after
		// startup builds it.
		if (threadPool == null)
			threadPool = new ActivityResultNavigator(5);
		return threadPool;
	}

	public final boolean hasThreadPool() {
		// Tells whether getThreadPool has built the pool, without building it.
		return threadPool != null;
	}

	public final void clearPendingLinks() {
		// Resets both to the empty string, matching their initial values, rather than to null.
		pendingAppLink = "";
		pendingShopCode = "";
	}

	/**
	 * The migration for schema version 6. It creates four classes, CartItemInfo, CartSessionInfo,
	 * PurchaseDetailsHeader and PurchaseDetailsInfo, with boxed Integer, String and Date fields,
	 * whatever the old and new versions are.
	 */
	public static void migrateRealmSchema(DynamicRealm realm) {

		RealmSchema schema = realm.getSchema();

		RealmObjectSchema cartItemInfoSchema = schema.create("CartItemInfo");
		cartItemInfoSchema.addField("seqNo", Integer.class);
		cartItemInfoSchema.addField("itemCode", String.class);
		cartItemInfoSchema.addField("itemName", String.class);
		cartItemInfoSchema.addField("itemModel", String.class);
		cartItemInfoSchema.addField("itemMaker", String.class);
		cartItemInfoSchema.addField("itemQuantity", String.class);
		cartItemInfoSchema.addField("itemPrice", String.class);
		cartItemInfoSchema.addField("itemStockQuantity", String.class);
		cartItemInfoSchema.addField("ecImageUri", String.class);
		cartItemInfoSchema.addField("stockCategoryName", String.class);

		RealmObjectSchema cartSessionInfoSchema = schema.create("CartSessionInfo");
		cartSessionInfoSchema.addField("storeName", String.class);
		cartSessionInfoSchema.addField("storeCode", String.class);
		cartSessionInfoSchema.addField("brandCode", String.class);
		cartSessionInfoSchema.addField("serviceStartHours", String.class);
		cartSessionInfoSchema.addField("serviceClosedHours", String.class);
		cartSessionInfoSchema.addField("lastCheckInTime", Date.class);
		cartSessionInfoSchema.addField("acceptanceFlag", String.class);

		RealmObjectSchema purchaseDetailsHeaderSchema = schema.create("PurchaseDetailsHeader");
		purchaseDetailsHeaderSchema.addField("detailsId", Integer.class);
		purchaseDetailsHeaderSchema.addField("storeName", String.class);
		purchaseDetailsHeaderSchema.addField("storeCode", String.class);
		purchaseDetailsHeaderSchema.addField("orderDate", Date.class);
		purchaseDetailsHeaderSchema.addField("slipNumber", String.class);

		RealmObjectSchema purchaseDetailsInfoSchema = schema.create("PurchaseDetailsInfo");
		purchaseDetailsInfoSchema.addField("detailsId", Integer.class);
		purchaseDetailsInfoSchema.addField("detailsNumber", String.class);
		purchaseDetailsInfoSchema.addField("itemCode", String.class);
		purchaseDetailsInfoSchema.addField("itemName", String.class);
		purchaseDetailsInfoSchema.addField("itemModel", String.class);
		purchaseDetailsInfoSchema.addField("itemMaker", String.class);
		purchaseDetailsInfoSchema.addField("itemQuantity", String.class);
		purchaseDetailsInfoSchema.addField("itemPrice", String.class);
		purchaseDetailsInfoSchema.addField("ecImageUri", String.class);
	}

	public static void openDpointStore(Activity context) {
		Uri uri = Uri.parse("https://dpoint.jp/app/applink/toStore.html?launch=dpointcard&storeid=800704");
		Intent launchBrowserIntent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK together with CLEAR_TASK starts the browser view as a fresh task, clearing any
		// activities already in that task.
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
		// Marks that the next start follows a creation rather than a return from the background.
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
		// Pause and resume are forwarded to Adjust only while the SDK reports itself enabled.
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

		// Example: A starts (1, foreground path), B starts (2, skipped), A stops (1), B stops (0,
		// background path).
		activityCount++;

		if (activityCount == 1) {
			// app enter foreground
			boolean fresh = launchedFresh;
			UcsCredential.logDebug(activity.getLocalClassName());

			ApiClientProvider provider = connectivity;
			// Without an API provider no refresh starts, and analytics is switched off instead.
			if (provider != null) {
				u_2 locator = provider.getApis();
				SessionRefresher refresher = new SessionRefresher(this, fresh, locator);
				// The refresher emits on an IO thread. With DROP, items that arrive while there is
				// no outstanding demand are discarded.
				Flowable flow = Flowable.create(refresher, BackpressureStrategy.DROP)
						.subscribeOn(Schedulers.io());

				// subscribe & register
				MemberRequestCallbacks callback1 = new MemberRequestCallbacks(28);
				MemberRequestCallbacks callback2 = new MemberRequestCallbacks(29);
				Action consumer = Functions.EMPTY_ACTION;
				// The callbacks built with 28 and 29 take items and errors, completion runs the
				// empty action, and RequestMax asks for unbounded demand on subscribe.
				LambdaSubscriber callbackSubscriber = new LambdaSubscriber(callback1, callback2, consumer, FlowableInternalHelper.RequestMax.INSTANCE);
				flow.subscribe(callbackSubscriber);
				// Registered with RxRegistry; on entering the background, onActivityStopped
				// disposes RxRegistry.disposables.
				RxRegistry.register(callbackSubscriber);
			} else {
				Analytics.setEnabled(false);
			}
		}
		// Cleared after every start, so only the first start that follows a creation sees true.
		launchedFresh = false;
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		Object[] args = {activity.getLocalClassName()};
		UcsCredential.logDebug(args);
		activityCount--;

		if (activityCount == 0) {
			// app enter background
			UcsCredential.logDebug(activity.getLocalClassName());

			// dispose the registered work
			if (RxRegistry.disposables == null || RxRegistry.disposables.disposed)
				RxRegistry.disposables = new CompositeDisposable(0);
			// A missing or already disposed container is replaced by a new one first, so dispose
			// always has an object to act on.
			RxRegistry.disposables.dispose();

			AppState appObjects = getSharedObjects();

			// Analytics is re-enabled on entering the background only when a version object exists
			// and its tracking flag is false.
			if (appObjects.version != null) {
				if (!getSharedObjects().version.getTracking())
					Analytics.setEnabled(true);
			}
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// instance is assigned here, before the rest of onCreate runs, because later steps read it
		// for contexts and SDK setup.
		registerActivityLifecycleCallbacks(instance = MembersApplication.this);

		// app context & preferences
		appContext = getApplicationContext();
		// General preferences use an AppStatusStore; the code below casts store back to
		// AppStatusStore to reach prefs.
		preferences = new AppStateStore();
		preferences.store = new AppStatusStore();

		// Storage setup runs on every host; userSession is set at its end.
		{
			// realm initialization
			Context context = appContext;
			// Realm must be initialized before the configuration below is built and set as the
			// default.
			Realm.init(context);

			// realm encrypted key handling
			String storedKey = ((AppStatusStore) preferences.store).prefs.getString("EncryptionKey", null);
			// The stored key is read back as Base64 with flag 0, and written with flag 2, which
			// leaves out line breaks.
			byte[] encryptedKey = null;
			if (storedKey != null) {
				encryptedKey = Base64.decode(storedKey, 0);
			}
			byte[] realmKey;
			// No stored key: make 64 random bytes, encrypt them with AES under a key taken from
			// the UUID, and save the result.
			if (encryptedKey == null) {
				byte[] newKey = new byte[64];
				new SecureRandom().nextBytes(newKey);
				String uuidKey = preferences.getOrCreateUuidKey();
				byte[] encrypt = null;
				try {
					// The AES key is the first 16 characters of the UUID with hyphens removed, 16
					// bytes for a 128-bit key. For example, 123e4567-e89b-12d3-a456-426614174000
					// gives 123e4567e89b12d3.
					byte[] keyBytes = uuidKey.replaceAll("-", "").substring(0, 16).getBytes();
					SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
					Cipher instance = Cipher.getInstance("AES");
					instance.init(Cipher.ENCRYPT_MODE, secretKeySpec);
					realmKey = newKey;
					encrypt = instance.doFinal(realmKey);
				} catch (Exception e) {
					realmKey = newKey;
					e.printStackTrace();
				}
				AppStatusStore appStatusStore = (AppStatusStore) preferences.store;
				// A null encrypt result is passed on as null rather than encoded.
				String encodeToString = encrypt == null ? null : Base64.encodeToString(encrypt, 2);
				StringFormat.putString(appStatusStore.prefs, "EncryptionKey", encodeToString);
			} else {
				// A stored key was found: decrypt it with the same UUID-derived AES key to recover
				// the Realm key.
				String uuidKey = preferences.getOrCreateUuidKey();
				try {
					byte[] keyBytes = uuidKey.replaceAll("-", "").substring(0, 16).getBytes();
					SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
					Cipher instance = Cipher.getInstance("AES");
					instance.init(Cipher.DECRYPT_MODE, secretKeySpec);
					realmKey = instance.doFinal(encryptedKey);
				} catch (Exception e) {
					e.printStackTrace();
					// Any decryption failure leaves the key null, which makes the check below
					// throw and stops onCreate.
					realmKey = null;
				}
			}

			// realm configuration & initialization
			RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
			builder.allowWritesOnUiThread(true);
			if (realmKey == null) {
				throw new IllegalArgumentException("A non-null key must be provided");
			}
			// Realm needs exactly 64 bytes. A key of any other length also stops startup here,
			// with its length in the message.
			if (realmKey.length != 64) {
				String message = FragmentUtils.concatStringInt(realmKey.length, "The provided key must be 64 bytes. Yours was: ");
				throw new IllegalArgumentException(message);
			}
			builder.encryptionKey(realmKey);
			// Version 6 pairs with migrateRealmSchema; Realm runs the migration when the stored
			// file has a lower schema version.
			builder.schemaVersion(6L);
			builder.migration((realm, oldVersion, newVersion) -> migrateRealmSchema(realm));
			RealmConfiguration config = builder.build();
			// As the default, this encrypted configuration is what Realm.getDefaultInstance opens
			// below.
			Realm.setDefaultConfiguration(config);

			// userSession is assigned only after the Realm read completes, so an exception during
			// the read leaves it unassigned.
			AppStateStore session = new AppStateStore();

			{
				SessionStore sessionStore = new SessionStore();

				// create/open realm
				Realm realm = Realm.getDefaultInstance();
				try {
					// session info
					UserInfoData userInfoData = (UserInfoData) realm.where(UserInfoData.class).findFirst();
					if (userInfoData == null) {
						// With no user record, a transaction runs with the object built from 6,
						// and no fields are copied into the session store.
						realm.executeTransaction(new androidx.core.view.h_2(6));
					} else {
						sessionStore.loginId = userInfoData.getLoginId();
						sessionStore.password = userInfoData.getPassword();

						sessionStore.sessionId = userInfoData.getSessionId();
						sessionStore.jsonWebToken = userInfoData.getJsonWebToken();

						sessionStore.customerCode = userInfoData.getCustomerCode();
						sessionStore.customerStatus = userInfoData.getCustomerStatus();

						sessionStore.memberSid = userInfoData.getSid();

						// A temporary member's type is stored as the key (MemberHelper.setTemporaryUser);
						// a stored member type, from a login, replaces it.
						sessionStore.memberType = userInfoData.getKey();

						if (userInfoData.getMemberType() != null) {
							sessionStore.memberType = userInfoData.getMemberType();
						}
						sessionStore.memberStatus = userInfoData.getMemberStatus();
						sessionStore.cardType = userInfoData.getCardType();
						sessionStore.cardStatus = userInfoData.getCardStatus();
						sessionStore.ssoToken = userInfoData.getSsoToken();
						sessionStore.birthday = userInfoData.getBirthday();
						sessionStore.gender = userInfoData.getGender();
						sessionStore.clientId = userInfoData.getClientId();
						sessionStore.myshopCode = userInfoData.getMyshopCode();
					}
				} catch (Throwable e) {
					// On failure the realm is closed before the rethrow. A close error is attached
					// as suppressed, so the first error stays primary.
					if (realm != null) {
						try {
							realm.close();
						} catch (Throwable closeError) {
							e.addSuppressed(closeError);
						}
					}
					throw e;
				}
				// The success path closes the realm here; the catch closes it on the failing path.
				realm.close();

				// preferences and userSession are separate AppStateStore objects, backed by an
				// AppStatusStore and a SessionStore respectively.
				session.store = sessionStore;
			}
			userSession = session;
		}
		scheduler = new ActivityResultNavigator(5);
		// Cleared so that getThreadPool builds the pool lazily.
		threadPool = null;

		EventParams eventParams = Analytics.eventParams;
		// Play services availability picks the analytics backend: Firebase on SUCCESS, Huawei
		// HiAnalytics for any other result.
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
		// Whichever backend is chosen starts with collection off and enabled2 cleared, and only
		// then is Analytics enabled.
		tracker.analytics.setCollectionEnabled(false);
		tracker.enabled2 = false;
		Analytics.setEnabled(true);
		// adjust
		AdjustConfig config2 = new AdjustConfig(instance.appContext, "YOUR_ADJUST_APP_TOKEN", "production", true);
		config2.setLogLevel(TextUtils.equals("production", "production") ? LogLevel.SUPRESS : LogLevel.INFO);
		config2.setAppSecret(1L, 111111111L, 222222222L, 333333333L, 444444444L);
		Adjust.onCreate(config2);
		// Adjust starts out configured but with tracking turned off through AdjustHelper.
		AdjustHelper.setTrackingEnabled(false);
		// repro
		if (ReproUserTracker.playServicesAvailable) {
			// Repro is set up, and push enabled, only when ReproUserTracker reports Play services;
			// the opt-in call below runs either way.
			MembersApplication application = instance;
			Repro.disableInAppMessagesOnForegroundTransition();
			Repro.setup(application, "YOUR_REPRO_SDK_TOKEN");

			Repro.enablePushNotification();
		}
		ReproFacade.setOptIn(true);
		// R point card SDK
		RPCManager.initialize(instance).appClient("YOUR_RPC_APP_CLIENT_ID", "YOUR_RPC_APP_CLIENT_SECRET")
				.barcodeClient("YOUR_RPC_BARCODE_CLIENT_ID", "YOUR_RPC_BARCODE_CLIENT_SECRET")
				.serviceId("YOUR_RPC_SERVICE_ID").apply();

		// API client provider
		connectivity = new ApiClientProvider();
		// image loader
		if (imageLoader == null) {
			// create okhttp client
			OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

			// Each timeout is 60000 in TimeConstants.defaultUnit, and that one unit applies to
			// connect, read and write alike.
			TimeUnit unit = TimeConstants.defaultUnit;
			clientBuilder.connectTimeout(60000L, unit);
			clientBuilder.readTimeout(60000L, unit);
			clientBuilder.writeTimeout(60000L, unit);
			// This client is used only by the image downloader built from it below.
			OkHttpClient client = clientBuilder.build();

			// create okhttp3 downloader
			OkHttp3Downloader downloader = new OkHttp3Downloader(client);

			// memory cache for the image loader
			imageMemoryCache = new MultiTypeDelegate(this);

			// Picasso downloads through the OkHttp client above and keeps images in the
			// MultiTypeDelegate's LruCache.
			Picasso.Builder imageLoaderBuilder = new Picasso.Builder(this);

			MultiTypeDelegate memoryCache = imageMemoryCache;
			// The builder rejects null values and settings assigned twice. It throws before the
			// loader is built.
			imageLoaderBuilder.memoryCache((LruCache) memoryCache.delegate);
			imageLoaderBuilder.downloader(downloader);

			// RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, halving decoded
			// bitmap memory, and keeps no alpha.
			Bitmap.Config config3 = Bitmap.Config.RGB_565;
			imageLoaderBuilder.defaultBitmapConfig(config3);

			imageLoaderBuilder.indicatorsEnabled(false);
			imageLoaderBuilder.loggingEnabled(false);

			// setSingletonInstance throws if a Picasso singleton already exists. The imageLoader
			// null check keeps this block to one run per process.
			Picasso loader = imageLoader = imageLoaderBuilder.build();
			Picasso.setSingletonInstance(loader);
		}
	}
}
