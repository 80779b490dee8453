/*
 * Helpers for opening links, plus small byte and Rx utilities. openUrl is the main path. A
 * non-empty URL whose host matches one of the listed sites either runs a session request through
 * an Rx chain, when the user session is ready, or is rebuilt by buildTrackedUrl and handed to
 * startViewIntent. Any other URL goes straight to startViewIntent. Outside the Rx path, openUrl
 * ends by calling postDelayedCallback; on the Rx path, doFinally makes that call. The
 * little-endian helpers and subscribeFromCallable stand apart from this flow.
 */
package app.util

import app.handlers.UcsCredential

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View

import app.fragments.LoadingListener
import app.callbacks.FinishListener
import app.callbacks.SessionRefresher

import api.calls.ResponseHandler
import api.calls.ShopSearchCall

import com.prirenia.members.MembersApplication
import com.prirenia.members.sharedobjects.SessionStore

import device.DeviceInfo
import app.rx.RxRegistry

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableScalarXMap

import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.Callable

import io.reactivex.schedulers.Schedulers

object UrlUtils {
    /** Returns 2 for visible, 3 for gone and 4 for invisible or fully transparent views. */
    @JvmStatic
    fun getViewVisibilityState(view: View): Int =
        if (view.alpha == 0f && view.visibility == View.VISIBLE || view.visibility == View.INVISIBLE) 4
        else when (view.visibility) {
            // The invisible and fully transparent cases are taken by the first condition, so only
            // VISIBLE and GONE can reach this when.
            View.VISIBLE -> 2
            View.GONE -> 3
            else -> throw java.lang.IllegalArgumentException("Unknown visibility ${view.visibility}")
        }

    @JvmStatic
    fun buildTrackedUrl(url: String?, isSession: Boolean): String {
        val userSession = MembersApplication.instance.userSession
        val urlBuilder = Uri.Builder()
        try {
            val sessionUri = URI(url)
            urlBuilder.scheme(sessionUri.scheme)
            urlBuilder.encodedAuthority(sessionUri.authority)
            val query = if (TextUtils.isEmpty(sessionUri.rawQuery)) sessionUri.rawPath
            else "${sessionUri.rawPath}?${sessionUri.rawQuery}"
            val frag = if (TextUtils.isEmpty(sessionUri.rawFragment)) query
            else "$query#${sessionUri.rawFragment}"
            when {
                isSession -> {
                    urlBuilder.encodedPath("apllp")
                    urlBuilder.appendQueryParameter("_ru", frag)
                    // The cast requires the store to be a SessionStore; any other type throws
                    // ClassCastException, which this method does not catch.
                    val store = userSession.store as SessionStore
                    urlBuilder.appendQueryParameter("_st", store.jsonWebToken)
                    urlBuilder.appendQueryParameter("_sd", store.sessionId)
                    urlBuilder.appendQueryParameter("_si", store.sessionId)
                }
                else -> {
                    val path = if (frag.startsWith("/")) frag.substring(1)
                    else frag
                    urlBuilder.encodedPath(path)
                }
            }
        } catch (e: URISyntaxException) {
            UcsCredential.logError()
        }
        return urlBuilder.build().toString()
    }

    /**
     * Posts the listener's onFinish 2000 ms later on a Handler bound to the calling thread's
     * Looper, so the caller needs a Looper and a non-null listener. Java callers see this method
     * as notifyFinished.
     */
    @JvmStatic
    @JvmName("notifyFinished")
    fun postDelayedCallback(listener: FinishListener?) {
        Handler().postDelayed(listener!!::onFinish, 2000L)
    }

