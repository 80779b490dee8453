/*
 * A WebChromeClient shared by several hosts, where kind decides how host is cast and which
 * callbacks are overridden. Kind 0 serves a BaseWebFragment. For that host, geolocation prompts
 * are granted, deferred to a location-settings message, or turned into a permission request, and
 * JavaScript alert and confirm show app dialogs whose listener settles the JsResult. Kinds 1 and 2
 * animate the progress bar of RPCWebViewActivity or LoginWebViewActivity. Any other pairing of
 * kind and callback uses the WebChromeClient default.
 */
package app.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.ProgressBarAnimatorListener;

import com.prirenia.members.R;

import androidx.core.content.ContextCompat;
import app.dialogs.AlertDialogBuilder;
import app.handlers.UcsCredential;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCWebViewActivity;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

public final class ChromeClientDelegate extends WebChromeClient {
    /**
     * Must match the runtime type of host for the callbacks that cast it, or they throw
     * ClassCastException.
     */
    public final int kind;
    public final Object host;

    public ChromeClientDelegate(Object obj, int kind) {
        this.kind = kind;
        this.host = obj;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        switch (kind) {
            case 0:
                BaseWebFragment baseWebFragment = (BaseWebFragment) this.host;
                Context webFragmentActivity = baseWebFragment.getActivity();
                // Without an attached activity the prompt is neither answered nor stored.
                if (webFragmentActivity != null) {
                    // providerEnabled first holds whether fine location is granted, then is
                    // overwritten with whether location is actually available.
                    boolean providerEnabled = ContextCompat.checkSelfPermission(webFragmentActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                    if (providerEnabled) {
                        // With the permission granted, only the GPS provider counts.
                        providerEnabled = ((LocationManager) webFragmentActivity.getSystemService(Context.LOCATION_SERVICE))
                                .isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } else {
                        int locationMode;
                        try {
                            // Without the permission, the system location mode decides: 1, 2 and 3
                            // count as on, and 0 or any other value counts as off.
                            locationMode = Settings.Secure.getInt(webFragmentActivity.getContentResolver(), Settings.Secure.LOCATION_MODE);
                            if (locationMode == 1 || locationMode == 2 || locationMode == 3) {
                                providerEnabled = true;
                            } else {
                                providerEnabled = false;
                            }
                        } catch (Settings.SettingNotFoundException e) {
                            // A missing setting is logged and treated as off.
                            UcsCredential.logFatal(new Object[0]);
                            providerEnabled = false;
                        }
                    }

                    // With location off, the callback and origin are kept on the fragment and
                    // message 2 is posted to its handler, leaving the prompt unanswered here.
                    if (!providerEnabled) {
                        baseWebFragment.geoCallback = callback;
                        baseWebFragment.geoOrigin = origin;
                        baseWebFragment.appCompatHelper.sendEmptyMessage(2);
                    } else if (ContextCompat.checkSelfPermission(webFragmentActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Allows the origin without asking the WebView to remember the choice,
                        // since the third argument is false.
                        callback.invoke(origin, true, false);
                    } else {
                        baseWebFragment.geoCallback = callback;
                        baseWebFragment.geoOrigin = origin;
                        baseWebFragment.checkPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                    }
                }
                break;
            default:
                super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        switch (this.kind) {
            case 0:
                // The dialog is not cancelable, so the alert is settled only through the OK button
                // and JsResultCallback mode 0. Returning true tells the WebView that the app
                // handles the alert.
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder((BaseWebFragment) this.host);
                dialogBuilder.message = message;
                dialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
                dialogBuilder.cancelable = false;
                dialogBuilder.listener = new JsResultCallback(result, 0);
                dialogBuilder.show();
                return true;
            default:
                return super.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        switch (this.kind) {
            case 0:
                // Unlike the alert, cancelable is left unset and a cancel button is added.
                // JsResultCallback mode 1 receives the outcome.
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder((BaseWebFragment) this.host);
                dialogBuilder.message = str2;
                dialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
                dialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
                dialogBuilder.listener = new JsResultCallback(jsResult, 1);
                dialogBuilder.show();
                return true;
            default:
                return super.onJsConfirm(webView, str, str2, jsResult);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        switch (this.kind) {
            case 1:
                RPCWebViewActivity rpcHost = (RPCWebViewActivity) this.host;
                ViewPropertyAnimator animator;
                ProgressBarAnimatorListener listener;
                // At 100, the bar slides up by its own height after 200 ms, and
                // ProgressBarAnimatorListener mode 6 runs when the slide ends.
                if (progress == 100) {
                    animator = rpcHost.progressView.animate().translationY(-rpcHost.progressView.getHeight()).setStartDelay(200L);
                    listener = new ProgressBarAnimatorListener(this, 6);
                } else {
                    // Below 100 the bar is shown and slid back to 0 after 500 ms only if it was
                    // GONE, so repeated progress updates do not restart the animation.
                    if (rpcHost.progressView.getVisibility() != View.GONE) {
                        return;
                    }
                    rpcHost.progressView.setVisibility(View.VISIBLE);
                    animator = rpcHost.progressView.animate().translationY(0.0f).setStartDelay(500L);
                    listener = null;
                }
                // view.animate() reuses one animator per view, so a null listener removes a
                // listener left from an earlier finish animation.
                animator.setListener(listener);
                return;
            case 2:
                // Same scheme for the login activity, with listener mode 7 instead of 6.
                LoginWebViewActivity host = (LoginWebViewActivity) this.host;

                ViewPropertyAnimator animator2;
                ProgressBarAnimatorListener listener2;
                if (progress == 100) {
                    animator2 = host.progressView.animate().translationY((float) (-host.progressView.getHeight())).setStartDelay(200);
                    listener2 = new ProgressBarAnimatorListener(this, 7);
                } else {
                    if (host.progressView.getVisibility() != View.GONE) {
                        return;
                    }
                    host.progressView.setVisibility(View.VISIBLE);
                    animator2 = host.progressView.animate().translationY(0).setStartDelay(500);
                    listener2 = null;
                }
                animator2.setListener(listener2);
                break;
            default:
                super.onProgressChanged(view, progress);
                break;
        }
    }
}
