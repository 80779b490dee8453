/*
 * Adapts an RxJava Consumer to feed an ObservableEmitter. The type fixed at construction decides
 * how accept casts the incoming object (Boolean, response model or Throwable) and what it signals:
 * onNext alone, onNext then onComplete, or onError. Errors are passed through, wrapped in an
 * ApiException with fixed codes, or replaced. Each type must be paired with a source that produces
 * the matching value kind, or the cast in accept throws ClassCastException.
 */
package app.fragments;

import android.text.TextUtils;

import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.models.service.MsaResponseModel;

import errors.ApiException;
import app.handlers.UcsCredential;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Forwards a received value or error to the emitter; the type selects how.
 */
public final class ResultDispatcher implements Consumer {
    /**
     * Selects the branch in accept; any value not listed, such as 21, falls to default and is
     * handled as an error.
     */
    public final int type;
    public final ObservableEmitter target;

    /**
     * Stored as ObservableEmitter but cast to ObservableEmitter on every use, so the emitter passed here must stay a ObservableEmitter.
     */
    public ResultDispatcher(ObservableEmitter resultEmitter, int i) {
        this.type = i;
        this.target = resultEmitter;
    }

    @Override
    public final void accept(Object obj) {
        ObservableEmitter resultEmitter;
        switch (this.type) {
            // Emits the Boolean without completing, so further values can still follow.
            case 0:
                ((ObservableEmitter) this.target).onNext((Boolean) obj);
                return;
            // Emits one Boolean and completes, so the observer sees exactly one value.
            case 1:
            case 3:
            case 7:
            case 10:
            case 12:
                resultEmitter = (ObservableEmitter) this.target;
                resultEmitter.onNext((Boolean) obj);
                resultEmitter.onComplete();
                return;
            case 2:
            case 4:
            case 8:
            case 11:
            case 13:
                // logFatal is called with an empty argument array before the error is forwarded
                // unchanged.
                UcsCredential.logFatal(new Object[0]);
                ((ObservableEmitter) this.target).onError((Throwable) obj);
                return;
            case 5:
                resultEmitter = (ObservableEmitter) this.target;
                // The result is true only when the result code string equals "1", so a null code
                // gives false.
                resultEmitter.onNext(Boolean.valueOf(TextUtils.equals(((EcaLoginModel) obj).getResultCode(), "1")));
                resultEmitter.onComplete();
                return;
            case 6:
                ((ObservableEmitter) this.target).onError(new ApiException((Throwable) obj, 1, 1));
                return;
            case 9:
                ((ObservableEmitter) this.target).onError(new ApiException((Throwable) obj, 4, 17));
                return;
            case 14:
                ((ObservableEmitter) this.target).onError(new ApiException((Throwable) obj, 3, 13));
                return;
            case 15:
                ((ObservableEmitter) this.target).onError(new Throwable("RetrySessionRefreshSucceeded"));
                return;
            case 16:
                ((ObservableEmitter) this.target).onError((Throwable) obj);
                return;
            case 17:
                Throwable th = (Throwable) obj;
                // An existing ApiException passes through with its own codes; any other Throwable
                // is wrapped, e.g. an IOException becomes ApiException(io, 4, 30).
                if (!(th instanceof ApiException)) {
                    th = new ApiException(th, 4, 30);
                }
                ((ObservableEmitter) this.target).onError(th);
                return;
            case 18:
                Throwable th2 = (Throwable) obj;
                if (!(th2 instanceof ApiException)) {
                    th2 = new ApiException(th2, 4, 18);
                }
                ((ObservableEmitter) this.target).onError(th2);
                return;
            case 19:
                MsaResponseModel msaResponseModel = (MsaResponseModel) obj;
                // When the code is 1 the emitted value is always true; any other code emits
                // nothing and leaves the emitter neither completed nor errored.
                if (msaResponseModel.getResultCode() == 1) {
                    resultEmitter = (ObservableEmitter) this.target;
                    resultEmitter.onNext(Boolean.valueOf(msaResponseModel.getResultCode() == 1));
                    resultEmitter.onComplete();
                    return;
                }
                return;
            case 20:
                Throwable th3 = (Throwable) obj;
                if (!(th3 instanceof ApiException)) {
                    th3 = new ApiException(th3, 4, 30);
                }
                ((ObservableEmitter) this.target).onError(th3);
                return;
            default:
                ((ObservableEmitter) this.target).onError((Throwable) obj);
                return;
        }
    }
}
