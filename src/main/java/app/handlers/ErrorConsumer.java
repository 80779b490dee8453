/*
 * Acts as an RxJava Consumer whose behaviour is picked by the kind given at construction. Kinds 0,
 * 15, 17, 22, 24 and 27, and any kind outside 0 to 28, expect an OptionalValue and only make a
 * debug log call. Kind 19 expects a Boolean and does nothing with it, and kind 18 clears pending
 * links and shows a network error. The remaining kinds expect a Throwable, make a fatal log call
 * and, for some, show a dialog through ErrorHandler.showError. A value of the wrong type for its
 * kind throws ClassCastException.
 */
package app.handlers;

import app.api.OptionalValue;
import app.errors.ErrorHandler;

import com.prirenia.members.MembersApplication;

import app.util.MemberHelper;

import app.logging.AppLogger;
import io.reactivex.functions.Consumer;

final public class ErrorConsumer implements Consumer {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    /**
     * Each AppLogger.logger.getClass() call throws NullPointerException if the logger is null and
     * otherwise has no effect. The logging itself goes through UcsCredential with an empty
     * argument array.
     */
    @Override
    public final void accept(Object v) {
        switch (this.kind) {
            // Kinds 0, 15, 17, 22, 24 and 27 share this body: the OptionalValue is cast but not
            // used, and only a debug log call is made.
            case 0: {
                OptionalValue response = (OptionalValue) v;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
            // Kinds 1, 2, 4 to 9 and 11 to 14 share this body: they cast to Throwable and make one
            // fatal log call, with no dialog.
            case 1: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 2: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            // Logs and then always shows the error with codes 4 and 18 and a false flag; kind 10
            // is identical.
            case 3: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                ErrorHandler.showError(throwable, 4, 18, false);
                break;
            }
            case 4: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 5: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 6: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 7: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 8: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 9: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 10: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                ErrorHandler.showError(throwable, 4, 18, false);
                break;
            }
            case 11: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 12: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 13: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 14: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 15: {
                OptionalValue response = (OptionalValue) v;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
            // The error is shown only while no top contents are loaded yet, so contents already
            // shown stay without a dialog. Kinds 23 and 25 do the same but pass true as the last
            // flag.
            case 16: {
                Throwable throwable = (Throwable) v;
                MembersApplication.instance.getClass();
                if (MembersApplication.getSharedObjects().topContents == null) {
                    ErrorHandler.showError(throwable, 4, 19, false);
                }
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 17: {
                OptionalValue response = (OptionalValue) v;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
            // Clears pending links before showing the network error. The error info carries "03"
            // in field b and "008" in field c.
            case 18: {
                Throwable throwable = (Throwable) v;
                MembersApplication.instance.clearPendingLinks();
                androidx.appcompat.widget.u_2 gotoIntent = new androidx.appcompat.widget.u_2();
                gotoIntent.b = "03";
                gotoIntent.c = "008";
                ErrorHandler.showNetworkError(throwable, gotoIntent);
                break;
            }
            // The value is cast, so anything other than a Boolean throws, but it is otherwise
            // ignored.
            case 19: {
                Boolean done = (Boolean) v;
                break;
            }
            // Kinds 20 and 21 are identical: they log, then always show the error with codes 4 and
            // 28.
            case 20: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                ErrorHandler.showError(throwable, 4, 28, false);
                break;
            }
            case 21: {
                Throwable throwable = (Throwable) v;
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                ErrorHandler.showError(throwable, 4, 28, false);
                break;
            }
            case 22: {
                OptionalValue response = (OptionalValue) v;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
            case 23: {
                Throwable throwable = (Throwable) v;
                MembersApplication.instance.getClass();
                if (MembersApplication.getSharedObjects().topContents == null) {
                    ErrorHandler.showError(throwable, 4, 19, true);
                }
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 24: {
                OptionalValue response = (OptionalValue) v;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
            case 25: {
                Throwable throwable = (Throwable) v;
                MembersApplication.instance.getClass();
                if (MembersApplication.getSharedObjects().topContents == null) {
                    ErrorHandler.showError(throwable, 4, 19, true);
                }
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            // Unlike the other kinds, this one shows the error before the fatal log call.
            case 26: {
                Throwable throwable = (Throwable) v;
                ErrorHandler.showError(throwable, 4, 22, false);
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            case 27: {
                OptionalValue response = (OptionalValue) v;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
            // Shows the error only while MemberHelper has no information list, with the last flag
            // true, so a list already loaded stays without a dialog.
            case 28: {
                Throwable throwable = (Throwable) v;
                if (MemberHelper.getInformationInfoList() == null) {
                    ErrorHandler.showError(throwable, 4, 22, true);
                }
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                break;
            }
            // Any kind not listed, including negative ones, treats v as an OptionalValue and only
            // logs at debug level.
            default: {
                OptionalValue response = (OptionalValue) v;
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
        }
    }
}
