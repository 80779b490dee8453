/*
 * Handles the delete-scan-history request for ScanHistoryPresenter. Mode 0 marks the owner busy,
 * mode 2 checks the result, and any other mode treats its input as a Throwable and shows an error
 * dialog. run() clears the busy flag.
 */
package app.handlers;

import android.text.TextUtils;

import app.dialogs.AlertDialogBuilder;
import app.shared.SharedHelper;

import com.prirenia.members.R;
import com.prirenia.members.models.service.EcaDeleteProductModel;

import java.net.ConnectException;
import java.net.UnknownHostException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class DeleteScanHistoryHandler implements Consumer, Action {
    public final int mode;
    public final DeleteHistoryCallback presenter;

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.presenter.owner.setBusy(true);
                return;
            case 2:
                {
                    EcaDeleteProductModel model = (EcaDeleteProductModel) obj;
                    boolean equals = TextUtils.equals(model.getResultCode(), "1");
                    ScanHistoryPresenter screen = this.presenter.owner;
                    if (equals) {
                        screen.loadScanHistory();
                    } else {
                        screen.showErrorDialog(screen.activity.getString(R.string.scan_history_error_list_delete));
                    }
                    return;
                }
            default:
                {
                    // ConnectException and UnknownHostException map to the network error message,
                    // and every other error uses the delete-failure text. cancelable is false, so
                    // back presses and outside taps do not close the dialog.
                    Throwable e = (Throwable) obj;
                    int messageId = !(e instanceof ConnectException) && !(e instanceof UnknownHostException)
                            ? R.string.scan_history_error_list_delete : R.string.error_message_network;
                    AlertDialogBuilder builder = new AlertDialogBuilder(this.presenter.owner.activity);
                    builder.setMessage(messageId);
                    builder.cancelable = false;
                    builder.setPositiveButton(R.string.dialog_positive_ok);
                    builder.listener = new SharedHelper(29);
                    builder.show();
                    return;
                }
        }
    }

    @Override
    public void run() {
        this.presenter.owner.setBusy(false);
    }

    public DeleteScanHistoryHandler(DeleteHistoryCallback callback, int i) {
        this.mode = i;
        this.presenter = callback;
    }
}
