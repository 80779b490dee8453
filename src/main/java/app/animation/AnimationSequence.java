package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewTreeObserver;

import app.handlers.ActionRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of view animations that run together for one duration. When the set ends, whether it ran
 * out or was cancelled, stopListener runs.
 */
public final class AnimationSequence {
    public final List<AnimationStep> steps = new ArrayList<>();
    public long duration = 3000L;
    public ActionRunner stopListener;
    public AnimatorSet animatorSet;

    /** Starts a new sequence whose first step moves the given views. */
    public static AnimationStep animate(View... views) {
        AnimationSequence sequence = new AnimationSequence();
        AnimationStep step = new AnimationStep(sequence, views);
        sequence.steps.add(step);
        return step;
    }

    /**
     * A step that waits for height starts the whole sequence only once its first view has been
     * laid out with a height.
     */
    public void start() {
        for (AnimationStep step : steps) {
            if (step.waitForHeight && step.views.length > 0 && step.views[0].getHeight() == 0) {
                final View view = step.views[0];
                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        startNow();
                        return true;
                    }
                });
                return;
            }
        }
        startNow();
    }

    private void startNow() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationStep step : steps) {
            animators.addAll(step.createAnimators());
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.runAction();
                }
            }
        });
        animatorSet = set;
        set.start();
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void restart() {
        cancel();
        start();
    }
}
