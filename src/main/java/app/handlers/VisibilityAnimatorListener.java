/*
 * Ties the MenuClickHandler's indicator visibility to an animation: kind 2 hides the indicator
 * when the animation starts, and other kinds show it when the animation ends.
 */
package app.handlers;

import android.animation.Animator;
import android.view.View;

    public final class VisibilityAnimatorListener implements Animator.AnimatorListener {

    public final MenuClickHandler owner;
    public final int kind;

    public VisibilityAnimatorListener(MenuClickHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.kind != 2) {

            owner.indicatorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancel and repeat need no action; a cancelled animation still reaches onAnimationEnd.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (this.kind == 2) {

            owner.indicatorView.setVisibility(View.GONE);
        }
    }

}
