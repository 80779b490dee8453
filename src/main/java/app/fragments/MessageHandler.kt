/*
 * Routes Android Handler messages to a weakly held BaseFragment, MainActivity or ModalActivity,
 * chosen by which constructor built it. While paused is set, handleMessage copies each incoming
 * message into pending, and flushPending later re-sends them in arrival order. Otherwise dispatch
 * branches on targetType and then on msg.what. For MainActivity, message 1 builds the fragment
 * navigator and menu once. Other codes show error dialogs, open links from push or URL-scheme
 * data, or start Rx requests whose results go to callback objects on the main thread.
 */
package app.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.prirenia.members.MembersApplication
import com.prirenia.members.R
import com.prirenia.members.activities.MainActivity
import com.prirenia.members.activities.ModalActivity
import com.prirenia.members.sharedobjects.SessionStore
import app.fragment.concatThree
import app.fragment.concatTwo
import app.api.ServiceResultHandler
import app.callbacks.AdjustHelper
import app.callbacks.DialogResultListener
import app.callbacks.MainActivityTask
import app.callbacks.UrlUtils
import app.handlers.MainActivityCallback
import app.handlers.UcsCredential
import app.menu.CampaignClickHandler
import app.menu.ModalResultListener
import app.menu.NewsClickHandler
import app.util3.AppHelper
import api.calls.ShopSearchCall
import credential.SessionCookies
import app.rx.RxRegistry
import session.SessionHelper
import org.json.JSONArray
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.net.URI
import java.util.Stack
import java.util.Vector

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 専用のHandler
 */
class MessageHandler : Handler {

    /**
     * Weak so the handler never keeps a destroyed fragment or activity alive; once it is
     * collected, get() returns null and dispatch drops the message.
     */
    lateinit var fragmentRef: WeakReference<Any?>
    /**
     * 0 means a BaseFragment target and 1 a MainActivity; dispatch treats every other value, set
     * to 2 by the ModalActivity constructor, as a ModalActivity.
     */
    var targetType = 0

    /**
     * Leaves fragmentRef unset, so it must be assigned before any message reaches dispatch, or the
     * lateinit read throws.
     */
    constructor()

    /**
     * Each constructor stores its target weakly and sets the matching targetType used by dispatch.
     */
    constructor(fragment: BaseFragment) {
        targetType = 0
        fragmentRef = WeakReference(fragment)
    }

    constructor(mainActivity: MainActivity) {
        targetType = 1
        fragmentRef = WeakReference(mainActivity)
    }

    constructor(modalActivity: ModalActivity){
        targetType = 2
        fragmentRef = WeakReference(modalActivity)
    }

    /**
     * While true, handleMessage queues messages instead of dispatching them; flushPending clears
     * it.
     */
    @JvmField
    var paused = false
    /**
     * Vector is synchronized, so adds from handleMessage and removals in flushPending do not
     * corrupt the list.
     */
    val pending = Vector<Message>()

    /**
     * Clears paused first so the re-sent messages are dispatched when they come back through
     * handleMessage rather than queued again.
     */
    fun flushPending() {
        paused = false
        // Takes from the front each time, so messages go out in the order they were queued:
        // pending [A, B] is sent as A, then B.
        while ((pending.size) > 0) {
            val msg = pending.elementAt(0)
            pending.removeElementAt(0)
            sendMessage(msg)
        }
    }

    /**
     * Runs on the handler's looper thread and either queues or dispatches each message, depending
     * on paused.
     */
    override fun handleMessage(msg: Message) {
        if (paused) {
            // A copy is queued because the looper recycles the original Message once handleMessage
            // returns, which would wipe its what and data.
            val m = Message()
            m.copyFrom(msg)
            pending.add(m)
        } else {
            dispatch(msg)
        }
    }

