/*
 * Toggle handler for a ShoppingTutorialPresenter. Every switcher value, 0 to 3 and the default,
 * calls the static saveTutorialShown() with the new checked state. Because getClass() is called on
 * target first, a listener whose target is still null throws NullPointerException before anything
 * is saved.
 */
package app.databinding;

import android.widget.CompoundButton;

import app.handlers.ShoppingTutorialPresenter;

public final class ToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener{
    public final int switcher;
    public ShoppingTutorialPresenter target;

    /**
     * The switcher is fixed per instance, but no case behaves differently from the others.
     */
    public ToggleListener(int switcher) {
        this.switcher = switcher;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
        switch (switcher) {
            case 0: {
                target.getClass();
                ShoppingTutorialPresenter.saveTutorialShown(isChecked);
                return;
            }
            case 1: {
                target.getClass();
                ShoppingTutorialPresenter.saveTutorialShown(isChecked);
                return;
            }
            case 2: {
                target.getClass();
                ShoppingTutorialPresenter.saveTutorialShown(isChecked);
                return;
            }
            case 3: {
                target.getClass();
                ShoppingTutorialPresenter.saveTutorialShown(isChecked);
                return;
            }
            default: {
                target.getClass();
                ShoppingTutorialPresenter.saveTutorialShown(isChecked);
                return;
            }
        }
    }
}
