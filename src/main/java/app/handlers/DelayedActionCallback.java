package app.handlers;

import com.prirenia.members.models.service.MsaAppSettingsModel;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Hooks of a presenter's settings reload, like MaintenanceCallback: kind 0 shows loading on a response, and kind 2 waits three seconds before ending loading. Every
 * other kind ends loading straight away on run.
 */
public final class DelayedActionCallback implements Consumer, Action {

	public final PullRefreshPresenter2 owner;
	public final int kind;

	public DelayedActionCallback(PullRefreshPresenter2 owner, int state) {
		kind = state;
		this.owner = owner;
	}

	@Override
	public void accept(Object obj) {
		switch (kind) {
		case 0: {
			Disposable result = (Disposable) obj;
			owner.setBusy(true);
			return;
		}

		default: {
			MsaAppSettingsModel model = (MsaAppSettingsModel) obj;
			owner.notifyPropertyChanged(46);
			return;
		}
		}
	}

	@Override
	public void run() {
		switch (kind) {
		default: {
			owner.setBusy(false);
			return;
		}

		// After the 3-second timer, a kind 3 callback runs in doFinally and takes the default
		// branch, which calls setBusy(false).
		case 2: {
			// 3秒後に読み込み表示を終了する
			Observable.timer(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
					.doFinally(new DelayedActionCallback(owner, 3)).subscribe();
			return;
		}
		}
	}
}