    /**
     * A target that has already been collected ends handling at once, and msg.what values with no
     * branch, such as 7 for MainActivity, are ignored.
     */
    fun dispatch(msg: Message) {
        when (targetType) {
            // Fragment targets get the whole message, with no filtering by what.
            0 -> (fragmentRef.get() as BaseFragment?)?.handleMessage(msg)
            1 -> {
                // Returns quietly if the activity is gone or the reference holds another type.
                val act = fragmentRef.get() as MainActivity? ?: return
                when (msg.what) {
                    1 -> {
                        // The null check makes message 1 build the navigator only once per
                        // activity; later 1s do nothing.
                        if (act.fragmentNavigator == null) {
                            act.toolbarHelper.registerListeners()

                            // ナビゲータ準備
                            val scheduler = (MembersApplication.instance.scheduler)
                            // Clears the whole back stack of the scheduler's fragment manager
                            // before a new navigator takes it over.
                            val fragmentManager = scheduler.fragmentManager as FragmentManager?
                            fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            // The navigator is built on the same fragment manager, which this cast
                            // requires to be non-null, and the activity is stored on it in two
                            // fields.
                            val nav = m7.c_2(scheduler.fragmentManager as FragmentManager)
                            act.fragmentNavigator = nav
                            nav.b = act
                            nav.a = act
                            val bundle = Bundle()
                            // Throws if no activity was stored, because the navigator needs a root
                            // fragment or listener.
                            if (nav.a == null) {
                                throw IndexOutOfBoundsException("Either a root fragment(s) needs to be set, or a fragment listener")
                            }
                            val stacks = nav.e
                            // Reads from a freshly made Bundle, so getInt falls back to 0 and
                            // getString yields null.
                            nav.f = bundle.getInt(m7.c_2.k, 0)
                            val currentTag = bundle.getString(m7.c_2.m)
                            if (currentTag != null) {
                                nav.g = nav.e(currentTag)
                            }

                            // 保存状態からスタックを復元する
                            var restored = false
                            // Any exception while parsing, such as a missing or malformed saved
                            // string, skips the rest of the try and leaves restored false, so the
                            // stacks are rebuilt below.
                            try {
                                val array = JSONArray(bundle.getString(m7.c_2.n))
                                for (i in 0 until array.length()) {
                                    val jsonArray = array.getJSONArray(i)
                                    // Each saved inner array becomes one tag stack; empty strings
                                    // and the text null in any case are dropped, so ["home",
                                    // "NULL", ""] yields a stack holding only home.
                                    val stack = Stack<String>()
                                    (0 until jsonArray.length())
                                        .map { jsonArray.getString(it) }
                                        .filter { !it.isNullOrEmpty() && !"null".equals(it, ignoreCase = true) }
                                        .filterNotNull()
                                        .forEach { stack.add(it) }
                                    stacks.add(stack)
                                }
                                val index = bundle.getInt(m7.c_2.l)
                                // A saved index is applied only if it is in 0..19; 25, for
                                // example, leaves the current value in place.
                                if (index in 0..19) {
                                    nav.d = index
                                }
                                restored = true
                            } catch (e: Throwable) {
                                // 復元できない場合は下で初期化する
                            }

                            // Fallback: resets the current tag and selection, then makes one empty
                            // stack per entry in MainActivity.TAB_ROOTS.
                            if (!restored) {
                                // スタックを初期状態から作り直す
                                nav.f = 0
                                nav.g = null
                                stacks.clear()
                                stacks.clear()
                                for (i in 0 until MainActivity.TAB_ROOTS.size) {
                                    stacks.add(Stack())
                                }
                                nav.d = 0
                                if (stacks.size < 0) {
                                    throw IndexOutOfBoundsException("Starting index cannot be larger than the number of stacks")
                                }
                                nav.d = 0
                                val navFragmentManager = nav.j
                                // Every fragment already in the navigator's manager is removed in
                                // a single transaction, and its tag is dropped from the tag map so
                                // the map keeps no stale entries.
                                val fragments = navFragmentManager.fragments.filterNotNull()
                                val tags = nav.i
                                if (fragments.isNotEmpty()) {
                                    val removeTransaction = navFragmentManager.beginTransaction()
                                    for (fragment in fragments) {
                                        val tag = fragment.tag
                                        if (tag != null) {
                                            tags.remove(tag)
                                        }
                                        removeTransaction.remove(fragment)
                                    }
                                    removeTransaction.commit()
                                }
                                // Dialogs belong to the current fragment's child manager when that
                                // fragment is added; otherwise the navigator's own manager is
                                // searched. Each DialogFragment found is dismissed.
                                val currentFrag = nav.d()
                                val childFragmentManager = if (currentFrag != null && currentFrag.isAdded) {
                                    currentFrag.childFragmentManager
                                } else {
                                    navFragmentManager
                                }
                                for (fragment in childFragmentManager.fragments) {
                                    if (fragment is DialogFragment) {
                                        fragment.dismiss()
                                    }
                                }
                                // The fragment for index 0 gets a tag, is pushed onto stack 0, is
                                // recorded weakly in the tag map, and is added to R.id.root; the
                                // transaction commits after these steps.
                                val addTransaction = navFragmentManager.beginTransaction()
                                nav.d = 0
                                val rootFragment = nav.f(0)
                                val rootTag = nav.c(rootFragment)
                                stacks[nav.d].push(rootTag)
                                tags[rootTag] = WeakReference<Fragment>(rootFragment)
                                addTransaction.add(R.id.root, rootFragment, rootTag)
                                nav.g = rootFragment
                                nav.d = 0
                                addTransaction.commit()
                                if (nav.b != null) {
                                    nav.d()
                                }
                            }

                            // The member sid comes from the stored login, or is an empty string
                            // when there is no login or its sid is null or empty.
                            val loginModel = MembersApplication.getSharedObjects().ecaLogin
                            val sid = if (loginModel != null && !TextUtils.isEmpty(loginModel.memberSid)) loginModel.memberSid else ""
                            // The drawer is unlocked and the menu built only after navigation is
                            // ready.
                            act.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                            act.buildMenu()

                            // Sends one tracking event through AdjustHelper, with the sid stored
                            // under the key from the adjust_param_sid resource.
                            val params = HashMap<String, String>()
                            params[act.getString(R.string.adjust_param_sid)] = sid
                            AdjustHelper.trackEventWithParams(params)
                        }
                    }
                    // Error message: missing title or text default to empty strings, and any
                    // progress indicator is hidden first.
                    100 -> {
                        val bundle = msg.data
                        val title = bundle.getString("com.prirenia.members.ERROR_TITLE_KEY", "")
                        val message = bundle.getString("com.prirenia.members.ERROR_MESSAGE_KEY", "")
                        val pendingId = MainActivity.PENDING_SHOP_ID

                        val scheduler = MembersApplication.instance.scheduler
                        scheduler.hideProgress()

                        // The flag is set before the dialog is shown, so further error messages
                        // produce no new dialog while it stays true.
                        if (!act.errorDialogShown) {
                            act.errorDialogShown = true
                            AppHelper.showConfirmDialog(act, title, message, R.string.dialog_negative_close,DialogResultListener(act, 9))
                        }
                    }
                    // Only records that modal screens may now be opened.
                    2 -> act.modalAllowed = true
                    // Push notification data. The bundle's type field picks the action: 1 coupons,
                    // 2 campaigns, 3 a shop search, B a link.
                    3 -> {
                        val messageBundle = msg.data
                        val messageType = messageBundle.getString("PUSH_SEARCH_TYPE")
                        val messageNo = messageBundle.getString("PUSH_SEARCH_NO")
                        val messageTitle = messageBundle.getString("PUSH_SEARCH_TITLE")
                        val messageLinkUrl = messageBundle.getString("PUSH_SEARCH_LINK_URL")
                        val messageLinkUrlParameter = messageBundle.getString("PUSH_SEARCH_LINK_URL_PARAMETER")
                        val methodType = messageBundle.getString("PUSH_SEARCH_LINK_METHOD_TYPE")
                        val displayType = messageBundle.getString("PUSH_SEARCH_LINK_DISPLAY_TYPE")
                        val pendingId = MainActivity.PENDING_SHOP_ID
                        val apiConnector = MembersApplication.instance.connectivity.getApis()

                        // The non-null assertion throws if the push bundle has no type.
                        if (messageType!! == "1") {

                            // Each chain runs its request on the io scheduler and delivers results
                            // on the main thread, so the subscribe handlers can touch UI. It is
                            // registered with RxRegistry.
                            val observable = apiConnector.getCouponList()
                            RxRegistry.register(observable
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(MainActivityCallback(act, 4))
                                    .doFinally(MainActivityCallback(act, 6))
                                    .subscribe(CampaignClickHandler(act, messageNo, messageType, 0),ServiceResultHandler(4)))
                        } else if (messageType == "2") {

                            val observable = apiConnector.getCampaignList()
                            RxRegistry.register(observable
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(MainActivityCallback(act, 7))
                                    .doFinally(MainActivityCallback(act, 8))
                                    .subscribe(CampaignClickHandler(act, messageNo, messageType, 1),ServiceResultHandler(5)))
                        } else if (messageType == "3") {
                            // defer builds the search call only at subscription, which subscribeOn
                            // places on the io thread.
                            val observable = Observable.defer(ShopSearchCall(apiConnector, messageNo, 0) as Callable<ObservableSource<Any>>)
                            RxRegistry.register(observable
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(MainActivityCallback(act, 9))
                                    .doFinally(MainActivityCallback(act, 10))
                                    .subscribe(NewsClickHandler(act, messageType, 2),ServiceResultHandler(3)))
                        } else if (messageType == "B") {
                            // Web links open by display type; point links open the shop flyer; any
                            // other link is only logged.
                            if (UrlUtils.isWebUrl(messageLinkUrl)) {

                                // Only display types 2, opened through UrlUtils.openUrl, and 1,
                                // shown in-app, are handled; any other value does nothing.
                                when (displayType) {

                                    "2" -> {
                                        // A bad URL or a null link throws here, the exception is
                                        // printed, and no page opens.
                                        try {
                                            // URL文字列からホストを取得する
                                            val uri = URI(messageLinkUrl!!)
                                            val sess_auth = MembersApplication.instance.userSession

                                            // セッションが準備できているか
                                            val isValid = sess_auth.isSessionReady

                                            // スキームとホストが公式サイトのURLと一致するか
                                            val officialUri = URI("https://www.retailer.example/")
                                            // Session data is added only when the link's scheme
                                            // and host both match the official site's, ignoring
                                            // case.
                                            val isSessionUrl = officialUri.scheme.equals(uri.scheme, ignoreCase = true) &&
                                                    officialUri.host.equals(uri.host, ignoreCase = true)

                                            // A link parameter is appended after a question mark:
                                            // link /p with parameter a=1 becomes /p?a=1.
                                            var linkUrl: String = messageLinkUrl
                                            if (!TextUtils.isEmpty(messageLinkUrlParameter)) {
                                                linkUrl = messageLinkUrl + "?" + messageLinkUrlParameter
                                            }

                                            // With no ready session, or for other hosts, the link
                                            // is opened without session values.
                                            if (isValid && isSessionUrl) {
                                                // セッションID追加

                                                val sess = sess_auth.store as SessionStore

                                                val sessionId = sess.sessionId
                                                val authKey = sess.customerCode
                                                var sessionKey = sess.memberSid
                                                // The member sid is encoded by SessionHelper before
                                                // use as sessionkey.
                                                sessionKey = SessionHelper.encodeSessionKey(sessionKey)

                                                // Replaces characters that clash in URLs: +, / and =
                                                // become -p, -s and -e, so ab+c/d= becomes
                                                // ab-pc-sd-e.
                                                val encodedSessionCookie = sessionId?.replace("\\+".toRegex(), "-p")?.replace("/", "-s")?.replace("=", "-e")
                                                // A builder holding only query parameters renders as
                                                // ?PHPSESSID=…&auth_key=…&sessionkey=…, with each
                                                // value percent-encoded.
                                                val uriBuilder = Uri.Builder()
                                                uriBuilder.appendQueryParameter("PHPSESSID", encodedSessionCookie)
                                                uriBuilder.appendQueryParameter("auth_key", authKey)
                                                uriBuilder.appendQueryParameter("sessionkey", sessionKey)
                                                var paramStr = uriBuilder.build().toString()

                                                // When the link already has a query, the leading
                                                // question mark becomes an ampersand so the session
                                                // values join it.
                                                if (!TextUtils.isEmpty(messageLinkUrlParameter)) {
                                                    // URLにパラメーターがあるときだけ
                                                    paramStr = paramStr.replace("?", "&")
                                                }

                                                // Example: /p?a=1 plus
                                                // &PHPSESSID=x&auth_key=y&sessionkey=z gives
                                                // /p?a=1&PHPSESSID=x&auth_key=y&sessionkey=z.
                                                val newUrl = linkUrl + paramStr
                                                app.util.UrlUtils.openUrl(act,newUrl, MainActivityCallback(act, 5),NoopFinishListener(2))
                                            } else {
                                                // 何もせずに開く
                                                app.util.UrlUtils.openUrl(act,linkUrl, MainActivityCallback(act, 5),NoopFinishListener(2))
                                            }
                                        } catch (e: Exception) {
                                            // Failures are only printed; the user sees nothing.
                                            e.printStackTrace()
                                        }

                                    }

                                    "1" -> {
                                        var destFragment: BrowserFragment

                                        // The method type must be present or the assertion throws.
                                        // Any value other than 2 opens the URL with its parameters
                                        // in the query string, while 2 sends them through
                                        // newPostInstance as a map.
                                        if (methodType!! != "2")
                                            destFragment = BrowserFragment.newInstance(messageTitle, if (!TextUtils.isEmpty(messageLinkUrlParameter))
                                                concatThree(messageLinkUrl, "?", messageLinkUrlParameter)
                                            else
                                                messageLinkUrl, null)
                                        else {
                                            // パラメータをMap配列にして渡す
                                            var params: HashMap<String, String>?
                                            if (!TextUtils.isEmpty(messageLinkUrlParameter)) {
                                                params = HashMap()
                                                // Pairs are split on & and then on =, and only exact
                                                // key=value pairs are kept: a=1&b&c=1=2&d= yields
                                                // just {a=1}, since dropLastWhile trims trailing
                                                // empties.
                                                val paramsArray = messageLinkUrlParameter!!.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                                for (param in paramsArray) {
                                                    val paramRecord = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                                    if (paramRecord.size == 2)
                                                        params[paramRecord[0]] = paramRecord[1]
                                                }
                                            } else {
                                                params = null
                                            }

                                            destFragment = BrowserFragment.newPostInstance(messageTitle, messageLinkUrl, params)
                                        }

                                        // The browser fragment is flagged to clear cookies, and
                                        // SessionCookies is updated for the link, before the
                                        // fragment is handed to the activity.
                                        destFragment.shouldClearCookies = true
                                        SessionCookies.updateCookies(messageLinkUrl, true)
                                        act.observeFragmentStream(destFragment)
                                    }
                                }

                            } else if (UrlUtils.isPointUrl(messageLinkUrl)) {
                                // Point links skip the browser paths and open the shop flyer.
                                act.openShopFlyer()
                            } else {
                                UcsCredential.logDebug(messageLinkUrl)
                            }
                        }
                    }
                    // URL-scheme coupon link: a null or empty id only logs a warning; otherwise
                    // the coupon list is fetched and passed with the id to NewsClickHandler.
                    4 -> {
                        val messageBundle = msg.data
                        val couponId = messageBundle.getString("URL_SCHEME_COUPON_ID")
                        val pendingId = MainActivity.PENDING_SHOP_ID

                        if (TextUtils.isEmpty(couponId)) {
                            UcsCredential.logWarning()
                        } else {

                            val apiConnector = MembersApplication.instance.connectivity.getApis()
                            val observable = apiConnector.getCouponList()
                            RxRegistry.register(observable
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(MainActivityCallback(act, 1))
                                    .doFinally(MainActivityCallback(act, 2))
                                    .subscribe(NewsClickHandler(act, couponId, 1),ServiceResultHandler(2)))
                        }
                    }
                    // URL-scheme news link: same guard, then a deferred shop search in mode 0 for
                    // that id.
                    5 -> {
                        val messageBundle = msg.data
                        val newsId = messageBundle.getString("URL_SCHEME_NEWS_ID")
                        val pendingId = MainActivity.PENDING_SHOP_ID
                        if (TextUtils.isEmpty(newsId)) {
                            UcsCredential.logWarning()
                        } else {
                            val apiConnector = MembersApplication.instance.connectivity.getApis()
                            val observable = Observable.defer(ShopSearchCall(apiConnector, newsId, 0) as Callable<ObservableSource<Any>>)
                            RxRegistry.register(observable
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(MainActivityCallback(act, 20))
                                    .doFinally(MainActivityCallback(act, 21))
                                    .subscribe(NewsClickHandler(act, newsId, 0),ServiceResultHandler(1)))
                        }
                    }
                    // URL-scheme campaign link: same guard, then a shop search in mode 1, whose
                    // result goes to a MainActivityCallback.
                    6 -> {
                        val messageBundle = msg.data
                        val campaignId = messageBundle.getString("URL_SCHEME_CAMPAIGN_ID")
                        val pendingId = MainActivity.PENDING_SHOP_ID
                        if (TextUtils.isEmpty(campaignId)) {
                            UcsCredential.logWarning()
                        } else {
                            val apiConnector = MembersApplication.instance.connectivity.getApis()
                            val observable = Observable.defer(ShopSearchCall(apiConnector, campaignId, 1) as Callable<ObservableSource<Any>>)
                            RxRegistry.register(observable
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(MainActivityCallback(act, 16))
                                    .doFinally(MainActivityCallback(act, 18))
                                    .subscribe(MainActivityCallback(act, 19),ServiceResultHandler(11)))
                        }
                    }
                    8 -> {
                        val messageBundle = msg.data
                        val shopId = messageBundle.getString("URL_SCHEME_SHOP_ID")
                        val pendingId = MainActivity.PENDING_SHOP_ID
                        // The shop id is appended directly after code= in the detail URL and shown
                        // in an in-app browser fragment.
                        val url = concatTwo("https://search.retailer.example/e_app/spot/detail?code=", shopId)
                        act.showFragment(BrowserFragment.newInstance(act.getString(R.string.deep_link_shop_title), url, null))
                    }
                    // Opens the fixed shop flyer page in an in-app browser fragment.
                    9 -> {
                        val pendingId = MainActivity.PENDING_SHOP_ID
                        val shopFlyerUrl = "https://my.retailer-members.example/app/inc/shop/my_shop_flyer.php"
                        act.showFragment(BrowserFragment.newInstance(act.getString(R.string.deep_link_shop_title), shopFlyerUrl, null))
                    }
                    // Point detail needs a ready session and a stored shop code; otherwise
                    // AppHelper.runIfNotTemporaryMember is handed a MainActivityTask for the
                    // scheduler's current activity.
                    10 -> {
                        val pendingId = MainActivity.PENDING_SHOP_ID
                        val mGApplication = MembersApplication.instance
                        val sess_auth = mGApplication.userSession
                        val sess = sess_auth.store as SessionStore
                        val registeredShopName = sess.myshopCode
                        // The cast throws if the scheduler's current activity is not a
                        // MainActivity.
                        val manager = (mGApplication.scheduler.currentActivity as AppCompatActivity) as MainActivity
                        if (sess_auth.isSessionReady && registeredShopName != null) {
                            act.showFragment(PointDetailFragment())
                        } else {
                            AppHelper.runIfNotTemporaryMember(manager, MainActivityTask(manager, 4))
                        }
                    }
                }
            }
            else -> {
                // Modal targets handle only error message 100.
                val act = fragmentRef.get() as ModalActivity? ?: return
                when (msg.what) {
                    100 -> {
                        val bundle = msg.data
                        val title = bundle.getString("com.prirenia.members.ERROR_TITLE_KEY", "")
                        val message = bundle.getString("com.prirenia.members.ERROR_MESSAGE_KEY", "")
                        // The button label is a string resource id and defaults to the close
                        // label.
                        val buttonText = bundle.getInt("com.prirenia.members.ERROR_BUTTON_TEXT_KEY", R.string.dialog_negative_close)

                        // The flag is set before showing, so while it stays true further errors
                        // show no second dialog.
                        if (act.dispatchEnabled == false) {
                            act.dispatchEnabled = true
                            AppHelper.showConfirmDialog(act, title, message, buttonText, ModalResultListener(act, 1))
                        }
                    }
                }
            }
        }
    }
}
