package app.handlers;

import app.fragments.CoinExchangeResultFragment;

/**
 * Model of the coin exchange result screen. Its button closes the result and the exchange form
 * it came from, back to the screen that opened the form.
 */
public final class ExchangeResultPresenter extends androidx.databinding.BaseObservable {
    public CoinExchangeResultFragment fragment;

    public final void close() {
        CoinExchangeResultFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.navigateBack();
            fragment.navigateBack();
        }
    }
}
