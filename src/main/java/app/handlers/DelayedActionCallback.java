package app.handlers;

import com.prirenia.members.models.service.MsaAppSettingsModel;

import barcode.holders.BarcodeServices;
import disposables.ApiResponse;
import e8.n_2;
import functions.Action;
import functions.Consumer2;
import scheduling.MainScheduler;

import java.util.concurrent.TimeUnit;

/**
 * kind 0 shows loading on a response, and kind 2 waits three seconds before ending loading. Every
 * other kind ends loading straight away on run.
 */
public final class DelayedActionCallback implements Consumer2, Action {

	public final KeepLoginCheckHandler owner;
	public final int kind;

	public DelayedActionCallback(KeepLoginCheckHandler owner, int state) {
		kind = state;
		this.owner = owner;
	}

	@Override
	public void accept(Object obj) {
		switch (kind) {
		case 0: {
			ApiResponse result = (ApiResponse) obj;
			owner.setLoading(true);
			return;
		}

		default: {
			MsaAppSettingsModel model = (MsaAppSettingsModel) obj;
			owner.b(46);
			return;
		}
		}
	}

	@Override
	public void run() {
		switch (kind) {
		default: {
			owner.setLoading(false);
			return;
		}

		// After the 3-second timer, a kind 3 callback runs in doFinally and takes the default
		// branch, which calls setLoading(false).
		case 2: {
			// 3秒後に読み込み表示を終了する
			n_2.timer(3L, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread()).subscribeOn(BarcodeServices.io)
					.doFinally(new DelayedActionCallback(owner, 3)).subscribe();
			return;
		}
		}
	}
}
