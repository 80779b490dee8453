/*
 * Serves as the callbacks of a product-delete request on the scan-history list, with the role
 * picked by type. Type 0 marks the owner's listener busy on subscribe. Type 2 checks the response
 * and reloads the history. Any other type shows an error dialog. run clears the busy flag, undoing
 * type 0.
 */
package app.handlers;

import android.text.TextUtils;

import com.prirenia.members.R;
import com.prirenia.members.models.service.EcaDeleteProductModel;

import app.dispatch.DispatchingCallback;
import app.dialogs.AlertDialogBuilder;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class DeleteProductCallback implements Consumer, Action {
	public final int type;
	public final SwipeDeleteCallback owner;

	public DeleteProductCallback(SwipeDeleteCallback owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public void accept(Object value) {
		switch(this.type) {
		case 0: {
			Disposable response = (Disposable)value;
			this.owner.listener.setBusy(true);
			return;
		}
		case 2: {
			EcaDeleteProductModel model = (EcaDeleteProductModel)value;
			SwipeDeleteCallback callback = this.owner;
			// Result code 1 means success and only reloads. Any other code first shows the
			// delete-failure message, then reloads anyway.
			if(TextUtils.equals(model.getResultCode(), "1")) {
				callback.listener.loadScanHistory();
			}
			else {
				callback.listener.showErrorDialog(callback.listener.activity.getString(R.string.scan_history_error_list_delete));
				callback.listener.loadScanHistory();
			}
			return;
		}
		default: {
			Throwable error = (Throwable)value;
			SwipeDeleteCallback callback = this.owner;
			// Connection and unknown-host errors get the network message; every other throwable
			// gets the delete-failure message. The dialog cannot be cancelled and uses
			// DispatchingCallback type 21 as its listener.
			int msg = error instanceof ConnectException || error instanceof UnknownHostException
				? R.string.error_message_network : R.string.scan_history_error_list_delete;
			AlertDialogBuilder dlgBuilder = new AlertDialogBuilder(callback.listener.activity);
			dlgBuilder.setMessage(msg);
			dlgBuilder.cancelable = false;
			dlgBuilder.setPositiveButton(R.string.dialog_positive_ok);
			dlgBuilder.listener = new DispatchingCallback(callback, 21);
			dlgBuilder.show();
			return;
		}
		}
	}

	@Override
	public void run() {
		this.owner.listener.setBusy(false);
	}
}
