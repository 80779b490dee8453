/*
 * Parses responses for an authorized request. A success body becomes a GetPointResult only after
 * AppContextHolder.checkResponseError has examined the JSON object. An ApiException raised while
 * parsing is rebuilt to carry the NetworkResponse and then rethrown without a declared checked
 * type. A network error whose body holds an API error becomes an ApiException, and any other error
 * passes through unchanged. setToken supplies the Authorization header.
 */
package app.api.response;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;

import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;

import app.api.AuthorizedRequest;
import app.api.BaseRequest;


import app.common.AppContextHolder;

public final class GetPointRequest extends BaseRequest implements AuthorizedRequest {

    @Override
    public final Object parseResponse(String jsonBody) throws ApiException {
        JsonObject jsonObject = JsonParser.parseString(jsonBody).getAsJsonObject();

        // Runs before the Gson mapping, so an ApiException thrown here stops parsing before any
        // GetPointResult is built.
        AppContextHolder.checkResponseError(jsonObject);

        Gson gson = new Gson();
        return gson.fromJson(jsonObject, GetPointResult.class);
    }

    @Override
    public final Object parseResponse(NetworkResponse response) {
        // The superclass does not declare ApiException, so it is caught and rethrown unchecked.
        try {
            try {
                if (false) {
                    throw (ApiException) null;
                }
                return super.parseResponse(response);
            } catch (ApiException ex) {
                // Rebuilds the error with the same code and message, the response being parsed
                // attached, and the original chained as its cause.
                throw new ApiException(ex.code, ex.message, response, ex);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable as it is, including the checked ApiException; its
            // return type only lets this line be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final VolleyError parseNetworkError(VolleyError networkError) {
        // Only a response with a body can hold an API error payload; without one, the original
        // network error is returned.
        if (networkError.networkResponse != null && networkError.networkResponse.data != null) {
            try {
                // Decodes the error body with the charset that getResponseCharset picks for this
                // response.
                Charset charset = getResponseCharset(networkError.networkResponse);
                String jsonString = new String(networkError.networkResponse.data, charset);
                JsonElement jsonElement = JsonParser.parseString(jsonString);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                AppContextHolder.checkResponseError(jsonObject);
            } catch (ApiException ex) {
                // An API error found in the body replaces the network error and keeps the same
                // response.
                return new ApiException(ex.code, ex.message, networkError.networkResponse, ex);
            } catch (Exception ex) {
                // Malformed JSON, or JSON that is not an object, is only logged, and the original
                // network error is returned below.
                Log.w(GetPointRequest.class.getSimpleName(), "Error while parsing error: " + ex);
            }
        }
        return networkError;
    }

    @Override
    public final void setToken(Object token) {
        // Writes the scheme followed by the token's string form; for example, token abc gives the
        // header value "OAuth2 abc".
        setHeader("Authorization", "OAuth2 " + token);
    }

    public GetPointRequest(Response.Listener successListener, Response.ErrorListener errorListener) {
        super(successListener, errorListener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
