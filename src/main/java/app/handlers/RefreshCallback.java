/*
 * Callback for ExchangeCoinPresenter loads that may come from pull-to-refresh. When refreshLayout
 * is null the load uses the presenter's busy flag; otherwise the refresh layout's own indicator is
 * used, and run completes it. Kind 0 handles subscription and any other kind handles errors.
 */
package app.handlers;

import app.errors.ErrorHandler;
import app.fragments.CoinExchangeFormFragment;
import app.util.MemberHelper;

import com.prirenia.members.views.customs.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.functions.Consumer;

    public final class RefreshCallback implements Consumer, io.reactivex.functions.Action {

    public final ExchangeCoinPresenter owner;
    public final PullToRefreshLayout refreshLayout;
    public final int kind;

    public RefreshCallback(ExchangeCoinPresenter owner, PullToRefreshLayout pullToRefreshLayout, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.refreshLayout = pullToRefreshLayout;
    }

    @Override
    public void accept(Object response) {
        switch (this.kind) {
            case 0 : {
                Disposable apiResponse = (Disposable) response;
                PtrFrameLayout ptrFrameLayout = this.refreshLayout;
                PullRefreshPresenter2 baseFormPresenter = this.owner;
                // Pull-to-refresh shows its own indicator, so busy is set only for loads without a
                // refresh layout.
                if (ptrFrameLayout == null) {
                    baseFormPresenter.setBusy(true);
                }
            }
            break;
            default : {
                Throwable e = (Throwable) response;
                ExchangeCoinPresenter exchangeCoinPresenter = this.owner;
                UcsCredential.logFatal(new Object[0]);
                // Errors are surfaced only when no coin holding is stored; with stored data the
                // failure is only logged.
                if (MemberHelper.getCoinHolding() == null) {
                    boolean showError = false;
                    // The dismiss listener is set on the fragment before the error is shown, so
                    // closing the dialog reaches the presenter.
                    DialogDismissListener dialogDismissListener = new DialogDismissListener(exchangeCoinPresenter, 0);
                    ((CoinExchangeFormFragment) exchangeCoinPresenter.dataSource).resultListener = dialogDismissListener;

                    int nextErrorCode = 4;

                    // showError is true only for loads without a refresh layout.
                    if (this.refreshLayout == null) {
                        showError = true;
                    }

                    ErrorHandler.showError(e, nextErrorCode, 27, showError);
                }
            }
            break;
        }
    }

    @Override
    public void run() {
        PullRefreshPresenter2 baseFormPresenter = this.owner;
        PtrFrameLayout ptrFrameLayout = this.refreshLayout;
        if (ptrFrameLayout == null) {
            baseFormPresenter.setBusy(false);
        } else {
            ptrFrameLayout.refreshComplete();
        }
    }
}
