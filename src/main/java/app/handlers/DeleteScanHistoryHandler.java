package app.handlers;

import android.text.TextUtils;

import app.alert.AlertBuilder;
import app.listeners.DialogListener;
import app.rx.functions.ActionCallback;
import app.rx.functions.Consumer2;

import com.prirenia.members.R;
import com.prirenia.members.models.service.EcaDeleteProductModel;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * Callbacks for deleting scan history; mode 0 shows loading, 2 handles the result, any other mode
 * handles an error; run() always hides loading.
 */
public final class DeleteScanHistoryHandler implements Consumer2, ActionCallback {
    public final int mode;
    public final DeleteHistoryCallback presenter;

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.presenter.screen.showLoading(true);
                return;
            case 2:
                {
                    EcaDeleteProductModel model = (EcaDeleteProductModel) obj;
                    // Only result code "1" reloads the list; any other code, null included, shows
                    // the delete error.
                    boolean equals = TextUtils.equals(model.getResultCode(), "1");
                    ScanHistoryController screen = this.presenter.screen;
                    if (equals) {
                        screen.reloadList();
                    } else {
                        screen.showError(screen.context.getString(R.string.scan_history_error_list_delete));
                    }
                    return;
                }
            default:
                {
                    Throwable e = (Throwable) obj;
                    // Connection and unknown-host failures get the network message; every other
                    // throwable gets the delete error.
                    int messageId = !(e instanceof ConnectException) && !(e instanceof UnknownHostException)
                            ? R.string.scan_history_error_list_delete : R.string.error_message_network;
                    AlertBuilder builder = new AlertBuilder(this.presenter.screen.context);
                    builder.message(messageId);
                    // Not cancelable, so the dialog closes only through OK and listener 29.
                    builder.cancelable = false;
                    builder.positiveButton(R.string.dialog_positive_ok);
                    builder.listener = new DialogListener(29);
                    builder.show();
                    return;
                }
        }
    }

    @Override
    public void run() {
        this.presenter.screen.showLoading(false);
    }

    public DeleteScanHistoryHandler(DeleteHistoryCallback callback, int i) {
        this.mode = i;
        this.presenter = callback;
    }
}
