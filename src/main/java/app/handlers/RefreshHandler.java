package app.handlers;

import androidx.appcompat.widget.u_2;

import app.api.RefreshAction;
import app.databinding.PtrListBinding;
import app.lifecycle.DisposableTracker;
import app.rx.RxStream;
import app.rx.android.MainThreadSchedulers;
import app.rx.functions.ActionCallback;
import app.rx.functions.Consumer2;
import app.rx.schedulers.BackgroundSchedulers;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.sharedobjects.ShopActionTask;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class RefreshHandler implements RefreshAction, Consumer2, ActionCallback {
    public final int mode;
    public final ListItemClickListener presenter;

    @Override
    public void accept(Object obj) {
        // The same for every mode: loading is shown.
        ListItemClickListener listener = this.presenter;
        listener.showLoading(true);
    }

    @Override
    public void run() {
        // Mode 2 only hides loading; every other mode clears the adapter and points the list at
        // the empty view.
        switch (this.mode) {
            case 2:
                this.presenter.showLoading(false);
                return;
            default:
                {
                    ListItemClickListener listener = this.presenter;
                    MembersApplication.current();
                    PtrListBinding binding = listener.binding;
                    binding.listView.setAdapter(null);
                    binding.listView.setEmptyView(binding.emptyView);
                    return;
                }
        }
    }

    @Override
    public void onRefresh(u_2 client, PtrFrameLayout ptrFrameLayout) {
        ListItemClickListener listener = this.presenter;
        // The third callback gets the pull-to-refresh layout; the subscription is tracked for
        // disposal.
        DisposableTracker.track(RxStream.empty().subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new SimpleCallback(21), new SimpleCallback(22), new ShopActionTask(listener, ptrFrameLayout, 28)));
    }

    public RefreshHandler(ListItemClickListener listener, int i) {
        this.mode = i;
        this.presenter = listener;
    }
}
