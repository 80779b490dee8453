/*
 * Hosts the point card screen: a barcode fragment, a points fragment and a banner, revealed only
 * after the login state has been checked. onCreate hides the main layout. For a logged-in user it
 * starts a SessionLoadTask with a callback built on this activity. onSessionLoaded applies the
 * gate of accepted terms and no pending register permission, either showing the card through
 * showMainView or, on a fresh launch only, opening the init activity through loginLauncher.
 * Tapping the card toggles full screen brightness. setMaxBrightness schedules resetBrightnessTask
 * twenty seconds later, and focus loss and onStop also turn brightness back down. finish()
 * replaces the shared point cache entry with a new TimestampedValue.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.u0_2;
import androidx.emoji2.text.o;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.snackbar.Snackbar;


import app.auth.AuthConfigStore;
import app.auth.AuthSession;
import app.handlers.CallbackDispatcher;
import app.pointcard.barcode.BannerFragment;
import app.pointcard.barcode.BarcodeFragment;
import app.pointcard.barcode.BarcodeHost;
import app.pointcard.barcode.PointsFragment;
import app.pointcard.barcode.PointsHost;
import app.pointcard.barcode.SnackbarDismissCallback;
import app.pointcard.barcode.ClickHandler;
import app.pointcard.barcode.TimestampedValue;

import credential.MultiTypeDelegate;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import session.SessionLoadTask;

import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.sdtd.analytics.AnalyticsEvent;
import jp.co.valvilio.sdtd.analytics.AnalyticsManager;

/**
 * An activity that shows a point card barcode.
 * <p>
 * Sample code below shows how to start this activity:
 * <pre>{@code
 * Intent intent = RPCManager.INSTANCE.newBarcodeIntent(context);
 * startActivity(intent);
 * }</pre>
 */
