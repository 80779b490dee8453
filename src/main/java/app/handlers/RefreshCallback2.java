/*
 * A consumer for member card refresh streams, where kind picks the success or error handler for
 * one of two refreshes tied to a PullToRefreshLayout.
 */
package app.handlers;

import app.api.OptionalValue;
import app.errors.ErrorHandler;
import app.logging.AppLogger;

import com.prirenia.members.views.customs.PullToRefreshLayout;
import io.reactivex.functions.Consumer;

public final class RefreshCallback2 implements Consumer {
    public final int kind;
    public final MemberCardPresenter presenter;
    public final PullToRefreshLayout layout;

    public RefreshCallback2(MemberCardPresenter presenter, PullToRefreshLayout layout, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.layout = layout;
    }

    @Override
    public final void accept(Object obj) {
        MemberCardPresenter memberCardPresenter = this.presenter;
        switch (this.kind) {
            // Success ignores the value and reloads card data, passing the layout along.
            case 0:
                OptionalValue optionalValue = (OptionalValue) obj;
                memberCardPresenter.refreshCardData(this.layout);
                return;
            case 1:
                Throwable th = (Throwable) obj;
                memberCardPresenter.getClass();
                AppLogger.instance.getClass();
                UcsCredential.logFatal(new Object[0]);
                ErrorHandler.showError(th, 2, 10, false);
                // A recoverable error only stops the refresh indicator; any other error still goes
                // on to reload card data.
                if (ErrorHandler.isRecoverable(th)) {
                    this.layout.refreshComplete();
                    return;
                } else {
                    memberCardPresenter.refreshCardData(this.layout);
                    return;
                }
            // After the second refresh succeeds, everything is refreshed and the indicator is
            // stopped.
            case 2:
                OptionalValue optionalValue2 = (OptionalValue) obj;
                memberCardPresenter.refreshAll();
                this.layout.refreshComplete();
                return;
            // Kinds above 2 are errors of the second refresh; they are shown with codes 4 and 27
            // and then handled like its success.
            default:
                Throwable th2 = (Throwable) obj;
                memberCardPresenter.getClass();
                AppLogger.instance.getClass();
                UcsCredential.logFatal(new Object[0]);
                ErrorHandler.showError(th2, 4, 27, false);
                memberCardPresenter.refreshAll();
                this.layout.refreshComplete();
                return;
        }
    }
}
