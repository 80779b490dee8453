/*
 * Maps each tutorial page to the fragment that shows it, building a new fragment on every call.
 */
package app.handlers;

import androidx.fragment.app.Fragment;

import app.fragments.ShoppingTutorialThirdFragment;
import app.fragments.SmartShoppingFirstFragment;
import app.fragments.SmartShoppingTutorialSecondFragment;

/**
 * The pages of the smart-shopping tutorial (ShoppingTutorialPresenter), in the order they are
 * shown.
 */
public enum TutorialPage {
    FIRST,
    SECOND,
    THIRD;

    public Fragment createFragment() {
        switch (this) {
            case FIRST:
                return new SmartShoppingFirstFragment();
            case SECOND:
                return new SmartShoppingTutorialSecondFragment();
            // THIRD is reached through the default branch, so any constant without its own case
            // also gets the third page's fragment.
            default:
                return new ShoppingTutorialThirdFragment();
        }
    }
}
