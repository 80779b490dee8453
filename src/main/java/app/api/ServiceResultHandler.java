/*
 * Acts as both an RxJava Function and an RxJava Consumer, and the integer type fixed at
 * construction picks the behaviour. apply turns service response models into what a stream
 * carries: a field, an OptionalValue around a model that may be null, a Boolean success flag, a
 * stream of list items, or an error stream. accept handles side effects: it shows errors through
 * ErrorHandler, logs through UcsCredential, and checks result codes, throwing when a response
 * reports failure. The explicit codes of the two switches never overlap, so each instance is built
 * for the role it is plugged into.
 */
package app.api;

import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.ServiceContentsModel;
import com.prirenia.members.models.service.ApaAppIdAuthModel;
import com.prirenia.members.models.service.ApaJsonWebTokenModel;
import com.prirenia.members.models.service.ApaUserInfoRegisterModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.EcaSetFavoriteModel;
import com.prirenia.members.models.service.MsaCategoriesModel;
import com.prirenia.members.models.service.MsaCoinGrantModel;
import com.prirenia.members.models.service.MsaMemberInfoModel;
import com.prirenia.members.models.service.MsaResponseModel;
import com.prirenia.members.models.service.SvaPointHoldingModel;
import com.prirenia.members.models.service.SvaSmartShoppingPurchaseModel;

import errors.ApiException;
import errors.BusinessException;
import java.util.NoSuchElementException;

import java.util.List;

import app.handlers.UcsCredential;

import app.errors.ErrorHandler;

import app.logging.AppLogger;

import format.StringFormat;

