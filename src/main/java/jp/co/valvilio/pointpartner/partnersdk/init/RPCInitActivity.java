/*
 * Runs the SDK's start-up screen. onCreate shows a progress view, builds the x_2 helper from an o
 * coordinator, AuthSession.instance, BarcodeSdkStub.instance and this activity as the InitView,
 * and registers four activity-result launchers. Each launcher's InitResultCallback gets a distinct
 * index from 0 to 3. The helper's k() runs only when the activity is first created, not when it is
 * restored. launchLoginWebView starts the login web view through the first launcher, and onDestroy
 * unregisters all four launchers.
 */
package jp.co.valvilio.pointpartner.partnersdk.init;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.emoji2.text.o;
import androidx.emoji2.text.x_2;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.auth.AuthSession;

import barcode.sdk.BarcodeSdkStub;

import initflow.InitResultCallback;
import initflow.InitView;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

/**
 * Initialization screen of the SDK; shows a progress view while the init flow runs.
 */
public class RPCInitActivity extends FragmentActivity implements InitView {
    public ActivityResultLauncher loginLauncher;
    public ActivityResultLauncher secondLauncher;
    public ActivityResultLauncher thirdLauncher;
    public ActivityResultLauncher fourthLauncher;
    public x_2 permissionHelper;
    public View progressView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_init);
        progressView = findViewById(R.id.rpcsdk_init_progress);
        // The o coordinator is built from the application context, not the activity, and is handed
        // straight to the x_2 helper.
        o coordinator = new o(getApplicationContext(), false);
        permissionHelper = new x_2(coordinator, AuthSession.instance, BarcodeSdkStub
            .instance, this);
        // The Activity Result API only accepts registration before the activity is started, so all
        // four launchers are set up here, before k() can need them.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new InitResultCallback(this, 0));
        secondLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new InitResultCallback(this, 1));
        thirdLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new InitResultCallback(this, 2));
        fourthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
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
        loginLauncher.unregister();
        secondLauncher.unregister();
        thirdLauncher.unregister();
        fourthLauncher.unregister();
    }

    public final void launchLoginWebView() {
        // The login screen gets an auth alias of "jid_web" and a localized title. Its result
        // returns through loginLauncher to the InitResultCallback with index 0.
        Intent authIntent = new Intent(this, LoginWebViewActivity.class);
        String title = getString(R.string.rpcsdk_r_point_card_title);
        authIntent.putExtra("rakuten.intent.extra.AUTH_ALIAS", "jid_web");
        authIntent.putExtra("rpcsdk.intent.extra.TITLE", title);
        loginLauncher.launch(authIntent);
    }
}
