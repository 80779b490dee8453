package dialogs;

import androidx.fragment.app.DialogFragment;

import app.dialogs.DialogListener;

/**
 * A dialog shown as a fragment that reports its result to listener.
 */
public class DialogPresenter extends DialogFragment {
    public DialogListener listener;

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
