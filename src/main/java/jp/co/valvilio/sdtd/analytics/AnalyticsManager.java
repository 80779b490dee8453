/*
 * Records app launch history, a device identifier and a session at start-up, then turns named
 * analytics events into JSON records that each registered tracker submits for sending. initialize
 * must run first: it fills the shared INSTANCE, registers two local broadcast receivers, updates
 * the launch-information preferences, picks a device id, starts a session, configures the
 * AnalyticsManager2 tracker and adds it to trackers. dispatchEvent reads that state and the login
 * values stored behind prefsHolder, then builds one map per tracker. Each map gets event-specific
 * fields under "etype" and "cp" plus common device fields, is serialized with the tracker's Gson
 * and is handed to the tracker's executor. Calling dispatchEvent before initialize dereferences
 * the null deviceInfo, launchInfo and prefsHolder fields.
 */
package jp.co.valvilio.sdtd.analytics;

import com.android.volley.RequestQueue;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.i0_2;
import androidx.emoji2.text.s_2;
import androidx.recyclerview.widget.x_2;

import app.fragment.FragmentUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.GsonBuilder;

import calvonix.RealInterceptorChain;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;


import network.NetworkState;

import org.json.JSONObject;

import util.DateUtils;

/**
 * Singleton whose state is written by the static initialize method and read by the instance method
 * dispatchEvent; callers reach it through INSTANCE rather than by constructing their own.
 */
public final class AnalyticsManager {
    /**
     * The only instance, created in the static block; initialize writes every field it sets into
     * this object.
     */
    public static final AnalyticsManager INSTANCE;
    /**
     * Simple class name, used as the log tag for the warning at the end of dispatchEvent.
     */
    public static final String TAG;
    /**
     * Launch history read in initialize before the preferences are updated: context is the first
     * launch date, client the last update date, interceptors the previous launch date, request the
     * previously stored version and index that version's earlier launch count.
     */
    public RealInterceptorChain launchInfo;
    /**
     * Assigned in initialize after being registered for the SDK event actions; dispatchEvent reads
     * userId, loginMethod, logoutMethod and push_notification through its a() call.
     */
    public i0_2 prefsHolder;
    /**
     * Its b field holds the raw device id chosen in initialize; dispatchEvent hashes it before it
     * leaves this class.
     */
    public s_2 deviceInfo = null;
    /**
     * Set once per initialize, so every event's "ltm" field carries the session start, not the
     * time the event was sent.
     */
    public Date sessionDate = null;
    /**
     * Random UUID created in initialize and sent as "cks" on every event of this session.
     */
    public String sessionId = "";
    /**
     * The package versionName, or "" when the lookup fails; used for the "ua" and "app_ver"
     * fields.
     */
    public String appVersion = null;
    /**
     * Event sinks fed by dispatchEvent, which casts each element to AnalyticsManager2; initialize
     * refuses to add a second AnalyticsManager2.
     */
    public ArrayList trackers = new ArrayList();
    public boolean initialized = false;

    static {
        // The instance is created before TAG is set, so TAG can be taken from its runtime class.
        AnalyticsManager analyticsManager = new AnalyticsManager();
        INSTANCE = analyticsManager;
        TAG = analyticsManager.getClass().getSimpleName();
    }

