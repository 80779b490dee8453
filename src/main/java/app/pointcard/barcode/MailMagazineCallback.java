package app.pointcard.barcode;

import androidx.emoji2.text.o;

import http.ApiError;
import http.ErrorListener;
import http.SuccessListener;

/**
 * Reports only the outcome: callback.d(true) on error, callback.d(false) on success. The response
 * body is ignored.
 */
public final class MailMagazineCallback implements SuccessListener, ErrorListener {
    public final o callback;

    public MailMagazineCallback(o callback) {
        this.callback = callback;
    }

    @Override // http.ErrorListener
    public void onError(ApiError apiError) {
        this.callback.d(true);
    }

    @Override // http.SuccessListener
    public void onSuccess(Object obj) {
        this.callback.d(false);
    }
}
