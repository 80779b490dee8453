/*
 * Pushes the full text of an edited field into a presenter after each change. kind chooses the
 * target: 0 sets the login token and 1 the login user ID on the LoginFragment's presenter, skipped
 * when that presenter is null, and any other value sets holdingCoinText on a
 * CoinExchangeFormFragment's view model. Each branch then notifies two bound property IDs.
 */
package app.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import app.handlers.ExchangeCoinPresenter;
import app.handlers.LoginSetupController;

public final class FieldTextWatcher implements TextWatcher {

    /**
     * Must be a LoginFragment for kinds 0 and 1 and a CoinExchangeFormFragment otherwise, or the
     * cast in dispatchText fails.
     */
    public final BaseFragment host;
    public final int kind;

    public FieldTextWatcher(BaseFragment loginFragment, int kind) {
        this.kind = kind;
        this.host = loginFragment;
    }

    public final void dispatchText(String value) {

        LoginSetupController controller;
        ExchangeCoinPresenter presenter;
        switch(kind)
        {
            case 0:
                if((controller = ((LoginFragment)host).loginPresenter) != null)
                {
                    controller.token = value;
                    controller.notifyPropertyChanged(29);
                    controller.notifyPropertyChanged(22);
                }
                break;

            case 1:
                if((controller = ((LoginFragment)host).loginPresenter) != null)
                {
                    controller.userId = value;
                    controller.notifyPropertyChanged(56);
                    controller.notifyPropertyChanged(22);
                }
                break;

            default:
                (presenter = ((CoinExchangeFormFragment)host).viewModel).holdingCoinText = value;
                presenter.notifyPropertyChanged(35);
                presenter.notifyPropertyChanged(21);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    { }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only this callback acts, passing the whole current text.
        dispatchText(s.toString());
    }
}
