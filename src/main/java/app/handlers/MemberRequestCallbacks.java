/*
 * Operation-coded RxJava and Realm callback whose only field is the operation number set at
 * construction. As a Function it turns an MsaGetUnreadModel into an UnreadModel of news and notice
 * unread counts. As a Consumer it mostly handles errors by logging, and for some operations also
 * shows an error dialog or records an analytics event, while a few operations receive success
 * values or register a Disposable. As a Realm transaction it updates the acceptance flag of the
 * stored cart session.
 */
package app.handlers;

import app.logging.AppLogger;
import app.callbacks.Analytics;
import app.errors.ErrorHandler;
import app.api.OptionalValue;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.service.MsaGetUnreadModel;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.rx.RxRegistry;

public final class MemberRequestCallbacks implements Action, Consumer, Realm.Transaction, Function {

    /**
     * Chooses the branch in apply and accept; execute and run do not read it.
     */
    public final int operation;

    public MemberRequestCallbacks(final int operation) {
        this.operation = operation;
    }

    @Override
    public final Object apply(final Object input) {
        final int mode = this.operation;
        final MsaGetUnreadModel getUnreadModel = (MsaGetUnreadModel) input;
        final UnreadModel unreadModel;
        switch (mode) {
            case 14: {
                unreadModel = new UnreadModel(getUnreadModel.getGetUnreadModel().getNewsUnreadCount(), getUnreadModel.getGetUnreadModel().getNoticeUnreadCount());
                break;
            }
            default: {
                unreadModel = new UnreadModel(getUnreadModel.getGetUnreadModel().getNewsUnreadCount(), getUnreadModel.getGetUnreadModel().getNoticeUnreadCount());
                break;
            }
        }
        return unreadModel;
    }

    @Override
    public final void accept(final Object response) {
        final int operation = this.operation;
        switch (operation) {
            // Any operation without its own case, such as 9, 14 or 16, is handled as an error. The
            // response must then be a Throwable, and a fatal entry is logged.
            default: {
                final Throwable throwable = (Throwable)response;
                final MembersApplication application = MembersApplication.instance;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            // Operation 28 hands the response to RxRegistry.add unchanged.
            case 28: {
                RxRegistry.add((Disposable)response);
                break;
            }
            case 27: {
                // The Boolean is not read, so operation 27 has no effect.
                final Boolean value = (Boolean)response;
                final MembersApplication application = MembersApplication.instance;
                break;
            }
            case 26: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 25: {
                AppLogger.logger.getClass();
                UcsCredential.logDebug();
                break;
            }
            case 24: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 23: {
                AppLogger.logger.getClass();
                UcsCredential.logDebug();
                break;
            }
            case 22: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 21: {
                AppLogger.logger.getClass();
                UcsCredential.logDebug();
                break;
            }
            case 20: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 19: {
                AppLogger.logger.getClass();
                UcsCredential.logDebug();
                break;
            }
            case 18: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                // Operation 18 logs first, then shows the EC point error for the throwable.
                ErrorHandler.showEcPointError(throwable);
                break;
            }
            case 17: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                // Operations 17, 13, 12, 10 and 4 pass the throwable to showError with different
                // numeric arguments. 13, 12 and 4 skip the fatal log entry.
                ErrorHandler.showError(throwable, 1, 3, true);
                break;
            }
            case 15: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                // A login failure is recorded as an analytics screen event, with no dialog shown.
                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_login, R.string.login_failure);
                break;
            }
            case 13: {
                ErrorHandler.showError((Throwable)response, 3, 16, true);
                break;
            }
            case 12: {
                ErrorHandler.showError((Throwable)response, 3, 14, true);
                break;
            }
            case 11: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 10: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                ErrorHandler.showError(throwable, 2, 11, false);
                break;
            }
            case 8: {
                final Throwable throwable = (Throwable)response;
                MembersApplication.instance.getClass();
                // The error dialog appears only while no service contents are loaded. Operations 6 and 8
                // differ only in the last flag passed.
                final boolean b = MembersApplication.getSharedObjects().serviceContents == null;
                if (b) {
                    ErrorHandler.showError(throwable, 4, 31, false);
                }
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 7: {
                final OptionalValue optional = (OptionalValue)response;
                AppLogger.logger.getClass();
                UcsCredential.logDebug();
                break;
            }
            case 6: {
                final Throwable throwable = (Throwable)response;
                MembersApplication.instance.getClass();
                final boolean b = MembersApplication.getSharedObjects().serviceContents == null;
                if (b) {
                    ErrorHandler.showError(throwable, 4, 31, true);
                }
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 5: {
                final OptionalValue optional = (OptionalValue)response;
                AppLogger.logger.getClass();
                UcsCredential.logDebug();
                break;
            }
            case 4: {
                ErrorHandler.showError((Throwable)response, 2, 11, false);
                break;
            }
            case 3: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 2: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 1: {
                final Throwable throwable = (Throwable)response;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                // A new u_2 is created on each call and carries the two code strings "03" and
                // "010" to showNetworkError along with the throwable.
                final androidx.appcompat.widget.u_2 error = new androidx.appcompat.widget.u_2();
                error.b = "03";
                error.c = "010";
                ErrorHandler.showNetworkError(throwable, error);
                break;
            }
        }
    }

    @Override
    public void execute(final Realm realm) {
        ((CartSessionInfo)realm.where(CartSessionInfo.class).findFirst()).setAcceptanceFlag("");
    }

    @Override
    public void run() {
        final TimeUnit timeUnit = MemberCardPresenter.timeUnit;
    }
}
