package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.fragments.ChromeClientDelegate;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCWebViewActivity;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

/**
 * End of the slide-out of a web screen's progress bar once a page has loaded: the bar is set GONE,
 * so the next load slides it in again. Mode 6 is the RPCWebViewActivity of the delegate, mode 7
 * its LoginWebViewActivity.
 */
public final class ProgressBarAnimatorListener extends AnimatorListenerAdapter {
    public final ChromeClientDelegate delegate;
    public final int mode;

    public ProgressBarAnimatorListener(ChromeClientDelegate delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 6:
                ((RPCWebViewActivity) delegate.host).progressView.setVisibility(View.GONE);
                return;
            default:
                ((LoginWebViewActivity) delegate.host).progressView.setVisibility(View.GONE);
                return;
        }
    }
}
