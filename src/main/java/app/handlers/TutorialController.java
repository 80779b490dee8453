/*
 * Drives a tutorial ViewPager. completeFlow handles a button press on the current page: it either
 * finishes the tutorial, deals with notification permission, or advances to the next page.
 * finishTutorial ends the flow according to step. step must be set before either method runs,
 * since both switch on its ordinal. Progress is kept in the "AppStatus" shared preferences under
 * "TutorialDisplayed" and "isFirstLaunchTutorial". stepMap is an unmodifiable map from keys 0 to 4
 * to CheckChangeListener constants.
 */
package app.handlers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.Analytics;
import app.errors.ErrorHandler;

import app.databinding.TouchPagerBinding;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.core.app.ActivityCompat;

final public class TutorialController extends PullRefreshPresenter2 {

    public static final Map stepMap;
    public Context context;
    public TouchPagerBinding binding;
    public AppUsageEvent step;

    static {
        HashMap enumMap = new HashMap<Object, Object>();
        enumMap.put(0, CheckChangeListener.COUPON);
        enumMap.put(1, CheckChangeListener.POINT);
        enumMap.put(2, CheckChangeListener.COIN);
        enumMap.put(3, CheckChangeListener.SHOP);
        enumMap.put(4, CheckChangeListener.TERMS);
        stepMap = Collections.unmodifiableMap(enumMap);
    }

    public final void finishTutorial() {
        // The current activity must be a MainActivity, or the cast fails.
        MainActivity mainActivity =
                (MainActivity) MembersApplication.instance.scheduler.currentActivity;
        // Ordinal 0 records that the tutorial was shown and sends message 1 to the main activity's
        // UI handler. Ordinal 1 goes back instead, and other steps only log the analytics event.
        switch (this.step.ordinal()) {
            case 0: {
                SharedPreferences sharedPreferences =
                        MembersApplication.instance.appContext.getSharedPreferences("AppStatus", 0);
                new Gson();
                sharedPreferences.edit()
                        .putBoolean("TutorialDisplayed", true).apply();
                Handler handler = mainActivity.uiHandler;
                handler.sendMessage(handler.obtainMessage(1));
                break;
            }
            case 1:
                mainActivity.onBackPressed();
                break;
            default: {
            }
        }
        // The completion event is logged for every step.
        Analytics.logScreenWithRes(
                R.string.category_app_flow,
                R.string.app_flow_completed,
                R.string.completed_walkthrough);
    }

    public final void completeFlow(View view) {
        if (view == null) {
            return;
        }

        SharedPreferences sharedPref =
                MembersApplication.instance.appContext.getSharedPreferences("AppStatus", 0);
        new Gson();
        // Read before this press may set the flag, so it holds the state from before the press.
        boolean firstLaunch =
                sharedPref.getBoolean("isFirstLaunchTutorial", false);
        boolean couponPage =
                view.getId() == R.id.next_button_coupon;

        switch (this.step.ordinal()) {
            case 0:
                // On ordinal 0 the terms button finishes the tutorial only with an active network
                // connection. Without one, a network error with "04" and "005" is shown and the
                // page stays.
                if (view.getId() == R.id.terms_agree_button) {
                    ConnectivityManager connMgr = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr != null ? connMgr.getActiveNetworkInfo() : null;
                    boolean isConnected = networkInfo != null && networkInfo.isConnected();
                    if (!isConnected) {
                        androidx.appcompat.widget.u_2 errorInfo = new androidx.appcompat.widget.u_2();
                        errorInfo.b = "04";
                        errorInfo.c = "005";
                        ErrorHandler.showNetworkError(new UnknownHostException(), errorInfo);
                    } else {
                        finishTutorial();
                    }
                    // Returns in both branches, so the pager does not advance.
                    return;
                }
                break;
            case 1:
                // On ordinal 1 the shop button finishes the tutorial at once and skips the pager
                // step.
                if (view.getId() == R.id.next_button_shop) {
                    finishTutorial();
                    return;
                }
                break;
            default:
                break;
        }
        // The notification permission is only handled on the first step
        if (this.step.ordinal() == 0 && couponPage) {
            ArrayList list = new ArrayList<String>();
            MembersApplication application = MembersApplication.instance;
            AppCompatActivity activity = (AppCompatActivity) application.scheduler.currentActivity;
            SharedPreferences sharedPreferences =
                    application.appContext.getSharedPreferences("AppStatus", 0);
            new Gson();
            // Its value from before the write below decides between requesting the permission and
            // opening the settings screen.
            boolean firstLaunch2 = sharedPreferences.getBoolean("isFirstLaunchTutorial", false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.POST_NOTIFICATIONS);
                }
                // The system dialog is requested only on the first coupon-page press, when the
                // permission is missing. Later presses open the notification settings instead.
                if (!list.isEmpty() && !firstLaunch2) {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            1001);
                }
            }
            sharedPreferences.edit()
                    .putBoolean("isFirstLaunchTutorial", true).apply();
            if (firstLaunch2) {
                String packageName = MembersApplication.instance.getPackageName();
                // Android O and later pass the package through the settings extra, while older
                // versions use the app_package and app_uid extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", packageName);
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    context.startActivity(intent);
                }
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // The pager advances unless this is the first coupon-page press on API 33 or later. For
        // example, on SDK 34 a coupon press with the flag false stays on the page, while the same
        // press with the flag true advances.
        if (sdkInt < 33 || !couponPage || firstLaunch) {
            TouchPagerBinding touchPagerBinding = this.binding;
            touchPagerBinding.touchLayout.setVisibility(View.VISIBLE);
            ViewPager viewPager = touchPagerBinding.viewPager;

            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    public TutorialController(FragmentCallback screenContext) {
        super(screenContext);
    }

}
