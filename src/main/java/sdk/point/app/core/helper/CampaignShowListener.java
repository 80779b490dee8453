/*
 * Forwards the end of the animation it listens to to the card fragment held by the background
 * view, so the fragment learns when showing has finished.
 */
package sdk.point.app.core.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixvano.android.dpointsdk.view.CardBackgroundView;

/**
 * Ends the card's show animation once the campaign view has appeared.
 */
public class CampaignShowListener extends AnimatorListenerAdapter {

    public final CardBackgroundView view;

    public CampaignShowListener(CardBackgroundView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view may hold no fragment at that moment; the end is then dropped instead of
        // failing.
        if (view.cardFragment != null) {
            view.cardFragment.onShowAnimationEnd();
        }
    }
}
