/*
 * Clears the coin exchange form's result listener whenever a dialog reports a result, then sends
 * the presenter's activity back if the user session is not ready. Both kind values run exactly the
 * same steps, and a dialog cancel changes nothing.
 */
package app.handlers;

import android.os.Bundle;

import com.prirenia.members.MembersApplication;
import app.dialogs.DialogListener;
import app.fragments.CoinExchangeFormFragment;

public final class DialogDismissListener implements DialogListener {
    public final int kind;
    public final ExchangeCoinPresenter owner;

    public DialogDismissListener(ExchangeCoinPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void onPrimaryDismiss(int requestCode, Bundle result) {
    }

    private void onSecondaryDismiss(int requestCode, Bundle result) {
    }

    @Override
    public final void onDialogResult(int requestCode, int resultCode, Bundle result) {
        ExchangeCoinPresenter presenter;
        // kind does not change the outcome: the case 0 branch and the default branch are
        // identical.
        switch(this.kind) {
            case 0:
                presenter = this.owner;
                ((CoinExchangeFormFragment) presenter.dataSource).resultListener = null;
                // Navigating back happens only when there is no ready session, and always after
                // the form's listener has already been cleared.
                if (!MembersApplication.instance.userSession.isSessionReady()) {
                    presenter.activity.navigateBack();
                }
                break;
            default:
                presenter = this.owner;
                ((CoinExchangeFormFragment) presenter.dataSource).resultListener = null;
                if (!MembersApplication.instance.userSession.isSessionReady()) {
                    presenter.activity.navigateBack();
                }
                break;
        }
    }

    @Override
    public final void onDialogCancel(int clearedType, Bundle extras) {
        int kind = this.kind;
    }
}
