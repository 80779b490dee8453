/*
 * Connects a coin load to the pull-refresh presenter: loading changes are forwarded to setBusy,
 * and each loaded OptionalValue's value becomes the presenter's coin, after which the detail
 * fragment's binding is given the fragment's presenter again as its view model.
 */
package app.handlers;

import app.api.OptionalValue;
import app.fragments.LoadingListener;
import app.fragments.CoinDetailFragment;
import com.prirenia.members.models.common.CoinModel;
import io.reactivex.functions.Consumer;

public final class CoinLoadCallback implements Consumer, LoadingListener {
    public final PullRefreshPresenter presenter;

    public CoinLoadCallback(PullRefreshPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadingChanged(boolean z) {
        this.presenter.setBusy(z);
    }

    @Override
    public void accept(Object object) {
        OptionalValue optionalValue = (OptionalValue) object;
        PullRefreshPresenter pullRefreshPresenter = this.presenter;
        pullRefreshPresenter.getClass();
        // A wrapped value that is not a CoinModel throws ClassCastException; a null value is
        // stored as is.
        pullRefreshPresenter.coin = (CoinModel) optionalValue.value;
        pullRefreshPresenter.notifyPropertyChanged(26);
        CoinDetailFragment coinDetailFragment = pullRefreshPresenter.model;
        coinDetailFragment.binding.setViewModel(coinDetailFragment.presenter);
    }
}
