/*
 * Turns a Volley request's outcome into one call on the held callback: d(true) on any error
 * response and d(false) on success, ignoring the response body.
 */
package app.pointcard.barcode;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.emoji2.text.o;


public final class MailMagazineCallback implements Response.Listener, Response.ErrorListener {
    public final o callback;

    public MailMagazineCallback(o callback) {
        this.callback = callback;
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError apiError) {
        this.callback.d(true);
    }

    @Override // Response.Listener
    public void onResponse(Object obj) {
        this.callback.d(false);
    }
}
