package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * Collects a dialog's title, message, list items and buttons, then shows it. The choice goes to
 * listener: a button or item to onDialogResult, a cancel (back key or outside touch, when
 * cancelable) to onDialogCancel.
 */
public final class AlertDialogBuilder {

    public final Context context;
    public String title;
    public String message;
    public String[] items;
    public String positiveText;
    public String negativeText;
    public boolean cancelable = true;
    public DialogListener listener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public void setTitle(int resId) {
        this.title = context.getString(resId);
    }

    public void setMessage(int resId) {
        this.message = context.getString(resId);
    }

    public void setPositiveButton(int resId) {
        this.positiveText = context.getString(resId);
    }

    public void setNegativeButton(int resId) {
        this.negativeText = context.getString(resId);
    }

    public AlertDialog show() {
        DialogInterface.OnClickListener onClick = (dialog, which) -> {
            if (listener != null) {
                listener.onDialogResult(0, which, null);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onDialogCancel(0, null);
                    }
                });
        // A dialog shows either a list or a message; the list wins when both are set.
        if (items != null) {
            builder.setItems(items, onClick);
        } else {
            builder.setMessage(message);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, onClick);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, onClick);
        }
        return builder.show();
    }
}
