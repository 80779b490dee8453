/*
 * Pull-to-refresh and busy hooks for a ListItemClickListener. accept() marks it busy. run() either
 * clears busy (mode 2) or empties the list and shows the empty text. onRefresh() hands completion
 * to a ShopActionTask.
 */
package app.handlers;

import androidx.appcompat.widget.u_2;

import app.api.RefreshAction;
import app.databinding.PtrListBinding;
import app.rx.RxRegistry;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.sharedobjects.ShopActionTask;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RefreshHandler implements RefreshAction, Consumer, Action {
    public final int mode;
    public final ListItemClickListener presenter;

    @Override
    public void accept(Object obj) {
        ListItemClickListener listener = this.presenter;
        listener.setBusy(true);
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 2:
                this.presenter.setBusy(false);
                return;
            default:
                {
                    ListItemClickListener listener = this.presenter;
                    PtrListBinding binding = listener.adapter;
                    // With the adapter removed the list has no rows, so setEmptyView makes it show
                    // emptyText.
                    binding.listView.setAdapter(null);
                    binding.listView.setEmptyView(binding.emptyText);
                    return;
                }
        }
    }

    @Override
    public void onRefresh(u_2 client, PtrFrameLayout ptrFrameLayout) {
        ListItemClickListener listener = this.presenter;
        RxRegistry.track(Observable.empty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleCallback(21), new SimpleCallback(22), new ShopActionTask(listener, ptrFrameLayout, 28)));
    }

    public RefreshHandler(ListItemClickListener listener, int i) {
        this.mode = i;
        this.presenter = listener;
    }
}
