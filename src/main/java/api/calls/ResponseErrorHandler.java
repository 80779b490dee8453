package api.calls;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.service.MsaResponseModel;
import com.prirenia.members.models.service.MsaVersionModel;

import consumer.ValueHandler;

import errors.ApiException;

import events.ResultEmitter;

import stream.ValueEmitter;

public final class ResponseErrorHandler implements ValueHandler {
    public final int kind;
    public final u_2 api;
    public final ValueEmitter emitter;

    public ResponseErrorHandler(u_2 api, ResultEmitter emitter, int kind) {
        this.kind = kind;
        this.api = api;
        this.emitter = emitter;
    }

    @Override
    public final void handle(Object value) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) value;
                MsaVersionModel version = MembersApplication.getSharedObjects().version;
                if (version != null) {
                    ApiException apiException = version.getRollBackSessionID() ? new ApiException(error, 1, 1) : new ApiException(error, 3, 15);
                    ((ResultEmitter) this.emitter).fail(apiException);
                }

                ((ResultEmitter) this.emitter).fail(error);
                break;
            default:
                MsaResponseModel response = (MsaResponseModel) value;
                if (response.getResultCode() != 1) {
                    RuntimeException exception = u_2.C(response.getMsaErrorModel().getErrorCode());
                    ((ResultEmitter) this.emitter).fail(exception);
                }
        }

    }
}
