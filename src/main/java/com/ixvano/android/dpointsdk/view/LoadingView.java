/*
 * Shows a looping loading indicator made of four coloured images. startAnimation inflates
 * view_loading into this layout each time and builds one chain of four inflated animators per
 * image. Each chain starts at a different animator, and all four run together under one
 * AnimatorSet with a LoadingAnimatorListener. stopAnimation hides the view and cancels that set.
 */
package com.ixvano.android.dpointsdk.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import lib.point.sdk.core.R;
import lib.point.sdk.core.util.LoadingAnimatorListener;

import java.util.ArrayList;

public class LoadingView extends RelativeLayout {
    public AnimatorSet animatorSet;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void startAnimation() {
        // Hidden while the new children and animators are built.
        setVisibility(View.INVISIBLE);
        Context context = getContext();
        if (animatorSet != null) {
            // Any earlier set is finished before its target views are removed and replaced.
            animatorSet.end();
        }
        removeAllViews();
        // With attachToRoot true, inflate returns this view, so the lookups below find the freshly
        // added images.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        LoadingAnimatorListener animatorListenerAdapter = new LoadingAnimatorListener(LoadingView.this);
        int[] ids = {R.id.iv_loading_yellow, R.id.iv_loading_green, R.id.iv_loading_blue, R.id.iv_loading_pink};
        animatorSet = new AnimatorSet();
        ArrayList<Animator> items = new ArrayList<>();
        for (int i = 0; i < ids.length; ++i) {
            int[] animResIds = new int[]{R.animator.loading_cyclic1, R.animator.loading_cyclic2, R.animator.loading_cyclic3, R.animator.loading_cyclic4};
            AnimatorSet set = new AnimatorSet();
            Animator animator1 = null;
            // Each image starts at a different step: image 0 plays cyclic1 to cyclic4, and image 2
            // plays cyclic3, cyclic4, cyclic1, cyclic2. play(previous).before(next) chains them
            // one after another.
            for (int j = i; j < i + 4; ++j) {
                Animator animator2 = AnimatorInflater.loadAnimator(context, animResIds[j % animResIds.length]);
                animator2.setInterpolator(new DecelerateInterpolator(1.3f));
                if (animator1 != null) {
                    set.play(animator1).before(animator2);
                }
                animator1 = animator2;
            }
            set.setTarget(view.findViewById(ids[i]));
            items.add(set);
        }
        animatorSet.playTogether(items);
        animatorSet.addListener(animatorListenerAdapter);
        animatorSet.start();
    }

    public void stopAnimation() {
        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
        if (animatorSet != null) {
            // Listeners are removed first so that cancel does not deliver cancel or end callbacks
            // to the LoadingAnimatorListener.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }
}
