package app.handlers;

import com.prirenia.members.R;

import disposables.ApiResponse;

import functions.Action;
import functions.Consumer2;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * Propagates data fetching errors to the UI/fragment
 */
final public class ListLoadTask implements Consumer2, Action {
    /**
     * Kind 0 turns loading on when a response arrives. Any other kind treats the value as a
     * Throwable.
     */
    public final int kind;

    public final ScanHistoryFragment owner;

    public ListLoadTask(ScanHistoryFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object apiResponse) {
        switch (this.kind) {
            case 0: {
                ApiResponse item = (ApiResponse) apiResponse;
                boolean isLoading = true;
                ScanHistoryFragment scanHistoryFragment = this.owner;
                scanHistoryFragment.setLoading(isLoading);
                break;
            }
            default: {
                Throwable error = (Throwable) apiResponse;
                ScanHistoryFragment scanHistoryFragment = this.owner;
                scanHistoryFragment.getClass();
                String errorMessage;
                // Only ConnectException and UnknownHostException get the network message. Every
                // other failure gets the generic list error. In both cases the delete-all state is
                // refreshed afterwards.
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

    @Override
    public void run() {
        boolean isLoading = false;
        ScanHistoryFragment scanHistoryFragment = this.owner;
        scanHistoryFragment.setLoading(isLoading);
    }
}
