/*
 * Routes callbacks from dialogs, location services, Rx streams, Volley, task listeners and the
 * profile installer through one class. Its behaviour depends on the integer mode, and its receiver
 * is the untyped target. Most callers pass a (target, mode) pair. The mode-only constructors
 * instead seed target with a latch, a set or a freshly built HTTP client, and the Bundle and
 * Context constructors wrap their argument. Each callback casts target to the type its mode
 * implies, so a mismatched pair fails only when the callback fires. Several interfaces ignore mode
 * and assume a single target type.
 */
package app.dispatch

import com.android.volley.Response
import com.android.volley.VolleyError

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.u_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.scanner.CameraScanner as CameraCallback
import com.prirenia.members.MembersApplication
import com.prirenia.members.R
import com.prirenia.members.models.common.CartSessionInfo
import com.google.gson.Gson
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult
import com.huawei.hms.location.entity.activity.DetectedActivity
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestLocationUpdatesTaskCall
import com.huawei.location.RequestUpdatesExTaskCall
import com.huawei.location.base.activity.callback.ARCallback
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo
import app.dialogs.DialogListener
import app.rx.RxRegistry as Disposables
import okhttp3.OkHttpClient
import okhttp3.Protocol as HttpProtocol
import httpconfig.ClientConfig
import httprequest.RequestSpec
import interceptors.CountingInterceptor
import interceptors.ModeInterceptor
import io.realm.Realm
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import jp.co.valvilio.sdtd.analytics.AnalyticsManager2
import jp.co.valvilio.sdtd.analytics.RetryTask
import com.huawei.location.lite.common.log.LogConsole as LocationLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import motion.MotionState
import nlp.NlpCallback
import nlp.NlpResultCallback
import nlprequest.LocationRequestTask
import app.handlers.MemberCardPresenter
import app.handlers.SmartShoppingStarter as NfcSettingsPresenter
import app.handlers.ShoppingSessionController as ServiceLocator
import app.handlers.SmartShoppingCartPresenter
import app.handlers.SmartShoppingPurchaseCallback
import com.prirenia.members.sharedobjects.ShopActionTask
import app.handlers.SwipeDeleteCallback
import app.handlers.UcsCredential
import androidx.profileinstaller.ProfileInstaller
import provider.ProviderBridge
import recorder.RequestRecorder
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import scan.ScanFragment as ScanCallback
import app.fragments.CoinExchangeFormFragment
import app.fragments.SplashFragment
import app.fragments.TPointCooperationFragment
import com.prirenia.members.activities.MainActivity
import app.fragments.BarcodeReaderFragment as ScannerFragment
import app.fragments.SignUpBrowserFragment
import setup.HttpSetup
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import app.callbacks.AdjustHelper
import app.callbacks.Analytics

