package lib.point.sdk.core.dialog.listener;

/**
 * A screen that gives its message dialogs their listener, by the dialog's tag.
 */
public interface DialogListenerProvider {

    DialogListener getDialogListener(String tag);
}