public class RPCBarcodeActivity extends AppCompatActivity
    implements View.OnClickListener, BarcodeHost, PointsHost {

    public static final int DEFAULT_STATE = 0;

    /**
     * A Handler to allow resetting brightness from the UI thread.
     */
    public final Handler handler = new Handler();

    /**
     * A flag indicating whether this activity was freshly started rather than restored.
     */
    public boolean launchedFromIntent = false;

    /**
     * Launcher used to start RPCInitActivity whenever needed.
     */
    public ActivityResultLauncher loginLauncher;

    /**
     * Runnable posted to reset the brightness after a delay.
     */
    public final u0_2 resetBrightnessTask = new u0_2(this, 11);

    /**
     * A flag indicating whether the max screen brightness is enabled.
     */
    public boolean maxBrightness;

    /**
     * Shows the card if the user is logged in, has accepted the terms and has no pending
     * register permission; otherwise starts RPCInitActivity when freshly launched.
     */
    public static void onSessionLoaded(RPCBarcodeActivity activity) {
        // Both flags are read from rpcsdk_preferences; a missing terms flag counts as not accepted
        // and a missing register flag as not pending, so a user with no stored flags is never
        // shown the card here.
        if (AuthSession.instance.isLoggedIn()
            && activity.getSharedPreferences("rpcsdk_preferences", MODE_PRIVATE)
                .getBoolean(o.b(activity) + ".rpc.terms_conditions", false)
            && !activity.getSharedPreferences("rpcsdk_preferences", MODE_PRIVATE)
                .getBoolean(o.b(activity) + ".rpc.register_permission", false)) {
            activity.showMainView();
        } else if (activity.launchedFromIntent) {
            activity.loginLauncher.launch(new Intent(activity, RPCInitActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before any content is shown, which keeps the barcode out of
        // screenshots and the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_mycard);
        // When the activity is themed as a dialog, touching outside does not close it; closing
        // goes through the close button handled in onClick.
        setFinishOnTouchOutside(false);

        // All three views share onClick: the two card areas toggle brightness and the button
        // finishes the activity.
        findViewById(R.id.rpcsdk_main_activity).setOnClickListener(this);
        findViewById(R.id.rpcsdk_barcode_container).setOnClickListener(this);
        findViewById(R.id.rpcsdk_btn_main_close).setOnClickListener(this);

        // Null only on a first launch; a restored instance leaves launchedFromIntent false and
        // sends no launch event.
        if (savedInstanceState == null) {
            launchedFromIntent = true;

            HashMap<String, String> properties = new HashMap<>();
            properties.put("cp.target", "launch");
            AnalyticsManager.INSTANCE.dispatchEvent(new AnalyticsEvent("rat.click", properties));
        }

        // registerForActivityResult has to be called during creation, before the activity starts;
        // the launcher is unregistered in onDestroy.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 5));

        // Hide the main layout until the session check is complete.
        findViewById(R.id.rpcsdk_main_activity).setVisibility(View.GONE);


        // For a logged-in user the layout stays hidden while SessionLoadTask runs with the
        // callback built on this activity.
        if (AuthSession.instance.isLoggedIn()) {
            MultiTypeDelegate callback = new MultiTypeDelegate(this, 11);

            AuthConfigStore sessionConfig = AuthSession.instance.getSession();

            new SessionLoadTask(sessionConfig, callback, 0).execute();
        } else if (AuthSession.instance.isLoggedIn()
            && getSharedPreferences("rpcsdk_preferences", MODE_PRIVATE)
                .getBoolean(o.b(this) + ".rpc.terms_conditions", false)
            && !getSharedPreferences("rpcsdk_preferences", MODE_PRIVATE)
                .getBoolean(o.b(this) + ".rpc.register_permission", false)) {
            showMainView();
        } else {
            // Logged out: only a fresh launch opens the init activity, while a restored one keeps
            // the main layout hidden.
            if (launchedFromIntent) {
                Intent intent = new Intent(this, RPCInitActivity.class);
                loginLauncher.launch(intent);
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        loginLauncher.unregister();
    }

    public final void showMainView() {
        // The card is shown only once the user guide flag is set; otherwise the init activity is
        // launched instead, even for a logged-in user who has accepted the terms.
        if (getSharedPreferences("rpcsdk_preferences", MODE_PRIVATE).getBoolean(".rpc.user_guide_shown", false)) {
            // Already displayed the user guide
            // Show the card
            findViewById(R.id.rpcsdk_main_activity).setVisibility(View.VISIBLE);

            PointsFragment pointsFragment = new PointsFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The points and banner fragments are swapped in one transaction.
            // commitAllowingStateLoss lets it run after state has been saved, but the change may
            // then be lost on restore.
            transaction.replace(R.id.frag_points, pointsFragment, null);

            BannerFragment bannerFragment = new BannerFragment();

            transaction.replace(R.id.rpcsdk_banner_container, bannerFragment, null);
            transaction.commitAllowingStateLoss();

            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            // This flag lives in a preferences file named after the package, not in
            // rpcsdk_preferences, and defaults to true, so the snackbar appears while the key is
            // absent.
            final boolean showRakutenCashInfo = sharedPreferences.getBoolean("rpc.barcode.rakuten.cash.info", true);
            if (showRakutenCashInfo) {
                final FrameLayout rakutenCashLayout = (FrameLayout) findViewById(R.id.snackbar_rakuten_cash);
                rakutenCashLayout.setVisibility(View.VISIBLE);

                final Snackbar rakutenCashSnackbar
                    = Snackbar.make(rakutenCashLayout, R.string.rpcsdk_rakuten_cash_snackbar, Snackbar.LENGTH_INDEFINITE);
                rakutenCashSnackbar.addCallback(new SnackbarDismissCallback(rakutenCashLayout));

                // The Material library's own text and action view ids are used to restyle the
                // snackbar: message text up to four lines at 11dp, and the action in bold at 13dp.
                TextView text = rakutenCashSnackbar.getView().findViewById(R.id.snackbar_text);
                text.setMaxLines(4);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

                TextView button = rakutenCashSnackbar.getView().findViewById(R.id.snackbar_action);
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                button.setTypeface(button.getTypeface(), Typeface.BOLD);

                rakutenCashSnackbar.setAction(R.string.rpcsdk_close, new ClickHandler(this, rakutenCashSnackbar, 0));
                rakutenCashSnackbar.setActionTextColor(getResources().getColor(R.color.rpcsdk_white));
                rakutenCashSnackbar.show();
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            // The tag check stops a repeated call, or a restored activity that already holds the
            // fragment, from adding a second barcode and sending a second page-view event.
            if (fragmentManager.findFragmentByTag("barcode") == null) {
                FragmentTransaction t = fragmentManager.beginTransaction();
                t.replace(R.id.frag_barcode, new BarcodeFragment(), "barcode");
                t.commitAllowingStateLoss();

                HashMap<String, String> properties = new HashMap<>();
                properties.put("pgn", "barcode");
                AnalyticsManager.INSTANCE.dispatchEvent(new AnalyticsEvent("rat.pv", properties));
            }

            // RESULT_OK is set only on the path where the card has been shown.
            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent(this, RPCInitActivity.class);
            loginLauncher.launch(intent);
        }
    }

    @Override
    public final void finish() {
        // The cache is reset after super.finish(); while INSTANCE is still the base RPCManager,
        // getPointCache() throws IllegalStateException here.
        super.finish();

        // Clear the cached point data upon finish
        ((AtomicReference<TimestampedValue>)
            RPCManager.INSTANCE.getPointCache().delegate)
            .set(new TimestampedValue());
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus, for example to a dialog or the notification shade, drops brightness and
        // clears the toggle so the next tap raises it again.
        if (!hasFocus) {
            maxBrightness = false;
            setMaxBrightness(false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removing every message and callback also drops a pending reset task before brightness is
        // restored directly.
        handler.removeCallbacksAndMessages(null);
        maxBrightness = false;
        setMaxBrightness(false);
    }

    public final void setMaxBrightness(boolean b) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 1f is full brightness; BRIGHTNESS_OVERRIDE_NONE returns control to the system setting.
        attributes.screenBrightness = b ? 1f : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(attributes);
        // Any earlier reset is removed first, so each tap that raises brightness restarts the
        // twenty-second timer, and lowering it leaves nothing pending.
        handler.removeCallbacks(resetBrightnessTask);
        if (b) handler.postDelayed(resetBrightnessTask, 20000);
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rpcsdk_main_activity || id == R.id.rpcsdk_barcode_container) {
            // maxBrightness holds the toggle state; every path that lowers brightness also sets it
            // to false so the two stay in step.
            maxBrightness = !maxBrightness;
            setMaxBrightness(maxBrightness);
        } else if (id == R.id.rpcsdk_btn_main_close) {
            finish();
        }
    }
}
