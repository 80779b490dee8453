package pointsdk.core.base.contract;

import android.app.Activity;

/**
 * The card screen's presenter, bound to its activity.
 */
public class CardPresenterImpl implements CardPresenter {

    public final Activity view;

    public CardPresenterImpl(Activity view) {
        this.view = view;
    }
}
