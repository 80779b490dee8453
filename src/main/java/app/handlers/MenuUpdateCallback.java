/*
 * Callback for ExchangeCoinPresenter loads. Kind 0 marks busy when subscribed, and run and
 * onLoadingChanged drive the busy flag. Any other kind reacts to a result by rereading the coin
 * holding, rebuilding the exchange options and refilling the fragment's popup menu.
 */
package app.handlers;

import android.view.Menu;

import app.api.OptionalValue;
import app.fragments.LoadingListener;
import app.fragments.CoinExchangeFormFragment;
import app.util.MemberHelper;
import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

    public final class MenuUpdateCallback implements Consumer, io.reactivex.functions.Action, LoadingListener {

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
				Subscription requestable = (Subscription) response;
				owner.setBusy(true);
			}
			break;
		default :
			{
				// The response value is not read; the data comes from the coin holding stored by
				// MemberHelper.
				OptionalValue optionalValue = (OptionalValue) response;
				ExchangeCoinPresenter exchangeCoinPresenter = owner;
				exchangeCoinPresenter.coinInfo = MemberHelper.getCoinHolding();
				exchangeCoinPresenter.exchangeOptions = ExchangeCoinPresenter.buildExchangeOptions(exchangeCoinPresenter.constants, exchangeCoinPresenter.coinInfo);
				exchangeCoinPresenter.notifyPropertyChanged(80);
				CoinExchangeFormFragment coinExchangeFormFragment = exchangeCoinPresenter.activity;
				Menu menu = coinExchangeFormFragment.popupMenu.getMenu();
				// Cleared first so repeated results do not stack duplicate entries; one entry is
				// then added per option string in the fragment's view model.
				menu.clear();
				for (String s : coinExchangeFormFragment.viewModel.exchangeOptions) {
					menu.add(s);
				}
			}
			break;
		}
	}
}
