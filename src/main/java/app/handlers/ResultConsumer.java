/*
 * Handles the outcome of a coin exchange request for ExchangeCoinPresenter and relays it to an
 * Emitter. Kind 0 receives a Boolean: true posts message 1 on the presenter's handler, and in both
 * cases the emitter then completes. Any other kind receives an error. It installs
 * DialogDismissListener mode 1 on the form fragment, shows a dialog or broadcast matched to the
 * error, and passes the error on to the emitter.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import errors.ApiException;
import app.errors.ErrorHandler;
import app.fragments.CoinExchangeFormFragment;
import app.logging.AppLogger;
import app.util.BroadcastHelper;
import io.reactivex.Emitter;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer
{
    public final Emitter observer;
    public final ExchangeCoinPresenter presenter;
    public final int kind;

    public ResultConsumer(final ExchangeCoinPresenter presenter, final Emitter observer, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.observer = observer;
    }

    @Override
    public final void accept(final Object o) {
        final Emitter observer = this.observer;
        final ExchangeCoinPresenter exchangeCoinPresenter = this.presenter;
        switch (this.kind) {
            default: {
                final Throwable t = (Throwable)o;
                exchangeCoinPresenter.getClass();
                final app.handlers.DialogDismissListener resultListener = new app.handlers.DialogDismissListener(exchangeCoinPresenter, 1);
                ((CoinExchangeFormFragment)exchangeCoinPresenter.dataSource).resultListener = resultListener;
                // Errors that are not an ApiException skip every dialog and broadcast and go
                // straight to the emitter.
                if (!(t instanceof ApiException)) {
                    AppLogger.logger.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    observer.onError(t);
                    return;
                }
                final ApiException ex = (ApiException)t;
                final Context appContext = MembersApplication.instance.appContext;
                final int category = ex.module;
                final int code = ex.errorType;
                // Only module 4 with error type 30 gets coin-exchange messages keyed by the detail
                // code; every other ApiException goes to the generic ErrorHandler.showError
                // without a dialog flag.
                if (category == 4 && code == 30) {
                    final String s = ex.detailCode;
                    // A null detail code throws NullPointerException here, before the switch.
                    s.getClass();
                    switch (s) {
                        // A detail code other than 01 to 04 first tries the error dialog for the
                        // underlying cause. The generic busy broadcast follows only when there is
                        // no cause or when showErrorDialog returns false.
                        default: {
                            final Throwable cause = ex.originalError;
                            if (cause != null) {
                                final androidx.appcompat.widget.u_2 info = new androidx.appcompat.widget.u_2();
                                info.b = "04";
                                info.c = "016";
                                if (ErrorHandler.showErrorDialog(cause, info, true, true, false)) {
                                    break;
                                }
                            }
                            final String string = appContext.getString(R.string.error_title_busy);
                            final String string2 = appContext.getString(R.string.error_title_coin_exchange);
                            final androidx.appcompat.widget.u_2 info2 = new androidx.appcompat.widget.u_2();
                            info2.a = string2;
                            info2.b = "04";
                            info2.c = "016";
                            info2.d = "01";
                            info2.e = s;
                            info2.f = appContext.getString(R.string.error_message_common_detail);
                            // The title is the busy message and the body is built from info2,
                            // which combines the coin exchange title, the fixed codes, the raw
                            // detail code and the common detail text.
                            BroadcastHelper.sendError(string, info2.d());
                            break;
                        }
                        // Detail codes 01 to 04 each map to their own message under the coin
                        // exchange title.
                        case "04": {
                            final String string3 = appContext.getString(R.string.error_message_coin_exchange_code_4);
                            BroadcastHelper.sendError(appContext.getString(R.string.error_title_coin_exchange), string3);
                            break;
                        }
                        case "03": {
                            final String string4 = appContext.getString(R.string.error_message_coin_exchange_code_3);
                            BroadcastHelper.sendError(appContext.getString(R.string.error_title_coin_exchange), string4);
                            break;
                        }
                        case "02": {
                            final String string5 = appContext.getString(R.string.error_message_coin_exchange_code_2);
                            BroadcastHelper.sendError(appContext.getString(R.string.error_title_coin_exchange), string5);
                            break;
                        }
                        case "01": {
                            final String string6 = appContext.getString(R.string.error_message_coin_exchange_code_1);
                            BroadcastHelper.sendError(appContext.getString(R.string.error_title_coin_exchange), string6);
                            break;
                        }
                    }
                }
                else {
                    ErrorHandler.showError(ex, category, code, false);
                }
                // Every ApiException path, whether or not something was shown, ends by passing the
                // same error to the emitter.
                observer.onError(t);
                break;
            }
            case 0: {
                final Boolean b = (Boolean)o;
                exchangeCoinPresenter.getClass();
                // Message 1 is posted only for true; false still completes the emitter.
                if (b) {
                    final Handler handler = exchangeCoinPresenter.getHandler();
                    handler.sendMessage(handler.obtainMessage(1));
                }
                observer.onComplete();
                break;
            }
        }
    }
}
