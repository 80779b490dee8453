package jp.co.valvilio.pointpartner.partnersdk.init;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.emoji2.text.o;
import androidx.emoji2.text.x_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.y0_2;

import app.auth.AuthSession;

import barcode.sdk.BarcodeSdkStub;

import activity.result.g_2;

import initflow.InitResultCallback;
import initflow.InitView;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

/**
 * Initialization screen of the SDK; shows a progress view while the init flow runs.
 */
public class RPCInitActivity extends FragmentActivity implements InitView {
    public g_2 loginLauncher;
    public g_2 secondLauncher;
    public g_2 thirdLauncher;
    public g_2 fourthLauncher;
    public x_2 permissionHelper;
    public View progressView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_init);
        progressView = findViewById(R.id.rpcsdk_init_progress);
        // Built on the application context, so the coordinator itself does not hold this activity.
        o coordinator = new o(getApplicationContext(), false);
        permissionHelper = new x_2(coordinator, AuthSession.INSTANCE, BarcodeSdkStub
            .INSTANCE, this);
        // All four launchers are created on every onCreate, restored or not, so each one has a
        // callback. Each callback gets its own index, 0 to 3, so results can be told apart.
        loginLauncher = (g_2) x(new y0_2(2),
            new InitResultCallback(this, 0));
        secondLauncher = (g_2) x(
            new y0_2(2),
            new InitResultCallback(this, 1));
        thirdLauncher = (g_2) x(new y0_2(2),
            new InitResultCallback(this, 2));
        fourthLauncher = (g_2) x(new y0_2(2),
            new InitResultCallback(this, 3));
        // Start the flow only on first creation, not after a restore.
        if (savedInstanceState == null) {
            permissionHelper.k();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister the result launchers.
        loginLauncher.b();
        secondLauncher.b();
        thirdLauncher.b();
        fourthLauncher.b();
    }

    /**
     * Opens the login web view through loginLauncher, so its result goes to the callback with
     * index 0. The auth alias and screen title are passed as intent extras.
     */
    public final void launchLoginWebView() {
        Intent authIntent = new Intent(this, LoginWebViewActivity.class);
        String title = getString(R.string.rpcsdk_r_point_card_title);
        authIntent.putExtra("rakuten.intent.extra.AUTH_ALIAS", "jid_web");
        authIntent.putExtra("rpcsdk.intent.extra.TITLE", title);
        loginLauncher.a(authIntent);
    }
}
