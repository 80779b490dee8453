/*
 * Pull-to-refresh handler: each refresh clears the image memory cache, runs the supplied
 * RefreshAction, then restarts a 60-second timer that runs RefreshTask(frame) on the main thread.
 * The timer's Disposable is kept in timerHolder so the next refresh can cancel it.
 */
package app.api;

import androidx.appcompat.widget.u_2;

import app.handlers.RefreshTask;

import app.utils.TimeoutUtils;

import com.squareup.picasso.LruCache;

import com.prirenia.members.MembersApplication;

import credential.MultiTypeDelegate;

import credential.RxSingleChain;

import io.reactivex.disposables.Disposable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.rx.RxRegistry;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AutoRefreshHandler extends TimeoutUtils {

    public final RxSingleChain timerHolder;
    public final u_2 contentView;
    public final RefreshAction refreshAction;

    public AutoRefreshHandler(RxSingleChain timerHolder, RefreshAction refreshAction, u_2 contentView) {
        this.timerHolder = timerHolder;
        this.refreshAction = refreshAction;
        this.contentView = contentView;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        // キャッシュクリア
        MultiTypeDelegate memoryCache = MembersApplication.imageMemoryCache;
        if (memoryCache != null) {
            ((LruCache) memoryCache.delegate).clear();
        }

        // リフレッシュ実行
        refreshAction.onRefresh(contentView, frame);

        // 60秒後のタイマー
        Disposable timerDisposable = (Disposable) timerHolder.disposable;
        // Disposing the previous timer first keeps one pending timer per holder; repeated pulls
        // push the deadline back instead of stacking callbacks.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerHolder.disposable = null;
        }
        // 60 * 1000 = 60000 milliseconds (TimeConstants.defaultUnit), that is 60 seconds; the wait
        // runs on a new thread and RefreshTask runs on the main thread.
        timerDisposable = Observable.timer(60 * 1000, TimeConstants.defaultUnit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshTask(frame));
        timerHolder.disposable = timerDisposable;
        RxRegistry.register(timerDisposable);
    }
}
