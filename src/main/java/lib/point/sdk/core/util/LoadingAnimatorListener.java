package lib.point.sdk.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixvano.android.dpointsdk.view.LoadingView;

/**
 * Shows the loading view when its animation starts and runs the animation again each time it
 * ends, until the view stops it (stopAnimation removes this listener).
 */
public class LoadingAnimatorListener extends AnimatorListenerAdapter {

    public final LoadingView view;

    public LoadingAnimatorListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.start();
    }
}
