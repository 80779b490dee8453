package app.handlers;

import android.view.Menu;

import app.api.OptionalValue;
import app.callbacks.ActionListener;
import app.fragments.CoinExchangeFormFragment;
import app.stream.Requestable;
import app.util.MemberHelper;

    /**
     * Callback shared by stream stages; kind picks the accept behaviour. Kind 0 sets busy on
     * subscribe. Other kinds reload coin holdings and rebuild the popup menu. run always clears
     * busy.
     */
    public final class MenuUpdateCallback implements functional.Consumer2, functional.Action, ActionListener {

	public final ExchangeCoinPresenter owner;
	public final int kind;
	public MenuUpdateCallback(ExchangeCoinPresenter owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void run() {

		owner.setBusy(false);

	}

	@Override
	public void onLoadingChanged(boolean state) {
		owner.setBusy(state);

	}

	@Override
	public void accept(Object response) {
		switch (kind) {
		case 0 :
			{
				Requestable requestable = (Requestable) response;
				owner.setBusy(true);
			}
			break;
		default :
			{
				OptionalValue optionalValue = (OptionalValue) response;
				ExchangeCoinPresenter exchangeCoinPresenter = owner;
				exchangeCoinPresenter.coinInfo = MemberHelper.getCoinHolding();
				exchangeCoinPresenter.exchangeOptions = ExchangeCoinPresenter.buildExchangeOptions(exchangeCoinPresenter.constants, exchangeCoinPresenter.coinInfo);
				exchangeCoinPresenter.b(80);
				CoinExchangeFormFragment coinExchangeFormFragment = exchangeCoinPresenter.activity;
				Menu menu = coinExchangeFormFragment.popupMenu.getMenu();
				// Clearing first keeps repeated updates from duplicating menu entries.
				menu.clear();
				for (String s : coinExchangeFormFragment.viewModel.menuLabels) {
					menu.add(s);
				}
			}
			break;
		}
	}
}