    /**
     * Runs the whole start-up sequence; on a second call every side effect up to the
     * duplicate-tracker check repeats (receivers registered again, launch count incremented, new
     * session) before the IllegalArgumentException is thrown.
     */
    public static void initialize(Context context, RequestQueue analyticsListener) {
        // The context is stored in its b field before the object is registered, so it is available
        // once broadcasts arrive.
        i0_2 prefsHolder = new i0_2();
        prefsHolder.b = context;
        // Actions cover user login and logout, push notifications, discover preview and page
        // interactions, card-info scanning and content-push page loads; LocalBroadcastManager
        // delivers only broadcasts sent within this process.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rakuten.esd.sdk.events.user.login");
        intentFilter.addAction("com.rakuten.esd.sdk.events.user.easyid");
        intentFilter.addAction("com.rakuten.esd.sdk.events.user.logout");
        intentFilter.addAction("com.rakuten.esd.sdk.events.push.notify");
        intentFilter.addAction("com.rakuten.esd.sdk.events.discover.visitpreview");
        intentFilter.addAction("com.rakuten.esd.sdk.events.discover.redirectpreview");
        intentFilter.addAction("com.rakuten.esd.sdk.events.discover.showmorepreview");
        intentFilter.addAction("com.rakuten.esd.sdk.events.discover.tappreview");
        intentFilter.addAction("com.rakuten.esd.sdk.events.discover.visitpage");
        intentFilter.addAction("com.rakuten.esd.sdk.events.discover.redirectpage");
        intentFilter.addAction("com.rakuten.esd.sdk.events.discover.tappage");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.number.scanned");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.number.scan.failed");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.scanui.user.manual");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.session.end");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.scanui.user.scan");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.cardtype.identified");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.cardtype.identify.failed");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.expiry.scanned");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.expiry.scan.failed");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.cardtype.modified");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.number.modified");
        intentFilter.addAction("com.rakuten.esd.sdk.events.cardinfo.expiry.modified");
        intentFilter.addAction("com.rakuten.esd.sdk.events.contentpush.pageload");
        LocalBroadcastManager.getInstance(context).registerReceiver(prefsHolder, intentFilter);
        // Later steps write into the singleton rather than into a new object.
        AnalyticsManager analyticsManager = INSTANCE;
        analyticsManager.prefsHolder = prefsHolder;
        RealInterceptorChain realInterceptorChain = new RealInterceptorChain();
        Date date = new Date();
        // Each stored value uses -1 as the sentinel for "never written"; then the field takes the
        // current date object instead.
        long initialLaunchTime = context.getSharedPreferences("com.rakuten.esd.sdk.analytics.launchInformation", 0).getLong("initialLaunchDate", -1L);
        realInterceptorChain.context = initialLaunchTime == -1 ? date : new Date(initialLaunchTime);
        long lastUpdateTime = context.getSharedPreferences("com.rakuten.esd.sdk.analytics.launchInformation", 0).getLong("lastUpdateDate", -1L);
        realInterceptorChain.client = lastUpdateTime == -1 ? date : new Date(lastUpdateTime);
        long lastLaunchTime = context.getSharedPreferences("com.rakuten.esd.sdk.analytics.launchInformation", 0).getLong("lastLaunchDate", -1L);
        realInterceptorChain.interceptors = lastLaunchTime == -1 ? date : new Date(lastLaunchTime);
        // A null lastVersion means this is the first launch that records versions.
        realInterceptorChain.request = context.getSharedPreferences("com.rakuten.esd.sdk.analytics.launchInformation", 0).getString("lastVersion", null);
        realInterceptorChain.index = context.getSharedPreferences("com.rakuten.esd.sdk.analytics.launchInformation", 0).getInt("lastVersionLaunches", 0);
        SharedPreferences.Editor edit = context.getSharedPreferences("com.rakuten.esd.sdk.analytics.launchInformation", 0).edit();
        // Reference comparison: true only when no initialLaunchDate was stored, because a stored
        // value yields a fresh Date object; so the first-launch date is written exactly once.
        if (((Date) realInterceptorChain.context) == date) {
            edit.putLong("initialLaunchDate", date.getTime());
        }
        // On lookup failure versionName stays null and the error is only logged.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("l", "Package name not found: " + e);
        }
        // With no stored version the current one is adopted and stored, so the comparison below
        // sees equal versions and counts this launch for the current version.
        if (realInterceptorChain.request == null) {
            realInterceptorChain.request = versionName;
            edit.putString("lastVersion", versionName);
        }
        // Example: stored "1.0" with 4 launches, app now "1.1": the preferences become "1.1",
        // update date now, count 1, while launchInfo keeps "1.0" and 4 for this session's events.
        // Same version with 4 stored: the count becomes 5.
        if (!((String) realInterceptorChain.request).equals(versionName)) {
            edit.putString("lastVersion", versionName).putLong("lastUpdateDate", date.getTime()).putInt("lastVersionLaunches", 1);
        } else {
            edit.putInt("lastVersionLaunches", realInterceptorChain.index + 1);
        }
        // Written after the previous value was read into interceptors, so events of this session
        // still see the earlier launch date.
        edit.putLong("lastLaunchDate", date.getTime());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        analyticsManager.launchInfo = realInterceptorChain;
        s_2 deviceInfo = new s_2(6, false);
        PackageManager packageManager = context.getPackageManager();
        // Used for the permission checks of the device-id fallbacks below.
        String packageName = context.getPackageName();
        // Device id: serial number, else Wi-Fi MAC, else Bluetooth address, else the Android id.
        String deviceId = Build.VERSION.SDK_INT < 28 ? Build.SERIAL : null;
        // From API 28 on the serial is not read and the fallbacks below decide; before that
        // Build.SERIAL is used as it is.
        if (deviceId == null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                // Only a network of type 1 with the Wi-Fi state permission granted
                // (checkPermission returns 0) yields a MAC address; the loop stops at the first
                // non-null result.
                for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
                    if (networkInfo.getType() == 1 && packageManager.checkPermission("android.permission.ACCESS_WIFI_STATE", packageName) == 0) {
                        deviceId = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
                    }
                    if (deviceId != null) {
                        break;
                    }
                }
            }
            // Bluetooth address is tried only when no earlier source gave an id, the BLUETOOTH
            // permission is granted and the device has an adapter.
            if (deviceId == null && packageManager.checkPermission("android.permission.BLUETOOTH", packageName) == 0) {
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter != null) {
                    deviceId = defaultAdapter.getAddress();
                }
            }
            // The Android id is tried next; the "ro.serialno" system property is read only when
            // that is null too, and may itself be null.
            if (deviceId == null && (deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id")) == null) {
                deviceId = System.getProperty("ro.serialno");
            }
        }
        // The raw id is kept; hashing happens per event in dispatchEvent.
        deviceInfo.b = deviceId;
        analyticsManager.deviceInfo = deviceInfo;
        // Each initialize starts a new session id and start time.
        analyticsManager.sessionId = UUID.randomUUID().toString();
        analyticsManager.sessionDate = new Date();
        // Read again so that a failed lookup yields "" here instead of the null used for the
        // launch preferences.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            versionName = "";
        }
        analyticsManager.appVersion = versionName;
        // Second receiver, for the external-event action, also registered only with the in-process
        // broadcast manager.
        EventReceiver eventReceiver = new EventReceiver(0);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("jp.co.valvilio.sdtd.analytics.ExternalEvent");
        LocalBroadcastManager.getInstance(context).registerReceiver(eventReceiver, intentFilter2);
        // The tracker singleton receives the context and the queue; its own checks in
        // dispatchEvent throw if context is missing.
        AnalyticsManager2 analyticsManager2 = AnalyticsManager2.INSTANCE;
        analyticsManager2.context = context;
        analyticsManager2.requestQueue = analyticsListener;
        // The adapter lets JSONObject values inside event maps be serialized by
        // JSONObjectSerializer instead of Gson's reflective default.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(JSONObject.class, new JSONObjectSerializer());
        analyticsManager2.gson = gsonBuilder.create();
        // Stays null only when a context exists but no connectivity service is returned; with a
        // null context the instance is still used.
        NetworkState networkState = null;
        Context trackerContext = analyticsManager2.context;
        // NetworkState keeps static fields, so these values are shared by every user of that
        // class; permissionGranted is 0 when granted and gates the network-type lookup in
        // dispatchEvent.
        NetworkState.context = trackerContext;
        if (trackerContext != null) {
            NetworkState.permissionGranted = trackerContext.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", NetworkState.context.getPackageName());
            NetworkState.connectivityManager = (ConnectivityManager) NetworkState.context.getSystemService("connectivity");
            // Without a connectivity service the tracker gets no network state.
            if (NetworkState.connectivityManager != null) {
                networkState = NetworkState.INSTANCE;
            }
        } else {
            networkState = NetworkState.INSTANCE;
        }
        analyticsManager2.networkState = networkState;
        // Events still stored from an earlier run trigger an immediate flush with the fixed flush
        // config.
        analyticsManager2.database = AnalyticsDatabase.getInstance(analyticsManager2.context);
        ArrayList pendingEvents = analyticsManager2.database.getPendingEvents();
        if (pendingEvents != null && pendingEvents.size() > 0) {
            analyticsManager2.flush(AnalyticsConfig.FLUSH_CONFIG);
        }
        // Duplicates are found by exact class, so a subclass of AnalyticsManager2 would not match.
        Iterator it = analyticsManager.trackers.iterator();
        while (it.hasNext()) {
            if (AnalyticsManager2.class.equals(((EventSink) it.next()).getClass())) {
                throw new IllegalArgumentException("Tracker is already added.");
            }
        }
        // The tracker becomes visible to dispatchEvent only after all the set-up above has
        // finished.
        analyticsManager.trackers.add(analyticsManager2);
    }

    /**
     * Builds and submits one record per tracker for the given event; it returns normally even when
     * no tracker accepts the event, but an IllegalStateException from a tracker check stops it
     * before later trackers run.
     */
    public final void dispatchEvent(AnalyticsEvent analyticsEvent) {
        // The id is turned into 32 lowercase hex characters of its MD5 digest; each byte is masked
        // with 255 and left-padded, e.g. byte -1 becomes "ff" and byte 10 becomes "0a". With no id
        // or no MD5 provider, hashedDeviceId stays null and "ckp" carries null.
        String deviceId = this.deviceInfo.b;
        String hashedDeviceId = null;
        if (deviceId != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(deviceId.getBytes());
                byte[] digest = messageDigest.digest();
                StringBuffer stringBuffer = new StringBuffer();
                for (int index = 0; index < digest.length; index++) {
                    String hexString = Integer.toHexString(digest[index] & 255);
                    while (hexString.length() < 2) {
                        hexString = "0".concat(hexString);
                    }
                    stringBuffer.append(hexString);
                }
                hashedDeviceId = stringBuffer.toString();
            } catch (NoSuchAlgorithmException e) {
                Log.d("DeviceInformation", e.toString());
            }
        }
        // Session and launch values are read once and shared by every tracker's record.
        Date sessionDate = this.sessionDate;
        String sessionId = this.sessionId;
        String appVersion = this.appVersion;
        RealInterceptorChain realInterceptorChain = this.launchInfo;
        String previousVersion = (String) realInterceptorChain.request;
        int launchesSinceUpgrade = realInterceptorChain.index;
        Date initialLaunchDate = (Date) realInterceptorChain.context;
        Date lastLaunchDate = (Date) realInterceptorChain.interceptors;
        Date lastUpdateDate = (Date) realInterceptorChain.client;
        this.prefsHolder.a().getBoolean("isLoggedIn", false);
        // Null when no user is stored; then no "userid" is added unless a raw event supplies one.
        String userId = this.prefsHolder.a().getString("userId", null);
        // Mapped to 1 for "password", 2 for "one_tap_login" and 0 for null or any other text; 0
        // makes a login event go without a cp payload.
        String loginMethodName = this.prefsHolder.a().getString("loginMethod", null);
        int loginMethod;
        if (loginMethodName == null) {
            loginMethod = 0;
        } else if (loginMethodName.equals("password")) {
            loginMethod = 1;
        } else {
            loginMethod = loginMethodName.equals("one_tap_login") ? 2 : 0;
        }
        // Same scheme for logout: "single" is 1, "all" is 2, anything else or null is 0.
        String logoutMethodName = this.prefsHolder.a().getString("logoutMethod", null);
        int logoutMethod = 0;
        if (logoutMethodName != null) {
            if (logoutMethodName.equals("single")) {
                logoutMethod = 1;
            } else {
                logoutMethod = logoutMethodName.equals("all") ? 2 : 0;
            }
        }
        // Any stored push_notification value, whatever its content, makes the reference type
        // "push"; it is used only by visit events.
        String refType = this.prefsHolder.a().getString("push_notification", null) != null ? "push" : "internal";
        // Set once any tracker submits a record; stays false when every tracker skips the event or
        // the list is empty.
        boolean processed = false;
        // Each tracker gets a separate map, so per-tracker fields such as acc and aid can differ.
        for (Object trackerItem : this.trackers) {
            AnalyticsManager2 tracker = (AnalyticsManager2) trackerItem;
            // etype starts as the raw event name; the cases below may replace it.
            HashMap event = new HashMap();
            Date now = new Date();
            event.put("etype", analyticsEvent.name);
            String eventName = analyticsEvent.name;
            Map parameters = analyticsEvent.parameters;
            Object payload = parameters;
            String payloadKey = "etype";
            // Cleared when an event has no payload to send, so only etype and the common fields go
            // out.
            boolean putPayload = true;
            int eventIndex = -1;
            // The case labels are the hashCodes of the compared names and equals rules out
            // collisions; a name that matches none keeps index -1 and goes to the default branch.
            switch (eventName.hashCode()) {
                case -2093444338:
                    if (eventName.equals("_rem_cardinfo_scanui_scan")) {
                        eventIndex = 0;
                    }
                    break;
                case -1999880354:
                    if (eventName.equals("_rem_init_launch")) {
                        eventIndex = 1;
                    }
                    break;
                case -1928539113:
                    if (eventName.equals("_rem_cardinfo_scanui_manual")) {
                        eventIndex = 2;
                    }
                    break;
                case -1819318351:
                    if (eventName.equals("_rem_discover_discoverpreview_tap")) {
                        eventIndex = 3;
                    }
                    break;
                case -1669343132:
                    if (eventName.equals("_rem_cardinfo_confirmui_ccexpiry_scanincorrect")) {
                        eventIndex = 4;
                    }
                    break;
                case -1509433666:
                    if (eventName.equals("_rem_cardinfo_end")) {
                        eventIndex = 5;
                    }
                    break;
                case -1407276745:
                    if (eventName.equals("_rem_install")) {
                        eventIndex = 6;
                    }
                    break;
                case -1369951848:
                    if (eventName.equals("_rem_cardinfo_confirmui_ccnumber_scansuccess")) {
                        eventIndex = 7;
                    }
                    break;
                case -1248394274:
                    if (eventName.equals("_rem_cardinfo_confirmui_ccexpiry_scanfailed")) {
                        eventIndex = 8;
                    }
                    break;
                case -826096510:
                    if (eventName.equals("_rem_cardinfo_confirmui_ccexpiry_scansuccess")) {
                        eventIndex = 9;
                    }
                    break;
                case -673535483:
                    if (eventName.equals("_rem_login")) {
                        eventIndex = 10;
                    }
                    break;
                case -664467481:
                    if (eventName.equals("_rem_visit")) {
                        eventIndex = 11;
                    }
                    break;
                case -512623410:
                    if (eventName.equals("_rem_end_session")) {
                        eventIndex = 12;
                    }
                    break;
                case -328312838:
                    if (eventName.equals("_rem_cardinfo_confirmui_ccnumber_scanincorrect")) {
                        eventIndex = 13;
                    }
                    break;
                case -311154215:
                    if (eventName.equals("_rem_discover_discoverpreview_visit")) {
                        eventIndex = 14;
                    }
                    break;
                case 228145256:
                    if (eventName.equals("_rem_cardinfo_confirmui_cctype_identificationfailed")) {
                        eventIndex = 15;
                    }
                    break;
                case 582728855:
                    if (eventName.equals("_rem_launch")) {
                        eventIndex = 16;
                    }
                    break;
                case 595242606:
                    if (eventName.equals("_rem_logout")) {
                        eventIndex = 17;
                    }
                    break;
                case 653837137:
                    if (eventName.equals("_rem_discover_discoverpage_redirect")) {
                        eventIndex = 18;
                    }
                    break;
                case 760733454:
                    if (eventName.equals("_rem_discover_discoverpage_tap")) {
                        eventIndex = 19;
                    }
                    break;
                case 853725613:
                    if (eventName.equals("_rem_update")) {
                        eventIndex = 20;
                    }
                    break;
                case 878454926:
                    if (eventName.equals("_rem_discover_discoverpreview_redirect")) {
                        eventIndex = 21;
                    }
                    break;
                case 922500598:
                    if (eventName.equals("_rem_discover_discoverpage_visit")) {
                        eventIndex = 22;
                    }
                    break;
                case 962324906:
                    if (eventName.equals("_rem_push_notify")) {
                        eventIndex = 23;
                    }
                    break;
                case 1159716762:
                    if (eventName.equals("_rem_cardinfo_confirmui_cctype_identificationincorrect")) {
                        eventIndex = 24;
                    }
                    break;
                case 1316520068:
                    if (eventName.equals("_rem_discover_discoverpreview_showmore")) {
                        eventIndex = 25;
                    }
                    break;
                case 1505008648:
                    if (eventName.equals("_rem_cardinfo_confirmui_ccnumber_scanfailed")) {
                        eventIndex = 26;
                    }
                    break;
                case 1996955960:
                    if (eventName.equals("_rem_cardinfo_confirmui_cctype_identificationsuccess")) {
                        eventIndex = 27;
                    }
                    break;
                case 2102058280:
                    if (eventName.equals("_rem_cp_page_load")) {
                        eventIndex = 28;
                    }
                    break;
            }
            // Maps each known event to its etype and payload; the default branch handles prefixed
            // and unknown names.
            switch (eventIndex) {
                // For the plain card-info and similar events, etype is just the event name, with
                // no cp.
                case 0:
                    payload = "_rem_cardinfo_scanui_scan";
                    break;
                case 1:
                    payload = "_rem_init_launch";
                    break;
                case 2:
                    payload = "_rem_cardinfo_scanui_manual";
                    break;
                // Preview tap: cp holds only prApp; without a prApp parameter no cp is sent.
                case 3:
                    event.put("etype", "_rem_discover_discoverpreview_tap");
                    if (parameters != null && parameters.containsKey("prApp")) {
                        HashMap tapPayload = new HashMap();
                        tapPayload.put("prApp", parameters.get("prApp"));
                        payload = tapPayload;
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                case 4:
                    payload = "_rem_cardinfo_confirmui_ccexpiry_scanincorrect";
                    break;
                // Card-info end: cp holds "result" from card_info_end_key; with parameters present
                // but lacking that key, cp is an empty map, and with null parameters there is no
                // cp.
                case 5:
                    event.put("etype", "_rem_cardinfo_end");
                    if (parameters != null) {
                        HashMap endPayload = new HashMap();
                        if (parameters.containsKey("card_info_end_key")) {
                            endPayload.put("result", parameters.get("card_info_end_key"));
                        }
                        payload = endPayload;
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                // Install: cp carries two strings, sdk_info and app_info, and does not use the
                // event parameters.
                case 6:
                    event.put("etype", "_rem_install");
                    HashMap installPayload = new HashMap();
                    payload = installPayload;
                    Context context = tracker.context;
                    String sdkInfo;
                    // An "sdk" version alone wins, e.g. "sdk/1.2"; otherwise each module found is
                    // appended as "; name/version", e.g. analytics 2.0 and core 1.1 give
                    // "analytics/2.0; core/1.1". If analytics is absent the result starts with ";
                    // ".
                    String versionString = AnalyticsManager2.getVersionString(context, "sdk");
                    if (versionString != null) {
                        sdkInfo = "sdk/".concat(versionString);
                    } else {
                        StringBuffer stringBuffer2 = new StringBuffer();
                        String versionString2 = AnalyticsManager2.getVersionString(context, "analytics");
                        if (versionString2 != null) {
                            stringBuffer2.append("analytics/".concat(versionString2));
                        }
                        String versionString3 = AnalyticsManager2.getVersionString(context, "user");
                        if (versionString3 != null) {
                            stringBuffer2.append("; user/".concat(versionString3));
                        }
                        String versionString4 = AnalyticsManager2.getVersionString(context, "push");
                        if (versionString4 != null) {
                            stringBuffer2.append("; push/".concat(versionString4));
                        }
                        String versionString5 = AnalyticsManager2.getVersionString(context, "ping");
                        if (versionString5 != null) {
                            stringBuffer2.append("; ping/".concat(versionString5));
                        }
                        String versionString6 = AnalyticsManager2.getVersionString(context, "discover");
                        if (versionString6 != null) {
                            stringBuffer2.append("; discover/".concat(versionString6));
                        }
                        String versionString7 = AnalyticsManager2.getVersionString(context, "feedback");
                        if (versionString7 != null) {
                            stringBuffer2.append("; feedback/".concat(versionString7));
                        }
                        String versionString8 = AnalyticsManager2.getVersionString(context, "mock");
                        if (versionString8 != null) {
                            stringBuffer2.append("; mock/".concat(versionString8));
                        }
                        String versionString9 = AnalyticsManager2.getVersionString(context, "points");
                        if (versionString9 != null) {
                            stringBuffer2.append("; points/".concat(versionString9));
                        }
                        String versionString10 = AnalyticsManager2.getVersionString(context, "push");
                        if (versionString10 != null) {
                            stringBuffer2.append("; push/".concat(versionString10));
                        }
                        String versionString11 = AnalyticsManager2.getVersionString(context, "contentpush");
                        if (versionString11 != null) {
                            stringBuffer2.append("; contentpush/".concat(versionString11));
                        }
                        String versionString12 = AnalyticsManager2.getVersionString(context, "core");
                        if (versionString12 != null) {
                            stringBuffer2.append("; core/".concat(versionString12));
                        }
                        String versionString13 = AnalyticsManager2.getVersionString(context, "raeengine");
                        if (versionString13 != null) {
                            stringBuffer2.append("; raeengine/".concat(versionString13));
                        }
                        String versionString14 = AnalyticsManager2.getVersionString(context, "raeidinformation");
                        if (versionString14 != null) {
                            stringBuffer2.append("; raeidinformation/".concat(versionString14));
                        }
                        String versionString15 = AnalyticsManager2.getVersionString(context, "raemenberinformation");
                        if (versionString15 != null) {
                            stringBuffer2.append("; raemenberinformation/".concat(versionString15));
                        }
                        String versionString16 = AnalyticsManager2.getVersionString(context, "raepnp");
                        if (versionString16 != null) {
                            stringBuffer2.append("; raepnp/".concat(versionString16));
                        }
                        String versionString17 = AnalyticsManager2.getVersionString(context, "deviceinformation");
                        if (versionString17 != null) {
                            stringBuffer2.append("; deviceinformation/".concat(versionString17));
                        }
                        // Empty when no module version is found at all.
                        sdkInfo = stringBuffer2.toString();
                    }
                    installPayload.put("sdk_info", sdkInfo);
                    // app_info gathers every JVM system property, the packages known to this class
                    // loader and a set of Build fields.
                    HashMap appInfo = new HashMap();
                    HashMap propertiesMap = new HashMap();
                    Properties properties = System.getProperties();
                    for (String propertyName : properties.stringPropertyNames()) {
                        propertiesMap.put(propertyName, properties.getProperty(propertyName));
                    }
                    appInfo.put("properties", propertiesMap);
                    // Package.toString gives text such as "package java.util", so those strings
                    // are what the array holds.
                    Package[] packages = Package.getPackages();
                    String[] packageNames = new String[packages.length];
                    for (int index = 0; index < packages.length; index++) {
                        packageNames[index] = packages[index].toString();
                    }
                    appInfo.put("packages", packageNames);
                    HashMap buildInfo = new HashMap();
                    buildInfo.put("release", Build.VERSION.RELEASE);
                    buildInfo.put("board", Build.BOARD);
                    buildInfo.put("brand", Build.BRAND);
                    buildInfo.put("device", Build.DEVICE);
                    buildInfo.put("fingerprint", Build.FINGERPRINT);
                    buildInfo.put("hardware", Build.HARDWARE);
                    buildInfo.put("id", Build.ID);
                    buildInfo.put("manufacturer", Build.MANUFACTURER);
                    buildInfo.put("model", Build.MODEL);
                    buildInfo.put("product", Build.PRODUCT);
                    buildInfo.put("security_patch", Build.VERSION.SECURITY_PATCH);
                    appInfo.put("build", buildInfo);
                    // Serialized to a JSON string here, so the server receives app_info as a
                    // string value inside cp rather than as a nested object.
                    installPayload.put("app_info", new JSONObject(appInfo).toString());
                    payloadKey = "cp";
                    break;
                case 7:
                    payload = "_rem_cardinfo_confirmui_ccnumber_scansuccess";
                    break;
                case 8:
                    payload = "_rem_cardinfo_confirmui_ccexpiry_scanfailed";
                    break;
                case 9:
                    payload = "_rem_cardinfo_confirmui_ccexpiry_scansuccess";
                    break;
                // Login: cp.login_method is sent only when the stored method was recognised (1 or
                // 2).
                case 10:
                    event.put("etype", "_rem_login");
                    if (loginMethod != 0) {
                        HashMap loginPayload = new HashMap();
                        String loginMethodValue;
                        if (loginMethod == 1) {
                            loginMethodValue = "password";
                        } else if (loginMethod == 2) {
                            loginMethodValue = "one_tap_login";
                        } else {
                            throw null;
                        }
                        loginPayload.put("login_method", loginMethodValue);
                        payload = loginPayload;
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                // Visit: etype becomes "pv" and pgn is the page_id parameter, or the runtime class
                // name of the event object when page_id is missing.
                case 11:
                    event.put("etype", "pv");
                    String pageId;
                    if (parameters != null) {
                        pageId = (String) parameters.get("page_id");
                    } else {
                        pageId = null;
                    }
                    if (pageId == null) {
                        pageId = analyticsEvent.getClass().getName();
                    }
                    event.put("pgn", pageId);
                    // The tracker remembers the last page, so visiting A then B gives B a ref of
                    // "A"; the first visit after the tracker starts has no ref.
                    String previousPage = tracker.cachedVersion;
                    if (previousPage != null) {
                        event.put("ref", previousPage);
                    }
                    tracker.cachedVersion = pageId;
                    // cp.ref_type is "push" or "internal" as chosen before the loop.
                    HashMap visitPayload = new HashMap();
                    visitPayload.put("ref_type", refType);
                    payload = visitPayload;
                    payloadKey = "cp";
                    break;
                case 12:
                    payload = "_rem_end_session";
                    break;
                case 13:
                    payload = "_rem_cardinfo_confirmui_ccnumber_scanincorrect";
                    break;
                case 14:
                    payload = "_rem_discover_discoverpreview_visit";
                    break;
                case 15:
                    payload = "_rem_cardinfo_confirmui_cctype_identificationfailed";
                    break;
                // Launch: both counts are measured against now; on the very first launch both
                // start dates are the initialize time, so both counts start from that moment.
                case 16:
                    event.put("etype", "_rem_launch");
                    HashMap launchPayload = new HashMap();
                    launchPayload.put("days_since_first_use", DateUtils.daysBetween(initialLaunchDate, now));
                    launchPayload.put("days_since_last_use", DateUtils.daysBetween(lastLaunchDate, now));
                    payloadKey = "cp";
                    payload = launchPayload;
                    break;
                // Logout: cp.logout_method is sent only for a recognised method (1 or 2).
                case 17:
                    event.put("etype", "_rem_logout");
                    if (logoutMethod != 0) {
                        HashMap logoutPayload = new HashMap();
                        String logoutMethodValue;
                        if (logoutMethod == 1) {
                            logoutMethodValue = "single";
                        } else if (logoutMethod == 2) {
                            logoutMethodValue = "all";
                        } else {
                            throw null;
                        }
                        logoutPayload.put("logout_method", logoutMethodValue);
                        payload = logoutPayload;
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                // Page redirect: copies prApp and prStoreUrl when present; with parameters holding
                // neither, cp is an empty map.
                case 18:
                    event.put("etype", "_rem_discover_discoverpage_redirect");
                    if (parameters != null) {
                        HashMap pageRedirectPayload = new HashMap();
                        if (parameters.containsKey("prApp")) {
                            pageRedirectPayload.put("prApp", parameters.get("prApp"));
                        }
                        if (parameters.containsKey("prStoreUrl")) {
                            pageRedirectPayload.put("prStoreUrl", parameters.get("prStoreUrl"));
                        }
                        payload = pageRedirectPayload;
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                // Page tap: same rule as the preview tap, cp with prApp or no cp at all.
                case 19:
                    event.put("etype", "_rem_discover_discoverpage_tap");
                    if (parameters != null && parameters.containsKey("prApp")) {
                        HashMap pageTapPayload = new HashMap();
                        pageTapPayload.put("prApp", parameters.get("prApp"));
                        payload = pageTapPayload;
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                // Update: values come from launchInfo as read before initialize rewrote the
                // preferences, so after an upgrade previous_version is the older version and the
                // count is that version's launches.
                case 20:
                    event.put("etype", "_rem_update");
                    HashMap updatePayload = new HashMap();
                    updatePayload.put("previous_version", previousVersion);
                    updatePayload.put("launches_since_last_upgrade", launchesSinceUpgrade);
                    updatePayload.put("days_since_last_upgrade", DateUtils.daysBetween(lastUpdateDate, now));
                    payload = updatePayload;
                    payloadKey = "cp";
                    break;
                // Preview redirect: same copying rule as the page redirect.
                case 21:
                    event.put("etype", "_rem_discover_discoverpreview_redirect");
                    if (parameters != null) {
                        HashMap previewRedirectPayload = new HashMap();
                        if (parameters.containsKey("prApp")) {
                            previewRedirectPayload.put("prApp", parameters.get("prApp"));
                        }
                        if (parameters.containsKey("prStoreUrl")) {
                            previewRedirectPayload.put("prStoreUrl", parameters.get("prStoreUrl"));
                        }
                        payload = previewRedirectPayload;
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                case 22:
                    payload = "_rem_discover_discoverpage_visit";
                    break;
                // Push notify: tracking_id is sent as cp.push_notify_value, or no cp when that
                // parameter is missing.
                case 23:
                    event.put("etype", "_rem_push_notify");
                    if (parameters != null && parameters.containsKey("tracking_id")) {
                        HashMap pushPayload = new HashMap();
                        pushPayload.put("push_notify_value", parameters.get("tracking_id"));
                        payload = pushPayload;
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                case 24:
                    payload = "_rem_cardinfo_confirmui_cctype_identificationincorrect";
                    break;
                case 25:
                    payload = "_rem_discover_discoverpreview_showmore";
                    break;
                case 26:
                    payload = "_rem_cardinfo_confirmui_ccnumber_scanfailed";
                    break;
                case 27:
                    payload = "_rem_cardinfo_confirmui_cctype_identificationsuccess";
                    break;
                // Content-push page load: the whole parameter map becomes cp, since payload still
                // holds parameters.
                case 28:
                    event.put("etype", "_rem_cp_page_load");
                    if (parameters != null) {
                        payloadKey = "cp";
                    } else {
                        putPayload = false;
                    }
                    break;
                // Names starting with "rat." lose every "rat." occurrence, e.g. "rat.click"
                // becomes "click"; their parameters go in at top level, but common fields written
                // later override equal keys, except "userid", which is kept.
                default:
                    if (eventName.startsWith("rat.")) {
                        // Raw tracker events carry their parameters at the top level.
                        event.remove("etype");
                        event.put("etype", eventName.replace("rat.", ""));
                        if (parameters != null) {
                            event.putAll(parameters);
                        }
                        putPayload = false;
                    } else if (eventName.startsWith("_")) {
                        if (parameters != null) {
                            payloadKey = "cp";
                        } else {
                            putPayload = false;
                        }
                    } else {
                        // This tracker does not handle the event.
                        continue;
                    }
                    break;
            }
            // Skipped for events without payload, so their etype keeps the value set above.
            if (putPayload) {
                event.put(payloadKey, payload);
            }
            // Only a "userid" supplied by a raw event can already be present here.
            if (userId != null && event.get("userid") == null) {
                event.put("userid", userId);
            }
            // acc and aid come from the tracker's sessionTimeout and retryInterval; both must be
            // positive or the checks below throw after the record is built.
            event.put("acc", tracker.sessionTimeout);
            event.put("aid", tracker.retryInterval);
            event.put("ckp", hashedDeviceId);
            event.put("cks", sessionId);
            // online is true when an active network is connected or connecting; this query does
            // not look at the permission flag used further down.
            ConnectivityManager connectivityManager = (ConnectivityManager) NetworkState.context.getSystemService("connectivity");
            boolean online = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
            // Locale.US keeps ASCII digits; GMT makes the session start independent of the device
            // time zone.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            event.put("ltm", dateFormat.format(sessionDate));
            // Offset in hours as a float, e.g. 32400000 ms becomes 9.0 and 19800000 ms becomes
            // 5.5.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            event.put("tzo", Calendar.getInstance().getTimeZone().getOffset(timeInMillis) / 3600000.0f);
            Context displayContext = tracker.context;
            // Without a context the resolution is reported as "0x0".
            Display defaultDisplay = displayContext != null ? ((WindowManager) displayContext.getSystemService("window")).getDefaultDisplay() : null;
            int width;
            int height;
            if (defaultDisplay != null) {
                width = defaultDisplay.getWidth();
                height = defaultDisplay.getHeight();
            } else {
                height = 0;
                width = 0;
            }
            event.put("res", Integer.toString(width) + "x" + Integer.toString(height));
            event.put("cks", sessionId);
            event.put("ckp", hashedDeviceId);
            event.put("ua", tracker.context.getPackageName() + "/" + appVersion);
            event.put("online", online);
            event.put("ts1", System.currentTimeMillis() / 1000L);
            Context batteryContext = tracker.context;
            // Registering a null receiver returns the last sticky battery broadcast without
            // subscribing to later ones.
            Intent batteryIntent = batteryContext != null ? batteryContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")) : null;
            double level;
            int scale;
            if (batteryIntent != null) {
                level = batteryIntent.getIntExtra("level", -1);
                scale = batteryIntent.getIntExtra("scale", -1);
            } else {
                level = -1.0d;
                scale = -1;
            }
            // Example: level 45 and scale 50 give 90.0, sent as "90.0"; a missing level or a scale
            // of zero or less sends "".
            double batteryPercent = level >= 0.0d && scale > 0 ? (level * 100.0d) / scale : -1.0d;
            event.put("mbat", batteryPercent == -1.0d ? "" : Double.toString(batteryPercent));
            event.put("mos", "Android " + Build.VERSION.RELEASE);
            Context orientationContext = tracker.context;
            Display orientationDisplay = orientationContext != null ? ((WindowManager) orientationContext.getSystemService("window")).getDefaultDisplay() : null;
            // 1 when the display is taller than wide, 2 when wider or square, 0 without a display.
            event.put("mori", orientationDisplay != null ? orientationDisplay.getWidth() < orientationDisplay.getHeight() ? 1 : 2 : 0);
            NetworkInfo activeNetworkInfo;
            // Network type is looked up only when the permission check in initialize returned
            // granted.
            if (NetworkState.permissionGranted == 0) {
                activeNetworkInfo = NetworkState.connectivityManager.getActiveNetworkInfo();
            } else {
                activeNetworkInfo = null;
            }
            // 1: Wi-Fi, 2 and 3: slower and faster mobile networks, -1: unknown.
            int networkType = -1;
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == 1) {
                    networkType = 1;
                } else if (activeNetworkInfo.getType() == 0) {
                    // Mobile subtypes other than those listed, e.g. 13, stay -1, as do active
                    // networks of any type other than 0 and 1.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                            networkType = 2;
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                            networkType = 3;
                            break;
                        default:
                            networkType = -1;
                            break;
                    }
                }
            }
            event.put("mnetw", networkType);
            Context phoneContext = tracker.context;
            // Without a context or telephony service, mcn is "".
            TelephonyManager telephonyManager = phoneContext != null ? (TelephonyManager) phoneContext.getSystemService("phone") : null;
            event.put("mcn", telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "");
            String language = "";
            Context localeContext = tracker.context;
            if (localeContext != null) {
                // Locale text such as "en_US", or "" without a context.
                language = localeContext.getResources().getConfiguration().locale.toString();
            }
            event.put("dln", language);
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Manufacturer is prepended only when the model does not already start with it;
            // FragmentUtils.concatThree receives manufacturer, a space and model.
            if (!model.startsWith(manufacturer)) {
                model = FragmentUtils.concatThree(manufacturer, " ", model);
            }
            event.put("model", model);
            // 1 for battery status 2 or 5, otherwise 0, including -1 when the status extra is
            // absent.
            int batteryStatus = tracker.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("status", -1);
            event.put("powerstatus", batteryStatus != 2 && batteryStatus != 5 ? 0 : 1);
            event.put("app_name", tracker.context.getPackageName());
            event.put("app_ver", appVersion);
            // Fixed string sent with every record.
            event.put("ver", "4.4.0");
            // Serialization happens before the checks, so a failing check discards a finished
            // record and the exception leaves dispatchEvent.
            String json = tracker.gson.toJson(event);
            if (tracker.context == null) {
                throw new IllegalStateException("Context is null. Forgot to call AnalyticsManager.INSTANCE.initialize()");
            }
            if (tracker.sessionTimeout <= 0) {
                throw new IllegalStateException("Forgot to call AnalyticsManager.INSTANCE.setAccountId()");
            }
            if (tracker.retryInterval <= 0) {
                throw new IllegalStateException("Forgot to call AnalyticsManager.INSTANCE.setApplicationId()");
            }
            // The future's isDone result is discarded, so dispatchEvent does not wait for the
            // submitted task.
            tracker.executor.submit(new x_2(tracker, 5, json, false)).isDone();
            processed = true;
        }
        // Logged when every tracker skipped the event, e.g. a name with neither "_" nor "rat."
        // prefix, or when no tracker is registered.
        if (!processed) {
            Log.w(TAG, "No tracker processed event: " + analyticsEvent.name);
        }
    }
}
