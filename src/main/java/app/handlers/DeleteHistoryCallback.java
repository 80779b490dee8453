/*
 * Reacts to the result of a confirmation dialog on the scan-history screen. A result code of 0
 * starts a delete request to the member API, with a device-id header and a JSON body built from
 * the session's customer code. The request runs on the io scheduler, delivers on the main thread,
 * and is registered in RxRegistry. Its subscribe, finally, success and error steps go to
 * DeleteScanHistoryHandler types 0 to 3. Cancelling the dialog does nothing.
 */
package app.handlers;

import android.os.Bundle;

import api.calls.ResultHandler;
import app.util.RomUtils;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.gson.JsonObject;
import app.dialogs.AlertDialogBuilder;
import app.dialogs.DialogListener;
import device.DeviceInfo;
import app.rx.RxRegistry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DeleteHistoryCallback implements DialogListener {
	public final int type;
	public final ScanHistoryPresenter owner;

	public DeleteHistoryCallback(ScanHistoryPresenter owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	/**
	 * Both branches show the same error dialog, so type makes no difference here.
	 */
	public void showMessage(String msg) {
		switch(this.type) {
		case 1:
			this.owner.showErrorDialog(msg);
			return;
		default:
			this.owner.showErrorDialog(msg);
			return;
		}
	}

	@Override
	public void onDialogResult(int requestCode, int resultCode, Bundle result) {
		ScanHistoryPresenter scanHistoryFragment = this.owner;
		// Only result code 0 acts; any other code leaves the history untouched.
		if(resultCode == 0) {
			try {
				androidx.appcompat.widget.u_2 repository = MembersApplication.instance.connectivity.getApis();
				repository.getClass();
				String header = DeviceInfo.getDeviceId();
				JsonObject body = RomUtils.buildEcloginJson(null,
					((SessionStore) MembersApplication.instance.userSession.store).customerCode);
				// ResultHandler(27) sees each response before the subscriber does.
				RxRegistry.add(((IEcaApi)repository.b).deleteProductFromHistory("application/json",
					header, body).doOnNext(new ResultHandler(27)).subscribeOn(
					Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
					new DeleteScanHistoryHandler(this, 0)).doFinally(new DeleteScanHistoryHandler(this, 1))
					.subscribe(new DeleteScanHistoryHandler(this, 2),
					new DeleteScanHistoryHandler(this, 3)));
				// Runs as soon as the request is subscribed, not when it completes, because
				// subscribe returns immediately.
				scanHistoryFragment.updateDeleteAllState();
			}
			catch(Exception e) {
				// Any exception while building or starting the request shows a non-cancelable
				// delete-failure dialog instead.
				AlertDialogBuilder dlgBuilder = new AlertDialogBuilder(scanHistoryFragment.activity);
				dlgBuilder.setMessage(R.string.scan_history_error_list_delete);
				dlgBuilder.cancelable = false;
				dlgBuilder.setPositiveButton(R.string.dialog_positive_ok);
				dlgBuilder.show();
			}
		}
	}

	@Override
	public void onDialogCancel(int requestCode, Bundle result) {
	}
}