// One callback object serving many owners; mode selects the behaviour and target holds the owner.
class DispatchingCallback : NlpCallback, DialogListener, ARCallback, Response.ErrorListener, ProfileInstaller.DiagnosticsCallback,
    OnFailureListener, OnSuccessListener<Any>, Function<Any, Any?>, Consumer<Any?> {
    /**
     * Fixed at construction, except that create() overwrites it with 4. It picks the branch in
     * onDialogResult, apply, accept, the scan-session methods and the location-router callbacks.
     */
    @JvmField
    var mode: Int = 0
    /**
     * Untyped receiver for every callback. Each method casts it to the type its mode expects, such
     * as a Bundle, Handler, fragment, latch, set, comparator or HTTP client.
     */
    @JvmField
    var target: Any? = null

    /**
     * Mode 4 builds an HTTP client into target. Mode 25 gets a one-count latch, which onSuccess or
     * onFailure releases. Every other mode gets an empty LinkedHashSet, which accept fills in
     * insertion order without duplicates for mode 28.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            4 -> {
                // prepare() runs before create(); create() then sets mode to 4 again and stores
                // the built client in target.
                HttpSetup.prepare()
                create(ClientConfig())
            }
            25 -> target = CountDownLatch(1)
            else -> target = LinkedHashSet<Any?>()
        }
    }

    /**
     * Leaves target null, so it must be assigned before any callback that casts it; the Context
     * constructor does exactly that for its inner object.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * The outer object's target is an inner mode-15 callback, and that inner object holds the
     * context only through a WeakReference. broadcastExternalEvent reads its target in that shape,
     * so it works on the inner object.
     */
    constructor(context: Context) {
        mode = 29
        val inner = DispatchingCallback(15, false)
        inner.target = WeakReference(context)
        target = inner
    }

    /**
     * A null bundle is replaced by an empty one, so the safe accessors and toString always have a
     * Bundle to work on.
     */
    constructor(bundle: Bundle?) {
        this.mode = 5
        this.target = bundle ?: Bundle()
    }

    /**
     * create() sets both mode (4) and target (the client), so this ends in the same state as the
     * mode-4 constructor, except that HttpSetup.prepare() is not called.
     */
    constructor(config: ClientConfig) {
        create(config)
    }

    /**
     * General pairing used by most owners: the mode decides how each callback will cast this
     * target.
     */
    constructor(o: Any?, mode: Int) {
        this.mode = mode
        this.target = o
    }

    private fun ignoreChangeDetailsCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreScanMenuCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreWebViewCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreConfirmDialogCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreHandlerCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreServiceLocatorCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreSessionResetCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreSwipeDeleteCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreCartHandlerCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreCartSessionCancel(requestCode: Int, bundle: Bundle?) {
    }

    private fun ignoreNfcSettingsCancel(requestCode: Int, bundle: Bundle?) {
    }

    /**
     * Mode 11 reaches the fragment through a CameraCallback target and every other mode through a
     * ScanCallback. Both paths assume the fragment is a ScannerFragment and only clear
     * flashEnabled, whereas restartSession also resumes the presenter.
     */
    fun disableSession() {
        when (mode) {
            11 -> {
                val fragment: ScannerFragment = (target as CameraCallback).fragment as ScannerFragment
                fragment.flashEnabled = false
            }
            else -> {
                val fragment: ScannerFragment = (target as ScanCallback).fragment as ScannerFragment
                fragment.flashEnabled = false
            }
        }
    }

    /**
     * Any throwable, including a target that is not a Bundle, is logged and swallowed, so the
     * caller gets no signal that the value was not stored.
     */
    fun putLocationSource(source: Int) {
        try {
            (target as Bundle).putInt("LocationSource", source)
        } catch (t: Throwable) {
            LocationLog.e("SafeBundle", StringBuilder("putInt exception: ").append(t.message).toString())
        }
    }

    /**
     * Returns early when updatesRequest is null, before locking or recording. Otherwise it asks
     * the ProviderBridge target for native network updates and falls back to
     * requestLocationFallback when reflection-style errors occur. The request is recorded at the
     * end.
     */
    fun requestLocation(request: LocationRequestTask) {
        if (request.updatesRequest == null) {
            LocationLog.i("NLPProvider", "locationRequest is invalid")
            return
        }
        // Runs before the null checks on the inner request and callback, so getLocationRequest()
        // is called here on any non-null updatesRequest.
        LocationLog.i("NLPProvider", "requestLocation, LocationRequest is " + request.updatesRequest.getLocationRequest().toString())
        val nativeProvider: ProviderBridge = target as ProviderBridge
        val requestLocationUpdatesRequest: RequestLocationUpdatesRequest? = request.updatesRequest
        val resultCallback: NlpResultCallback? = request.callback
        // Holding the bridge's monitor means two requests through the same ProviderBridge never
        // reach the native or fallback calls at the same time.
        synchronized(nativeProvider) {
            // stays null when the request went out or no provider fits the priority
            var message: String? = "requestLocationFromNative, illegal argument"
            // If either the inner request or the callback is null, message keeps its
            // illegal-argument text and is logged at the end of the block.
            if (requestLocationUpdatesRequest != null && resultCallback != null) {
                val locationRequest: LocationRequest? = requestLocationUpdatesRequest.getLocationRequest()
                if (locationRequest != null) {
                    message = null
                    val priority = locationRequest.getPriority()
                    // Only these four priority values map to the "network" provider. Any other
                    // value gives an empty provider, so nothing is requested and nothing is
                    // logged, because message is already null. For example, a priority of 105 ends
                    // silently.
                    val provider = if (priority != 100 && priority != 102 && priority != 104 && priority != 300) {
                        ""
                    } else {
                        "network"
                    }
                    if (!TextUtils.isEmpty(provider)) {
                        // Taking the minimum against the type's maximum returns the value
                        // unchanged: an interval of 5000 stays 5000 and a displacement of 10.0
                        // stays 10.0. These are passed as minimum time and minimum distance.
                        val min = Math.min(locationRequest.getInterval(), Long.MAX_VALUE)
                        val min2 = Math.min(locationRequest.getSmallestDisplacement(), Float.MAX_VALUE)
                        var useFallback = false
                        // The five reflection-style exceptions switch to the fallback with the
                        // same provider, interval and distance. SecurityException and any other
                        // exception only set message, which is logged, and no fallback is tried.
                        try {
                            nativeProvider.requestLocationByNative(resultCallback, locationRequest, provider, min, min2)
                        } catch (e: ClassNotFoundException) {
                            LocationLog.e("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException")
                            useFallback = true
                        } catch (e: IllegalAccessException) {
                            LocationLog.e("NativeNetworkProvider", "requestLocationByNative IllegalAccessException")
                            useFallback = true
                        } catch (e: InstantiationException) {
                            LocationLog.e("NativeNetworkProvider", "requestLocationByNative InstantiationException")
                            useFallback = true
                        } catch (e: NoSuchMethodException) {
                            LocationLog.e("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException")
                            useFallback = true
                        } catch (e: InvocationTargetException) {
                            LocationLog.e("NativeNetworkProvider", "requestLocationByNative InvocationTargetException")
                            useFallback = true
                        } catch (e: SecurityException) {
                            message = "requestLocationByNative SecurityException"
                        } catch (e: Exception) {
                            message = "requestLocationByNative other exception"
                        }
                        if (useFallback) {
                            nativeProvider.requestLocationFallback(provider, min, min2, resultCallback)
                        }
                    }
                }
            }
            if (message != null) {
                LocationLog.e("NativeNetworkProvider", message)
            }
        }

        // Runs after the lock is released, and even when the request was rejected or failed, as
        // long as updatesRequest was non-null.
        RequestRecorder.getInstance().record(request.updatesRequest)
    }

    /**
     * Mode 27 adapts a two-element array to the BiFunction in target. For example, arrayOf(a, b)
     * becomes target.apply(a, b); a null element throws through !!. Other modes sort the given
     * list in place with the Comparator target and return that same list.
     */
    override fun apply(obj: Any): Any? {
        return when (mode) {
            27 -> {
                obj as Array<Any?>
                if (obj.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got ${obj.size}")
                }
                (target as BiFunction<Any, Any, Any?>).apply(obj[0]!!, obj[1]!!)
            }
            else -> {
                val list: MutableList<Any?> = obj as MutableList<Any?>
                Collections.sort(list, this.target as Comparator<Any?>)
                list
            }
        }
    }

    /**
     * Reports success without a router round trip. The payload is the JSON of an empty updates
     * response with status 0, 0 and "success". As in onRouterResponse, mode 2 targets
     * RequestLocationUpdatesTaskCall and every other mode targets RequestUpdatesExTaskCall.
     */
    override fun onUpdatesRegistered() {
        val response: RouterResponse = RouterResponse(
            Gson().toJson(RequestLocationUpdatesResponse()),
            StatusInfo(0, 0, "success")
        )
        when (mode) {
            2 -> (target as RequestLocationUpdatesTaskCall).onComplete(response)
            else -> (target as RequestUpdatesExTaskCall).onComplete(response)
        }
    }

    /**
     * Any mode other than 28 ignores the emitted value and runs the Action held in target.
     */
    override fun accept(obj: Any?) {
        // Mode 28 is My page's onNext: it takes each load the loader started into its set.
        if (mode == 28) (target as MutableSet<Any?>).add(obj) else (target as Action).run()
    }

    /**
     * Maps each result code to its name. Code 9 and unknown codes give an empty string. Codes 6, 7
     * and 8 log at error level with serializable as the cause, so it must be a Throwable or null.
     * Every code, whatever the mode, is then passed to the ProfileInstallReceiver target.
     */
    override fun onResultReceived(resultCode: Int, serializable: Any?) {
        val str: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Ignores the code and data and logs the same message for every diagnostic.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Each mode's branch interprets which on its own. Some branches act only when which is -1,
     * some ignore it, and modes 6 and 10 forward a fixed value (2 or 5) in its place to the
     * owner's own listener.
     */
    override fun onDialogResult(requestCode: Int, which: Int, bundle: Bundle?) {
        when (mode) {
            6 -> {
                // Clears the refreshing flag before forwarding, so the listener sees the form no
                // longer refreshing.
                val changeDetailsPresenter: CoinExchangeFormFragment = target as CoinExchangeFormFragment
                changeDetailsPresenter.refreshing = false
                changeDetailsPresenter.resultListener?.onDialogResult(requestCode, 2, bundle)
            }
            8 -> {
                // A which of -2 does nothing. A value of 0 opens the reader with newInstance(1)
                // plus barcode tracking, and any other value opens newInstance(2) plus QR
                // tracking.
                if (which != -2) {
                    val screen: MainActivity = target as MainActivity
                    if (which == 0) {
                        screen.showFragment(ScannerFragment.newInstance(1))
                        Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open, R.string.open_barcode_reader)
                        AdjustHelper.trackEvent(R.string.adjust_barcode)
                    } else {
                        screen.showFragment(ScannerFragment.newInstance(2))
                        Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open, R.string.open_qr_reader)
                        AdjustHelper.trackEvent(R.string.adjust_qr_code)
                    }
                }
            }
            9 -> {
                val webScreen: SignUpBrowserFragment = target as SignUpBrowserFragment
                // -1 reloads the page, -2 marks the browser cancelled and leaves it through the
                // activity's back press, and any other value does nothing.
                if (which != -2) {
                    if (which == -1) {
                        webScreen.binding.webView.reload()
                    }
                } else {
                    webScreen.cancelled = true
                    webScreen.requireActivity().onBackPressed()
                }
            }
            10 -> {
                val confirmScreen: SplashFragment = target as SplashFragment
                confirmScreen.dialogShowing = false
                confirmScreen.listener2?.onDialogResult(requestCode, 5, bundle)
            }
            // Posts an empty message whatever button was chosen; the handler's owner decides what
            // it means.
            14 -> {
                val handler = target as Handler
                handler.sendMessage(handler.obtainMessage())
            }
            18 -> {
                // Sends message code 3 to the locator's handler regardless of which.
                val handler: Handler = (target as ServiceLocator).getHandler()
                handler.sendMessage(handler.obtainMessage(3))
            }
            19 -> {
                if (which == -1) {
                    MembersApplication.instance.getThreadPool().close()
                }
            }
            20 -> {
                // requestCode is logged for every result. The launch flag and fragment attachment
                // happen only for -1.
                UcsCredential.log(arrayOf<Any?>(requestCode))
                if (which == -1) {
                    MembersApplication.instance.hasPendingLaunch = true
                    UcsCredential.logMarker()
                    val memberCardRequest = TPointCooperationFragment()
                    (target as MemberCardPresenter).attachHost(memberCardRequest)
                }
            }
            21 -> {
                // Redraws the whole list whatever the choice, because the adapter is told that all
                // data changed.
                val swipeDeleteCallback: SwipeDeleteCallback = target as SwipeDeleteCallback
                swipeDeleteCallback.recyclerView.adapter?.notifyDataSetChanged()
            }
            22 -> {
                // Two-level target: this object's target is another DispatchingCallback, whose own
                // target is the cart presenter.
                val handler2: Handler = ((target as DispatchingCallback).target as SmartShoppingCartPresenter).getHandler()
                handler2.sendMessage(handler2.obtainMessage(1))
            }
            23 -> {
                val smartShoppingCartPresenter: SmartShoppingCartPresenter = target as SmartShoppingCartPresenter
                if (which == -1) {
                    // On -1 it loads the first stored CartSessionInfo into the presenter. The cast
                    // throws if Realm holds none. The store code is read while the Realm is still
                    // open, then the purchase call is subscribed on the io scheduler and observed
                    // on the main thread.
                    val cartApi: u_2 = MembersApplication.instance.connectivity.getApis()
                    Realm.getDefaultInstance().use { realm ->
                        smartShoppingCartPresenter.cartSession = realm.where(CartSessionInfo::class.java).findFirst() as CartSessionInfo
                        // Registering the subscription with Disposables keeps it for later
                        // disposal. Both subscriber objects receive this callback as their owner.
                        Disposables.track(
                            cartApi.e(smartShoppingCartPresenter.cartSession.getStoreCode())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ShopActionTask(this, cartApi, 20), SmartShoppingPurchaseCallback(this, 0))
                        )
                    }
                }
            }
            else -> {
                // The default branch expects an NfcSettingsPresenter target and opens the system
                // NFC settings screen only for -1.
                if (which == -1) {
                    (target as NfcSettingsPresenter).activity.startActivity(Intent("android.settings.NFC_SETTINGS"))
                }
            }
        }
    }

    /**
     * Only mode 20 reacts to a cancel, by logging an empty argument array. The listed modes and
     * every other mode do nothing.
     */
    override fun onDialogCancel(requestCode: Int, bundle: Bundle?) {
        when (mode) {
            6, 8, 9, 10, 14, 18, 19 -> {}
            20 -> {
                UcsCredential.log(arrayOf<Any?>())
            }
            else -> return
        }
    }

    override fun onRouterResponse(response: RouterResponse?) {
        when (mode) {
            2 -> (target as RequestLocationUpdatesTaskCall).doExecute(response)
            else -> (target as RequestUpdatesExTaskCall).doExecute(response)
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        // Ignores mode and the error itself. Any Volley failure resets the manager's pending
        // state.
        val analyticsManager: AnalyticsManager2 = target as AnalyticsManager2

        with(analyticsManager) {
            flushPending = false
            pendingEvents = null
            // No timer is started while a flush is in progress. Otherwise the first retry runs
            // after 60 seconds, and the timer itself is handed to the task.
            if (!flushing) {
                // retry every minute until the manager reports success
                val timer = Timer()
                timer.schedule(RetryTask(this, timer), 60000L, 60000L)
            }
        }
    }

    fun broadcastExternalEvent(eventName: String?, eventData: HashMap<String, Any>?) {
        // The target must be a WeakReference to a Context. If the context has been collected, or
        // the event name is null or empty, nothing is sent and nothing is logged.
        val context: Context? = (target as WeakReference<Context>).get()
        if (context != null && !TextUtils.isEmpty(eventName)) {
            val intent: Intent = Intent("jp.co.valvilio.sdtd.analytics.ExternalEvent")
            intent.putExtra("event-name", eventName)
            intent.putExtra("event-data", eventData)
            // LocalBroadcastManager delivers only to receivers registered in this process;
            // eventData travels as a Serializable extra and may be null.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Returns false both for an absent key and for any throwable, such as a target that is not a
     * Bundle.
     */
    fun containsKeySafe(key: String?): Boolean {
        try {
            return (target as Bundle).containsKey(key)
        } catch (t: Throwable) {
            LocationLog.w("SafeBundle", "containsKey exception. key:")
            return false
        }
    }

    /**
     * defaultValue comes back both when the key is missing and when the read throws.
     */
    fun getIntSafe(key: String?, defaultValue: Int): Int {
        try {
            return (target as Bundle).getInt(key, defaultValue)
        } catch (t: Throwable) {
            LocationLog.e("SafeBundle", StringBuilder("getInt exception: ").append(t.message).toString())
        }
        return defaultValue
    }

    /**
     * A missing key yields the Bundle's null, but a failure yields an empty string, so callers can
     * tell the two cases apart.
     */
    fun getStringSafe(key: String?): String? {
        try {
            return (target as Bundle).getString(key)
        } catch (t: Throwable) {
            LocationLog.e("SafeBundle", StringBuilder("getString exception: ").append(t.message).toString())
            return ""
        }
    }

    /**
     * Configures interceptors first and then the OkHttp client, and stores the result as target
     * with mode 4. When interceptors are enabled, they are appended after the config's list in
     * this order: ModeInterceptor(2), then a CountingInterceptor reset to 0 if requested, then
     * ModeInterceptor(0) if requested.
     */
    private fun create(config: ClientConfig) {
        mode = 4
        val client = com.huawei.location.lite.common.http.HttpClientImpl()
        val enabled = config.interceptorsEnabled
        val addTrailing = config.trailingInterceptor
        val addCounting = config.countingInterceptor
        client.interceptors = config.interceptors as ArrayList<Any?>?
        if (client.interceptors == null) {
            client.interceptors = ArrayList<Any?>(8)
        }
        config.extra
        target = client
        if (enabled) {
            val interceptors = client.interceptors
            interceptors.add(ModeInterceptor(2))
            if (addCounting) {
                val countingInterceptor = CountingInterceptor()
                countingInterceptor.count = 0
                interceptors.add(countingInterceptor)
            }
            if (addTrailing) {
                interceptors.add(ModeInterceptor(0))
            }
        }
        LocationLog.d()
        val builder = OkHttpClient.Builder()
        // Uses the connection pool held on HttpClientImpl and turns off automatic retry on
        // connection failure.
        builder.connectionPool(com.huawei.location.lite.common.http.HttpClientImpl.CONNECTION_POOL)
        builder.retryOnConnectionFailure(false)
        // same checks the HTTP client applies when protocols are set
        val protocols = Collections.unmodifiableList(Arrays.asList(HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_1))
        val protocolsCopy = ArrayList<HttpProtocol?>(protocols)
        if (!protocolsCopy.contains(HttpProtocol.H2_PRIOR_KNOWLEDGE) && !protocolsCopy.contains(HttpProtocol.HTTP_1_1)) {
            throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocolsCopy")
        }
        if (protocolsCopy.contains(HttpProtocol.H2_PRIOR_KNOWLEDGE) && protocolsCopy.size > 1) {
            throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocolsCopy")
        }
        if (protocolsCopy.contains(HttpProtocol.HTTP_1_0)) {
            throw IllegalArgumentException("protocols must not contain http/1.0: $protocolsCopy")
        }
        if (protocolsCopy.contains(null)) {
            throw IllegalArgumentException("protocols must not contain null")
        }
        protocolsCopy.remove(HttpProtocol.SPDY_3)
        builder.protocols(Collections.unmodifiableList(protocolsCopy))
        // Connect, read and write each time out after 10 seconds.
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS)
        builder.readTimeout(10000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS)
        client.okHttpClient = builder.build()
    }

    /**
     * flashEnabled (the fragment's busy flag) is cleared before the preview restarts.
     */
    fun restartSession() {
        // Picks the fragment the same way as disableSession: a CameraCallback target for mode 11,
        // a ScanCallback otherwise. It then resumes the scanner presenter after clearing the flag.
        when (mode) {
            11 -> {
                val fragment: ScannerFragment = (target as CameraCallback).fragment as ScannerFragment
                fragment.flashEnabled = false
                fragment.scannerPresenter.resume()
            }
            else -> {
                val fragment: ScannerFragment = (target as ScanCallback).fragment as ScannerFragment
                fragment.flashEnabled = false
                fragment.scannerPresenter.resume()
            }
        }
    }

    /**
     * target must already be the HttpClientImpl built by create(). Each call wraps the request in
     * a new HttpCall bound to that client.
     */
    fun createHttpRequest(httpRequest: RequestSpec): com.huawei.location.lite.common.http.HttpCall {
        return com.huawei.location.lite.common.http.HttpCall(httpRequest, target as com.huawei.location.lite.common.http.HttpClientImpl)
    }

    /**
     * Stores the first probable activity's type in the MotionState target. If that type is 2 and a
     * second entry exists, the second entry's type wins. For example, [2, 7] stores 7 and [3, 2]
     * stores 3. A null or empty list leaves the state unchanged.
     */
    override fun onActivityRecognition(activityRecognitionResult: ActivityRecognitionResult?) {
        LocationLog.i("SDMSupportManager", "onActivityRecognition")
        if (activityRecognitionResult != null && activityRecognitionResult.getProbableActivities() != null && activityRecognitionResult.getProbableActivities().size > 0) {
            val detectedActivity: DetectedActivity? = activityRecognitionResult.getProbableActivities()[0]
            val motionState = target as MotionState
            if (detectedActivity != null) {
                motionState.activityType = detectedActivity.getType()
            }
            if (motionState.activityType == 2 && activityRecognitionResult.getProbableActivities().size > 1) {
                val detectedActivity2: DetectedActivity? = activityRecognitionResult.getProbableActivities()[1]
                if (detectedActivity != null) {
                    motionState.activityType = detectedActivity2!!.getType()
                }
            }
        }
    }

    /**
     * Success and failure both release the one-count latch from the mode-25 constructor, so a
     * waiter wakes on either outcome; the exception is dropped.
     */
    override fun onFailure(exc: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * The result value is discarded; only the latch is counted down.
     */
    override fun onSuccess(obj: Any) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Only mode 5 prints the wrapped Bundle, and a throwable while printing falls back to
     * missingText(). Every other mode uses the default object text.
     */
    override fun toString(): String {
        when (mode) {
            5 -> {
                return try {
                    (target as Bundle).toString()
                } catch (t: Throwable) {
                    LocationLog.w("SafeBundle", "toString exception.")
                    missingText()
                }
            }
            else -> return super.toString()
        }
    }

    // Hands back null through an unchecked cast when the bundle cannot be printed.
    @Suppress("UNCHECKED_CAST")
    private fun <T> missingText(): T = null as T
}
