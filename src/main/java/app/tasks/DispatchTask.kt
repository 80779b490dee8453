package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView

import app.tasks.p_2

import app.callbacks.Analytics

import androidx.activity.ComponentActivity
import androidx.activity.b0_2
import androidx.activity.h_2
import androidx.appcompat.app.t_2
import androidx.appcompat.app.w_2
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
import com.huawei.hms.locationSdk.x_2

import disposables.RxRegistry

import app.fragments.AnnouncementWebViewClient
import app.fragments.SplashFragment

import java.util.Random

import kotlin.math.max

import app.handlers.UcsCredential
import app.handlers.MemberActionHandler
import app.handlers.MemberRequestCallbacks
import app.handlers.MemberCardPresenter

import com.prirenia.members.sharedobjects.AppStateStore
import com.prirenia.members.sharedobjects.AppStatusStore
import com.prirenia.members.sharedobjects.SessionStore

import session.SessionHelper

/**
 * Runs one fixed action picked by s, with m as the owner and id as the argument; each branch casts
 * both to its own types, so a mismatched pair throws ClassCastException when run.
 */
class DispatchTask(val m: Any, val id: Any, val s: Int) : Runnable {

    override fun run() {
        when (s) {

            // Deliver the retrieved font
            0 -> (m as p_2).onFontRetrieved(id as Typeface)

            // Hook the back dispatcher up to the activity
            1 -> (m as ComponentActivity).run {
                val dispatcher = id as b0_2
                a.a(h_2(dispatcher, this, 0))
            }

            // Run the task, then always call a() on the owner
            2 -> (id as Runnable).let { runnable ->
                (m as w_2).run {
                    try {
                        runnable.run()
                    } finally {
                        // Called even when the task throws, and the task's exception still
                        // propagates afterwards.
                        a()
                    }
                }
            }

            3 -> JobInfoSchedulerService.a(m as JobInfoSchedulerService, id as JobParameters)

            4 -> RemovalListeners.a(
                m as RemovalListener<Any, Any>,
                id as RemovalNotification<Any, Any>
            )

            5 -> x_2.a(
                m as x_2,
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
                // This cast only checks the type of m, since nothing else in this branch uses it.
                m as SplashFragment
                MembersApplication.instance.preferences.run {
                    // Set before the tutorial check, so it happens on both paths.
                    setAfterAutoLogin(true)
                    // A missing TutorialDisplayed key counts as not shown, so that path uses the
                    // handler passed in id.
                    if ((state as AppStatusStore).prefs.getBoolean("TutorialDisplayed", false)) {
                        (MembersApplication.instance.scheduler.activity as MainActivity).uiHandler.let { handler ->
                            handler.sendMessage(handler.obtainMessage(1))
                        }
                    } else {
                        ((id as Handler).run { sendMessage(obtainMessage(1)) })
                    }
                }
            }

            // Post a delayed task on the main looper
            8 -> {
                // This cast only checks the type of m.
                m as ProfileInstallerInitializer
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    k1.g_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }).apply {
                    // max(1000, 1) is always 1000, so the delay falls between 5000 and 5999 ms.
                    val delay = (Random().nextInt(max(1000, 1)).toLong()) + 5000
                    postDelayed(
                        t_2(
                            id as Context,
                            1
                        ), delay
                    )
                }
            }

            // Open T-Point from the members card
            else -> {
                (id as AppStateStore).run {
                    // Checked here because m is handed to every MemberActionHandler below.
                    m as MemberCardPresenter
                    Analytics.logScreenWithRes(
                        R.string.category_interaction,
                        R.string.interaction_open,
                        R.string.open_tpoint_from_members_card
                    )
                    e8.n_2
                        .defer(
                            AuthCall(
                                MembersApplication.instance.connectivity.service(),
                                try {
                                    // If encoding fails, the error is logged and an empty string
                                    // is sent, so the request is still made.
                                    SessionHelper.encode("10")
                                } catch (e: Exception) {
                                    UcsCredential.log(*arrayOf<Any>())
                                    ""
                                },
                                try {
                                    (state as SessionStore).cardNumber.run(SessionHelper::encode)
                                } catch (e: Exception) {
                                    UcsCredential.log(*arrayOf<Any>())
                                    ""
                                }, 1
                            )
                        )
                        .subscribeOn(b9.f_2.b)
                        .observeOn(f8.b_2.a())
                        .doOnSubscribe(MemberActionHandler(m, 5))
                        .doFinally(MemberActionHandler(m, 6))
                        .subscribe(MemberActionHandler(m, 7), MemberRequestCallbacks(1))
                        .run(RxRegistry::register)
                }
            }
        }
    }
}
