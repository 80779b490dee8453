package app.host;

import androidx.fragment.app.Fragment;

import app.dialogs.DialogListener;
import app.menu.ToolbarMode;

/**
 * The activity that hosts the screens (MainActivity, ModalActivity), as its screens see it: they
 * show the next screen, go back, set the toolbar, the loading overlay and the dialog listener
 * through it.
 */
public interface FragmentHost {

    void setDialogHost(DialogListener dialogListener);

    void showFragment(Fragment fragment);

    void showScreen(Class klass);

    void goBack();

    void applyScreenMode(ToolbarMode mode, String title);

    void setLoadingVisible(boolean shown);

    void setForwardEnabled(boolean enabled);
}
