package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of an AnimationSequence: the views it moves sideways and the range of that move.
 */
public final class AnimationStep {
    public final AnimationSequence sequence;
    public final View[] views;
    public boolean waitForHeight;
    public float from;
    public float to;

    public AnimationStep(AnimationSequence sequence, View[] views) {
        this.sequence = sequence;
        this.views = views;
    }

    /** Moves the views horizontally from one offset to the other, in pixels. */
    public AnimationStep range(float from, float to) {
        this.from = from;
        this.to = to;
        return this;
    }

    List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to));
        }
        return animators;
    }
}
