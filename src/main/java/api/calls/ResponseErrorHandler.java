/*
 * Consumer with two roles chosen by kind. Kind 0 receives a Throwable, may wrap it in an
 * ApiException whose codes depend on the stored version model, and ends the emitter with the
 * result. Any other kind receives an MsaResponseModel and throws the exception built by u_2.C from
 * its error code unless the result code is 1, in which case it passes silently.
 */
package api.calls;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.service.MsaResponseModel;
import com.prirenia.members.models.service.MsaVersionModel;

import errors.ApiException;
import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class ResponseErrorHandler implements Consumer {
    public final int kind;
    public final u_2 api;
    public final Emitter emitter;

    public ResponseErrorHandler(u_2 api, ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.api = api;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object value) throws Exception {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) value;
                MsaVersionModel version = MembersApplication.getSharedObjects().version;
                // Without a version model the raw error is forwarded unchanged. With one, the
                // rollback-session flag selects codes 1 and 1, and otherwise 3 and 15.
                if (version != null) {
                    error = version.getRollBackSessionID() ? new ApiException(error, 1, 1) : new ApiException(error, 3, 15);
                }

                ((ObservableEmitter) this.emitter).onError(error);
                break;
            default:
                MsaResponseModel response = (MsaResponseModel) value;
                if (response.getResultCode() != 1) {
                    Exception exception = u_2.C(response.getMsaErrorModel().getErrorCode());
                    // Thrown, so the subscriber's error consumer makes it the exchange's ApiException.
                    throw exception;
                }
        }

    }
}
