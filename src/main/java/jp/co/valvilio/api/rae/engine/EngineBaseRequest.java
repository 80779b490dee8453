/*
 * Base for the engine requests: it points each request at the client's domain and turns engine
 * error JSON into an EngineException that also carries this request and the network response. The
 * error JSON can come from an HTTP error body or be raised while parsing a success body.
 */
package jp.co.valvilio.api.rae.engine;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.api.BaseRequest;

public abstract class EngineBaseRequest<T> extends BaseRequest<T> {

    public EngineBaseRequest(EngineClient client, Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(client.getDomain());
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        // Errors with no response body are returned unchanged.
        if (response != null && response.data != null) {
            try {
                String json = new String(response.data, getResponseCharset(response).name());
                JsonObject jo = new JsonParser().parse(json).getAsJsonObject();
                // Throws only when both error and error_description are present; otherwise control
                // falls through and the original error is returned.
                RequestUtils.checkJsonError(jo);
            } catch (EngineException e) {
                return new EngineException(e.getErrorCode(), e.getMessage(), this,
                        volleyError.networkResponse, e);
            } catch (Exception e) {
                // Bodies that are not JSON, are not a JSON object, or use an unsupported charset
                // land here; they are logged and the original error is kept.
                Log.w(getClass().getSimpleName(), new StringBuilder("Error while parsing error: ")
                        .append(e.toString()).toString());
            }
        }

        return volleyError;
    }

    @Override
    public T parseResponse(NetworkResponse response) throws Exception {
        try {
            return super.parseResponse(response);
        } catch (EngineException e) {
            // Rewraps the exception to attach this request and the raw response, which
            // checkJsonError has no access to.
            throw new EngineException(e.getErrorCode(), e.getMessage(), this, response, e);
        }
    }
}