    @JvmStatic
    fun openUrl(
        context: Context, url: String?,
        actionListener: LoadingListener?,
        finishListener: FinishListener?,
    ) {
        // An empty or null URL goes straight to the finish callback at the end.
        if (!TextUtils.isEmpty(url)) {
            try {
                val sessionUri = URI(url)
                val isSession = MembersApplication.instance.userSession.isSessionReady
                // The member pages' sites: the shop's, the drawer's and push's (where the session cookies go), my page's.
                val isOwnSite = listOf("https://www.members-shop.example/", "https://www.retailer.example/", "https://www.shop.example/").any { URI(it).host.equals(sessionUri.host, ignoreCase = true) }

                // When a session is ready, the own-site URL is opened from the consumers once the
                // session request finishes. The loading listener is set on subscribe and cleared
                // with the finish listener via doFinally, including on dispose.
                if (isOwnSite && isSession) {
                    val sessionApi = MembersApplication.instance.connectivity.getApis()
                    val requestKey = DeviceInfo.getDeviceId()
                    // Because defer runs the ShopSearchCall callable on every subscription, each
                    // retry issues a fresh request keyed by the device id. ResponseHandler with 1
                    // sees every response, and ResponseHandler with 2 decides the retries.
                    val call = Observable.defer(ShopSearchCall(sessionApi, requestKey, 3) as Callable<ObservableSource<Any>>)
                        .doOnNext(ResponseHandler(sessionApi, 1))
                        .retryWhen(ResponseHandler(sessionApi, 2) as Function<Observable<Throwable>, ObservableSource<*>>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            actionListener?.onLoadingChanged(true)
                        }
                        .doFinally {
                            actionListener?.onLoadingChanged(false)
                            postDelayedCallback(finishListener)
                        }
                        .subscribe(
                            SessionRefresher(context, url, isSession, 0),
                            SessionRefresher(context, url, isSession, 1)
                        )
                    RxRegistry.add(call)
                    // Returning here leaves doFinally as the only place on this path that posts
                    // the finish callback.
                    return
                }
                // An own-site URL without a ready session is still rebuilt by buildTrackedUrl with
                // isSession false. Other hosts are opened unchanged.
                startViewIntent(context, if (isOwnSite) buildTrackedUrl(url, isSession) else url)
                postDelayedCallback(finishListener)
                return
            } catch (e: java.lang.Exception) {
                // A malformed URL, such as one that makes URI throw URISyntaxException, is logged
                // here, and the finish callback below still runs.
                UcsCredential.logError()
            }
        }
        postDelayedCallback(finishListener)
    }

    /**
     * Start action for view intent.
     * Failures are logged.
     * @param context context
     * @param url URL String
     */
    @JvmStatic
    fun startViewIntent(
        context: Context,
        url: String?,
    ) {
        try {
            UcsCredential.logDebug(url)
            val uri = Uri.parse(url)
            val intent = Intent("android.intent.action.VIEW", uri)
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.flags = 268566528
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            UcsCredential.logError()
        }
    }

    /**
     * @param array byte array
     * @param offset offset
     * @param value little-endian 4 bytes value (int)
     */
    @JvmStatic
    fun writeIntLe(value: Int, array: ByteArray, offset: Int) {
        // Example: 0x12345678 at offset 0 gives the bytes 78 56 34 12, which readIntLe reads back
        // as 0x12345678.
        array[offset] = (value and 0xFF).toByte()
        array[offset + 1] = (value ushr 8 and 0xFF).toByte()
        array[offset + 2] = (value ushr 16 and 0xFF).toByte()
        array[offset + 3] = (value ushr 24 and 0xFF).toByte()
    }

    /**
     * @param array byte array
     * @param offset offset
     * @return int little-endian 4 bytes value
     */
    @JvmStatic
    fun readIntLe(array: ByteArray, offset: Int): Int = (array[offset].toInt() and 0xFF) or
            ((array[offset + 1].toInt() and 0xFF) shl 8) or
            ((array[offset + 2].toInt() and 0xFF) shl 16) or
            (array[offset + 3].toInt() shl 24)

    /**
     * Subscribes [subscriber] directly when [source] is a callable, mapping its value with [mapper].
     * Returns false when [source] is not a callable.
     */
    @JvmStatic
    fun <T, R> subscribeFromCallable(
        source: ObservableSource<T>,
        subscriber: Observer<in R>,
        mapper: Function<in T, out ObservableSource<out R>>,
    ): Boolean {
        if (source !is Callable<*>) return false

        var other: ObservableSource<out R>? = null
        try {
            // A null value from the source completes the subscriber without calling the mapper.
            val t = source.call()
            if (t != null) {
                @Suppress("UNCHECKED_CAST")
                val r = mapper.apply(t as (T & Any))
                ObjectHelper.requireNonNull(r, "The mapper returned a null ObservableSource")
                other = r
            }
        } catch (e: Throwable) {
            // throwIfFatal rethrows VM-level errors. Any other error reaches the subscriber
            // through EmptyDisposable.error, which calls onSubscribe and then onError.
            Exceptions.throwIfFatal(e)
            EmptyDisposable.error(e, subscriber)
            return true
        }
        if (other == null) {
            EmptyDisposable.complete(subscriber)
            return true
        }
        // When the mapped source is itself callable, its value is taken synchronously instead of
        // subscribing to it.
        if (other is Callable<*>) {
            val u = try {
                other.call()
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                EmptyDisposable.error(e, subscriber)
                return true
            }
            if (u == null) {
                EmptyDisposable.complete(subscriber)
                return true
            }
            // A callable inner source emits its single value through a ScalarDisposable, after
            // onSubscribe.
            val parent = ObservableScalarXMap.ScalarDisposable(subscriber, u as R)
            subscriber.onSubscribe(parent)
            parent.run()
        } else {
            other.subscribe(subscriber)
        }
        // Returning true tells the caller the subscriber was already subscribed or already given a
        // terminal signal.
        return true
    }
}
