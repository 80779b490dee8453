/*
 * Turns a JSON response body into a BannerResponse model with Gson. The body must be a JSON
 * object, because getAsJsonObject fails on arrays and primitives. Both listeners are passed to
 * BaseRequest unchanged.
 */
package app.api.response;

import com.android.volley.Response;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;

import app.api.BaseRequest;


public final class BannerRequest extends BaseRequest {

    @Override
    public final Object parseResponse(String jsonBody) {
        JsonObject jsonObject = JsonParser.parseString(jsonBody).getAsJsonObject();
        Gson gson = new Gson();
        return gson.fromJson(jsonObject, BannerResponse.class);
    }

    public BannerRequest(Response.Listener successListener, Response.ErrorListener errorListener) {
        super(successListener, errorListener);
    }
}
