/*
 * Serves as both the Consumer and the Action for a ScanHistoryPresenter's list load. Kind 0
 * receives the subscription's Disposable and marks the presenter busy. Any other kind receives an
 * error, shows a message dialog and updates the delete-all state. run ignores kind and clears the
 * busy flag.
 */
package app.handlers;

import com.prirenia.members.R;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Propagates data fetching errors to the UI/fragment
 */
final public class ListLoadTask implements Consumer, Action {
    public final int kind;

    public final ScanHistoryPresenter owner;

    public ListLoadTask(ScanHistoryPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object apiResponse) {
        switch (this.kind) {
            case 0: {
                Disposable item = (Disposable) apiResponse;
                boolean isLoading = true;
                ScanHistoryPresenter scanHistoryFragment = this.owner;
                scanHistoryFragment.setBusy(isLoading);
                break;
            }
            default: {
                Throwable error = (Throwable) apiResponse;
                ScanHistoryPresenter scanHistoryFragment = this.owner;
                scanHistoryFragment.getClass();
                String errorMessage;
                // Connection refusals and unknown hosts get the generic network message; every
                // other error gets the scan-history list message.
                if (!(error instanceof ConnectException)
                        && !(error instanceof UnknownHostException)) {
                    errorMessage = scanHistoryFragment.activity.getString(R.string.scan_history_error_get_list);
                } else {
                    errorMessage = scanHistoryFragment.activity
                            .getString(R.string.error_message_network);
                }
                scanHistoryFragment.showErrorDialog(errorMessage);
                scanHistoryFragment.updateDeleteAllState();
                break;
            }
        }
    }

    /**
     * Clears the busy flag that kind 0 set, whatever this instance's kind is.
     */
    @Override
    public void run() {
        boolean isLoading = false;
        ScanHistoryPresenter scanHistoryFragment = this.owner;
        scanHistoryFragment.setBusy(isLoading);
    }
}
