package jp.co.valvilio.sdtd.analytics;

import com.android.volley.Response;

import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;


import app.api.BaseRequest;

/**
 * Network request that posts pending analytics events.
 *
 */
public final class AnalyticsRequest extends BaseRequest<LocationPermissionFragment> {

    /**
     * The flush code sets this to the list text of pending events before enqueueing.
     */
    public String payload;

    @Override
    public final byte[] getBody() {

        // The body is "cpkg_none=" followed by the payload with no URL encoding. A null payload
        // sends the text "null".
        try {

            // encode the event data for send to server
            return ("cpkg_none=" + this.payload).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {

            // just log the error for now
            Log.e("n", e.getLocalizedMessage());
        }

        // Reached only if UTF-8 is unsupported; a null body follows.
        return null;
    }

    @Override
    public final String getBodyContentType() {
        return "text/plain; charset=" + super.getParamsEncoding();
    }

    @Override
    public final LocationPermissionFragment parseResponse(final String data) {

        // deserialize the json response into an object
        return new Gson().fromJson(data, LocationPermissionFragment.class);
    }

    public AnalyticsRequest(final Response.Listener<LocationPermissionFragment> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }
}
