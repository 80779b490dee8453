package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View

import barcode.holders.BarcodeServices

import app.callbacks.ActionListener
import app.callbacks.FinishListener
import callbacks.OpenUrlConsumer

import checks.NullChecks

import com.prirenia.members.MembersApplication
import com.prirenia.members.sharedobjects.SessionStore

import common.LocationServiceChecker
import common.RxRegistry

import disposables.EmptyHandle

import errors.ErrorHandler

import functions.Mapper

import handlers.LoginClickHandler

import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.Callable

import logs.LogHelper

import reactive.EventObserver
import reactive.EventSource
import reactive.EventStream

import scheduler.MainScheduler

import session.SessionSourceFactory
import session.SessionStep

object UrlUtils {
    /** Returns 2 for visible, 3 for gone and 4 for invisible or fully transparent views. */
    @JvmStatic
    fun getViewVisibilityState(view: View): Int =
        if (view.alpha == 0f && view.visibility == View.VISIBLE || view.visibility == View.INVISIBLE) 4
        else when (view.visibility) {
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
            val query = if (TextUtils.isEmpty(sessionUri.query)) sessionUri.path
            else "${sessionUri.path}?${sessionUri.query}"
            val frag = if (TextUtils.isEmpty(sessionUri.fragment)) query
            else "$query#${sessionUri.fragment}"
            when {
                isSession -> {
                    urlBuilder.encodedPath("apllp")
                    urlBuilder.appendQueryParameter("_ru", frag)
                    val store = userSession.state as SessionStore
                    urlBuilder.appendQueryParameter("_st", store.sessionToken)
                    urlBuilder.appendQueryParameter("_sd", store.sessionData)
                    urlBuilder.appendQueryParameter("_si", store.sessionId)
                }
                else -> {
                    val path = if (frag.startsWith("/")) frag.substring(1)
                    else frag
                    urlBuilder.encodedPath(path)
                }
            }
        } catch (e: URISyntaxException) {
            // On a syntax error, whatever the builder holds so far is returned.
            LogHelper.error()
        }
        return urlBuilder.build().toString()
    }

    @JvmStatic
    fun postDelayedCallback(listener: FinishListener?) {
        // Handler() binds to the calling thread's Looper, so this must run on a Looper thread. A
        // null listener throws. The listener runs after 2000 ms.
        Handler().postDelayed(listener!!::run, 2000L)
    }

    @JvmStatic
    fun openUrl(
        context: Context, url: String?,
        actionListener: ActionListener?,
        finishListener: FinishListener?,
    ) {
        if (!TextUtils.isEmpty(url)) {
            try {
                val sessionUri = URI(url)
                val isSession = MembersApplication.instance.userSession.isSessionReady
                val isOwnSite = URI("https://www.members-shop.example/").host.equals(sessionUri.host, ignoreCase = true)

                // When a session is ready, the own-site URL is opened from the consumers once the
                // session request finishes. The action listener runs on subscribe, and the finish
                // listener runs via doFinally, including on dispose.
                if (isOwnSite && isSession) {
                    val sessionApi = MembersApplication.instance.repositories.sessionApi()
                    val requestKey = LocationServiceChecker.requestKey()
                    val call = EventStream.defer(SessionSourceFactory(sessionApi, requestKey, 3))
                        .doOnNext(SessionStep(sessionApi, 1))
                        .retryWhen(SessionStep(sessionApi, 2))
                        .subscribeOn(BarcodeServices.compatibilityService)
                        .observeOn(MainScheduler.mainThread())
                        .doOnSubscribe {
                            actionListener?.run()
                        }
                        .doFinally {
                            postDelayedCallback(finishListener)
                        }
                        .subscribe(
                            OpenUrlConsumer(context, url, isSession, 0),
                            OpenUrlConsumer(context, url, isSession, 1)
                        )
                    RxRegistry.add(call)
                    return
                }
                // An own-site URL reaches here only when no session is ready, so buildTrackedUrl
                // adds no session parameters.
                startViewIntent(context, if (isOwnSite) buildTrackedUrl(url, isSession) else url)
                postDelayedCallback(finishListener)
                return
            } catch (e: java.lang.Exception) {
                LogHelper.error()
            }
        }
        // Empty URLs and failures still schedule the finish listener, so every path calls it once.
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
            LogHelper.debug(url)
            val uri = Uri.parse(url)
            val intent = Intent("android.intent.action.VIEW", uri)
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.flags = 268566528
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            LogHelper.error()
        }
    }

    /**
     * @param array byte array
     * @param offset offset
     * @param value little-endian 4 bytes value (int)
     */
    @JvmStatic
    fun writeIntLe(value: Int, array: ByteArray, offset: Int) {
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
        source: EventSource<T>,
        subscriber: EventObserver<in R>,
        mapper: Mapper<in T, out EventSource<out R>>,
    ): Boolean {
        // Returns true whenever the subscriber has been handled, including by error or completion.
        if (source !is Callable<*>) return false

        var other: EventSource<out R>? = null
        try {
            val t = source.call()
            // A null value completes the subscriber without calling the mapper.
            if (t != null) {
                @Suppress("UNCHECKED_CAST")
                val r = mapper.apply(t as T)
                // A null mapper result throws here and is delivered as onError below.
                NullChecks.requireNonNull(r, "The mapper returned a null ObservableSource")
                other = r
            }
        } catch (e: Throwable) {
            // Fatal errors are rethrown rather than sent to the subscriber.
            ErrorHandler.throwIfFatal(e)
            EmptyHandle.error(e, subscriber)
            return true
        }
        if (other == null) {
            EmptyHandle.complete(subscriber)
            return true
        }
        if (other is Callable<*>) {
            val u = try {
                other.call()
            } catch (e: Throwable) {
                ErrorHandler.throwIfFatal(e)
                EmptyHandle.error(e, subscriber)
                return true
            }
            if (u == null) {
                EmptyHandle.complete(subscriber)
                return true
            }
            // A callable inner source emits its single value through LoginClickHandler, after
            // onSubscribe.
            val parent = LoginClickHandler(subscriber, u)
            subscriber.onSubscribe(parent)
            parent.run()
        } else {
            other.subscribe(subscriber)
        }
        return true
    }
}
