package app.handlers;

import androidx.fragment.app.Fragment;

import app.fragments.TutorialCoinFragment;
import app.fragments.TutorialCouponFragment;
import app.fragments.TutorialPointFragment;
import app.fragments.TutorialShopFragment;
import app.fragments.TutorialTermsFragment;

/**
 * The pages of the app walkthrough (TutorialController), in the order they are shown. TERMS is
 * left out when the walkthrough is opened again from the menu.
 */
public enum CheckChangeListener {
    COUPON,
    POINT,
    COIN,
    SHOP,
    TERMS;

    public Fragment createFragment() {
        switch (this) {
            case COUPON:
                return new TutorialCouponFragment();
            case POINT:
                return new TutorialPointFragment();
            case COIN:
                return new TutorialCoinFragment();
            case SHOP:
                return new TutorialShopFragment();
            default:
                return new TutorialTermsFragment();
        }
    }
}