import api.calls.ThrowableEmitter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ServiceResultHandler implements Consumer, Function {
    /**
     * Selects the branch in both apply and accept; it never changes after construction.
     */
    public final int type;

    public ServiceResultHandler(int type) {
        this.type = type;
    }

    /**
     * Casts value to the type its code expects, so a mismatched value throws ClassCastException.
     * Any code without its own case, including 26 and every accept-only code, falls to the default
     * and is treated as an ApaUserInfoRegisterModel.
     */
    @Override
    public Object apply(Object value) {
        switch (this.type) {
            case 12:
                return ((ServiceContentsModel) value).getCategoryName();
            case 13:
                return ((ServiceContentsModel) value).getServiceList();
            case 14:
                // Emits each list element as a separate item; an empty list gives a stream that
                // completes at once.
                return Observable.fromIterable((List) value);
            case 15:
                // Wrapping lets a null model list travel as an OptionalValue whose value is null,
                // since RxJava 2 streams cannot emit null.
                return OptionalValue.wrap(((MsaCategoriesModel) value).getCategoryModelList());
            case 17:
                final Throwable error = (Throwable) value;
                // Codes 17 and 25 both hand the error to ThrowableEmitter and differ only in its
                // second argument, 0 here and 1 there.
                return Observable.create(new ThrowableEmitter(error, 0));
            case 18:
                return OptionalValue.wrap(((SvaSmartShoppingPurchaseModel) value).getPurchaseModel());
            case 20:
                return OptionalValue.wrap(((ApaJsonWebTokenModel) value).getJsonWebTokenModel());
            case 21:
                return OptionalValue.wrap(((SvaPointHoldingModel) value).getPointModel());
            case 22:
                // Boolean success flag: true only for result code 1, so 0 or 2 both give false.
                return ((MsaCoinGrantModel) value).getResultCode() == 1;
            case 24:
                return ((MsaResponseModel) value).getResultCode() == 1;
            case 25:
                final Throwable cause = (Throwable) value;
                return Observable.create(new ThrowableEmitter(cause, 1));
            case 28:
                return OptionalValue.wrap(((MsaMemberInfoModel) value).getMemberInfoModel());
            case 27:
                Throwable throwable = (Throwable) value;
                // A NoSuchElementException (no result) ends the stream with no items and no error.
                // Any other throwable is passed on unchanged.
                if (throwable instanceof NoSuchElementException) {
                    return Observable.empty();
                }
                return Observable.error(throwable);
            default:
                return OptionalValue.wrap(((ApaUserInfoRegisterModel) value).getUserInfoRegisterModel());
        }
    }

    /**
     * Handles responses and errors by code. Anything thrown inside, including the deliberate
     * throws of codes 16 and 23, passes through the catch unchanged.
     */
    @Override
    public void accept(Object value) {
        try {
            switch (this.type) {
                case 0: {
                    OptionalValue optionalValue = (OptionalValue) value;
                    MembersApplication membersApplication = MembersApplication.instance;
                    break;
                }
                case 1: {
                    Throwable error = (Throwable) value;
                    String tag = MainActivity.TAG;
                    // Codes 1, 2, 4 and 11 show the error with 4 and a code (32, 23, 23, 33) and
                    // then log fatally. Codes 3 and 5 only show the error, and codes 9 and 10 only
                    // log.
                    ErrorHandler.showError(error, 4, 32, false);
                    AppLogger.logger.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    break;
                }
                case 2: {
                    Throwable error = (Throwable) value;
                    String tag = MainActivity.TAG;
                    ErrorHandler.showError(error, 4, 23, false);
                    AppLogger.logger.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    break;
                }
                case 3: {
                    Throwable error = (Throwable) value;
                    String tag = MainActivity.TAG;
                    ErrorHandler.showError(error, 4, 21, false);
                    break;
                }
                case 4: {
                    Throwable error = (Throwable) value;
                    String tag = MainActivity.TAG;
                    ErrorHandler.showError(error, 4, 23, false);
                    AppLogger.logger.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    break;
                }
                case 5: {
                    Throwable error = (Throwable) value;
                    String tag = MainActivity.TAG;
                    ErrorHandler.showError(error, 4, 20, false);
                    break;
                }
                case 6: {
                    Boolean result = (Boolean) value;
                    String tag = MainActivity.TAG;
                    AppLogger.logger.getClass();
                    // Codes 6 and 8 and the default only write a debug log.
                    UcsCredential.logDebug(new Object[0]);
                    break;
                }
                case 7:
                    ErrorHandler.showLoginError((Throwable) value);
                    break;
                case 8: {
                    OptionalValue optionalValue = (OptionalValue) value;
                    String tag = MainActivity.TAG;
                    AppLogger.logger.getClass();
                    UcsCredential.logDebug(new Object[0]);
                    break;
                }
                case 9: {
                    Throwable error = (Throwable) value;
                    String tag = MainActivity.TAG;
                    AppLogger.logger.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    break;
                }
                case 10: {
                    Throwable error = (Throwable) value;
                    String tag = MainActivity.TAG;
                    AppLogger.logger.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    break;
                }
                case 11: {
                    Throwable error = (Throwable) value;
                    String tag = MainActivity.TAG;
                    ErrorHandler.showError(error, 4, 33, false);
                    AppLogger.logger.getClass();
                    UcsCredential.logFatal(new Object[0]);
                    break;
                }
                case 16:
                    EcaSetFavoriteModel ecaSetFavoriteModel = (EcaSetFavoriteModel) value;
                    // Result codes 1, 2 and 3 all pass. TextUtils.equals accepts null, so a null
                    // code, like "4", reaches the throw.
                    if (!TextUtils.equals(ecaSetFavoriteModel.getResultCode(), "1") && !TextUtils.equals(ecaSetFavoriteModel.getResultCode(), "2")) {
                        if (!TextUtils.equals(ecaSetFavoriteModel.getResultCode(), "3")) {
                            // Failure is reported as an ApiException wrapping an empty
                            // BusinessException, with codes 1 and 6.
                            ApiException apiException = new ApiException(new BusinessException(""), 1, 6);
                            StringFormat.format("", apiException.originalError);
                            throw apiException;
                        }
                        break;
                    }
                    break;
                case 19:
                    ApaAppIdAuthModel apaAppIdAuthModel = (ApaAppIdAuthModel) value;
                    break;
                case 23:
                    EcaLoginModel ecaLoginModel = (EcaLoginModel) value;
                    // Login passes only on result code "1"; otherwise the error model's code is
                    // passed to a BusinessException and thrown.
                    if (!TextUtils.equals(ecaLoginModel.getResultCode(), "1")) {
                        throw new BusinessException(ecaLoginModel.getErrorModel().getErrorCode());
                    }
                    break;
                default:
                    AppLogger.logger.getClass();
                    UcsCredential.logDebug(new Object[0]);
                    break;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, because this accept declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the erased cast does no runtime
        // check, so even a checked exception leaves unchanged. The RuntimeException return type
        // exists only so that callers can write throw.
        throw (T) thrown;
    }
}
