package lib.point.sdk.core.dialog;

import android.content.Context;

import lib.point.sdk.core.type.DialogMessageType;

/**
 * What a MessageDialogFragment shows: the message, the buttons, and whether its buttons go to
 * the listener the activity gives (a DialogListenerProvider).
 */
public class MessageDialogBuilder {

    public final Context context;
    public String message;
    /** 0: OK and Cancel; any other value: OK only. */
    public int buttonType;
    public boolean useActivityListener;

    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

    public void setMessageType(DialogMessageType type, int buttonType) {
        this.message = context.getString(type.messageResId);
        this.buttonType = buttonType;
    }
}
