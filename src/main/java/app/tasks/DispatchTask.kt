/*
 * Runs one deferred action chosen by an integer selector. The constructor stores a receiver m, an
 * argument id and the selector s. When run is called, each branch casts m and id to the types it
 * expects and performs a single call or short sequence on them. The branches share no state with
 * one another except through app-wide objects reached via MembersApplication.instance. Each branch
 * depends on the creator pairing s with objects of matching types; any mismatch fails at run time
 * with a ClassCastException.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.content.res.ResourcesCompat

import app.callbacks.Analytics

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerInitializer

import api.calls.AuthCall

import com.prirenia.members.MembersApplication
import com.prirenia.members.R
import com.prirenia.members.activities.MainActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.huawei.hms.location.HWLocation
import com.huawei.hms.locationSdk.LocationCallbackDispatcher

import app.rx.RxRegistry

import app.fragments.AnnouncementWebViewClient
import app.fragments.SplashFragment

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.math.max

import app.handlers.UcsCredential
import app.handlers.ActionHandler
import app.handlers.MemberRequestCallbacks
import app.handlers.MemberCardPresenter

import com.prirenia.members.sharedobjects.AppStateStore
import com.prirenia.members.sharedobjects.AppStatusStore
import com.prirenia.members.sharedobjects.SessionStore

import session.SessionHelper

/**
 * Carries no logic of its own apart from run, so the same instance can be posted to a Handler or
 * executor and dispatched later.
 */
class DispatchTask(val m: Any, val id: Any, val s: Int) : Runnable {

    /**
     * Does nothing outside the branch chosen by s and returns nothing; any exception thrown by a
     * branch's calls propagates to the caller of run.
     */
    override fun run() {
        // Values 0 through 8 select the listed branches; every other value, including negatives,
        // falls through to the members-card request in else.
        when (s) {

            // Deliver the retrieved font
            0 -> (m as ResourcesCompat.FontCallback).onFontRetrieved(id as Typeface)

            // Hook the back dispatcher up to the activity
            1 -> (m as ComponentActivity).run {
                // The dispatcher is captured by the observer's lambda, so the callback registered
                // later forwards to this exact instance.
                val dispatcher = id as OnBackPressedDispatcher
                // From API 33 the system back gesture reaches the dispatcher through the window's
                // OnBackInvokedDispatcher, registered once the activity is created.
                lifecycle.addObserver(LifecycleEventObserver { source, event ->
                    if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                        (source as ComponentActivity).onBackInvokedDispatcher
                            .registerOnBackInvokedCallback(0) { dispatcher.onBackPressed() }
                    }
                })
            }

            // Run the task, then always run the owner's next step (m)
            2 -> (id as Runnable).let { runnable ->
                (m as Runnable).let { next ->
                    try {
                        // If this throws, the finally block still runs next, and the exception
                        // then continues to the caller after next finishes.
                        runnable.run()
                    } finally {
                        // Running next in finally keeps the owner's chain moving even when the
                        // task fails.
                        next.run()
                    }
                }
            }

            // Passing false asks the system not to reschedule the finished job.
            3 -> (m as JobInfoSchedulerService).jobFinished(id as JobParameters, false)

            // The generic casts are unchecked because of erasure, so wrong key or value types
            // surface only inside the listener.
            4 -> (m as RemovalListener<Any, Any>).onRemoval(
                id as RemovalNotification<Any, Any>
            )

            // Uses a static entry point that takes the dispatcher and the location as arguments,
            // rather than calling a method on the receiver.
            5 -> LocationCallbackDispatcher.dispatch(
                m as LocationCallbackDispatcher,
                id as HWLocation
            )

            // Resize the WebView to the screen width and its content height
            6 -> (m as AnnouncementWebViewClient).host.let { activity ->
                activity.resources.displayMetrics.widthPixels.let { width ->
                    (id as WebView).let { webView ->
                        (webView.contentHeight.times(activity.resources.displayMetrics.density)).toInt()
                            .let { width to it }
                    }
                }
            }.run {
                (id as WebView).layoutParams = ViewGroup.LayoutParams(first, second)
            }

            // Notify the main activity if the tutorial was already shown, else the given handler
            7 -> {
                // The result is unused; the cast only makes the branch throw when m is not a
                // SplashFragment.
                m as SplashFragment
                // setAfterAutoLogin(true) is applied before the branch, so it is set whichever
                // handler receives the message.
                MembersApplication.instance.preferences.run {
                    setAfterAutoLogin(true)
                    // A missing key reads as false, so on a first run the message goes to the
                    // handler passed as id rather than to the main activity.
                    if ((store as AppStatusStore).prefs.getBoolean("TutorialDisplayed", false)) {
                        (MembersApplication.instance.scheduler.currentActivity as MainActivity).uiHandler.let { handler ->
                            handler.sendMessage(handler.obtainMessage(1))
                        }
                    } else {
                        ((id as Handler).run { sendMessage(obtainMessage(1)) })
                    }
                }
            }

            // Post a delayed task on the main looper
            8 -> {
                // Used only as a type check; m plays no other part in this branch.
                m as ProfileInstallerInitializer
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 an async Handler is used, whose messages are not held back by
                    // synchronization barriers on the main looper.
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }).apply {
                    // max(1000, 1) is 1000, so nextInt returns 0..999 and the delay falls between
                    // 5000 and 5999 ms.
                    val delay = (Random().nextInt(max(1000, 1)).toLong()) + 5000
                    // The executor has no core threads and at most one thread, so the profile
                    // write never runs on the main thread.
                    postDelayed({
                        // The profile is written on a one-thread background executor.
                        ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                            .execute { ProfileInstaller.writeProfile(id as Context) }
                    }, delay)
                }
            }

            // Open T-Point from the members card
            else -> {
                (id as AppStateStore).run {
                    // Checked here because m is handed to every ActionHandler below.
                    m as MemberCardPresenter
                    // The screen event is logged before the request is built, so it is recorded
                    // even if building the request throws.
                    Analytics.logScreenWithRes(
                        R.string.category_interaction,
                        R.string.interaction_open,
                        R.string.open_tpoint_from_members_card
                    )
                    // defer calls the AuthCall only when the observable is subscribed; that call
                    // runs on the io scheduler and results arrive on the main thread. The start,
                    // end and result callbacks all go to ActionHandler instances sharing m, errors
                    // go to MemberRequestCallbacks, and the returned Disposable is passed to
                    // RxRegistry.register.
                    Observable
                        .defer(
                            AuthCall(
                                MembersApplication.instance.connectivity.getApis(),
                                try {
                                    SessionHelper.encode("10")
                                } catch (e: Exception) {
                                    // When encoding fails, the failure is logged and an empty
                                    // string is passed in its place, so the request is still made.
                                    UcsCredential.log(*arrayOf<Any>())
                                    ""
                                },
                                try {
                                    (store as SessionStore).customerCode.run(SessionHelper::encode)
                                } catch (e: Exception) {
                                    // Same fallback as above: a customer code that fails to encode
                                    // is sent as an empty string.
                                    UcsCredential.log(*arrayOf<Any>())
                                    ""
                                }, 1
                            ) as Callable<ObservableSource<Any>>
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ActionHandler(m, 5))
                        .doFinally(ActionHandler(m, 6))
                        .subscribe(ActionHandler(m, 7), MemberRequestCallbacks(1))
                        .run(RxRegistry::register)
                }
            }
        }
    }
}
