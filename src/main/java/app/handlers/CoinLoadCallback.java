package app.handlers;

import app.api.OptionalValue;
import app.callbacks.ActionListener;
import app.fragments.CoinDetailFragment;
import app.functions.Consumer2;
import com.prirenia.members.models.common.CoinModel;

/**
 * Receives the coin load result and the busy flag for the coin detail screen.
 */
public final class CoinLoadCallback implements Consumer2, ActionListener {
    public final PullRefreshPresenter presenter;

    public CoinLoadCallback(PullRefreshPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFlagChanged(boolean z) {
        this.presenter.setBusy(z);
    }

    @Override
    public void accept(Object object) {
        OptionalValue optionalValue = (OptionalValue) object;
        PullRefreshPresenter pullRefreshPresenter = this.presenter;
        pullRefreshPresenter.getClass();
        // The coin is stored and property 26 notified before the fragment's binding is given its
        // view model again.
        pullRefreshPresenter.coin = (CoinModel) optionalValue.value;
        pullRefreshPresenter.notifyPropertyChanged(26);
        CoinDetailFragment coinDetailFragment = pullRefreshPresenter.model;
        coinDetailFragment.binding.setModel(coinDetailFragment.viewModel);
    }
}
