package lib.point.sdk.core.dialog.listener;

/**
 * Gets the buttons of an SDK message dialog; a listener overrides only those it acts on.
 */
public interface DialogListener {

    default void onPositiveClick(String tag) {
    }

    default void onNegativeClick(String tag) {
    }
}
