package navigation;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import jp.co.valvilio.pointpartner.partnersdk.web.RPCWebViewActivity;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

/**
 * The back key of the partner SDK's screens; mode selects the screen (target). In the web
 * screens (0: RPCWebViewActivity, 2: LoginWebViewActivity) back goes back in the page history and
 * closes the screen at its start; on the SMS authentication screen (1) it closes the screen.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final Object target;
    public final int mode;

    public BackPressCallback(Object target, int mode) {
        super(true);
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        switch (mode) {
            case 0: {
                RPCWebViewActivity activity = (RPCWebViewActivity) target;
                goBackOrFinish(activity.webView, activity);
                return;
            }
            case 1:
                ((SmsAuthActivity) target).finish();
                return;
            default: {
                LoginWebViewActivity activity = (LoginWebViewActivity) target;
                goBackOrFinish(activity.webView, activity);
                return;
            }
        }
    }

    public static void goBackOrFinish(WebView webView, android.app.Activity activity) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
