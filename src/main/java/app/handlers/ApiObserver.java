/*
 * Rx observer for Retrofit responses typed as ApaTLoginCooperationModel, whose mode sets how much
 * it logs: mode 0 logs nothing, and any other mode logs on subscribe, on complete, on each
 * response and on error. Every mode reports a failed call through ErrorHandler.showNetworkError.
 * Every mode reports a non-success header status through showLoginCooperationError, along with the
 * text of the last status_err row.
 */
package app.handlers;

import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import app.errors.ErrorHandler;

import com.prirenia.members.models.service.ApaAppIdAuthDataModel;
import com.prirenia.members.models.service.ApaTLoginCooperationModel;

import java.util.List;

import retrofit2.Response;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ApiObserver implements Observer {

    /**
     * 0 is silent; 1 and every other value behave the same.
     */
    public final int mode;

    public ApiObserver(int mode) {
        this.mode = mode;
    }

    private void ignoreComplete() {
    }

    private void ignoreSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                break;
            case 1:
                UcsCredential.logDebug(new Object[0]);
                break;
            default:
                UcsCredential.logDebug(new Object[0]);
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (mode) {
            case 0: {
                // Each mode builds the same request object with the same two codes and passes it
                // along with the throwable; the modes differ only in the log call that comes
                // first.
                u_2 request = new u_2();
                request.b = "03";
                request.c = "009";
                ErrorHandler.showNetworkError(e, request);
                return;
            }
            case 1: {
                UcsCredential.logVerbose(new Object[0]);
                u_2 request = new u_2();
                request.b = "03";
                request.c = "009";
                ErrorHandler.showNetworkError(e, request);
                return;
            }
            default: {
                UcsCredential.logVerbose(new Object[0]);
                u_2 request = new u_2();
                request.b = "03";
                request.c = "009";
                ErrorHandler.showNetworkError(e, request);
                return;
            }
        }
    }

    @Override
    public final void onNext(Object o) {
        Response<ApaTLoginCooperationModel> response = (Response<ApaTLoginCooperationModel>) o;
        // Modes 1 and 2 log the response first; otherwise the three modes handle it alike.
        if (mode != 0) {
            UcsCredential.logDebug(new Object[0]);
        }
        // "00" is the success status, and anything else is reported. A missing body, as an HTTP
        // error gives, reports nothing.
        if (response.body() != null && !TextUtils.equals("00", response.body().getHeader().getStatus())) {
            // Stays empty when no row is named status_err.
            String err = "";
            final List<ApaAppIdAuthDataModel> models = response.body().getBody().getRow().getDataModels();
            // The loop has no break, so with rows status_err "A" then status_err "B", err ends up
            // as "B".
            for (ApaAppIdAuthDataModel model : models) {
                if (TextUtils.equals(model.getName(), "status_err")) {
                    err = model.getData();
                }
            }
            ErrorHandler.showLoginCooperationError(response.body().getHeader().getStatus(), err);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (mode) {
            case 0:
                break;
            case 1:
                UcsCredential.logDebug(new Object[0]);
                break;
            default:
                UcsCredential.logDebug(new Object[0]);
                return;
        }
    }

}
