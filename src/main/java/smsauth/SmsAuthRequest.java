/*
 * Builds a request for the SMS authentication API from an SmsAuthService and turns its JSON answer
 * into an AuthResult. The constructor puts the domain and the client credentials into the request.
 * setToken adds the Authorization header, and parseResponse copies the two status fields when they
 * are present.
 */
package smsauth;

import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.AuthorizedRequest;
import app.api.BaseRequest;
import app.auth.AuthResult;

/**
 * A request to the SMS authentication API. It carries the partner client's credentials and the
 * user's access token, and its answer ("result_status", "auth_status") becomes an AuthResult.
 */
public class SmsAuthRequest extends BaseRequest<AuthResult> implements AuthorizedRequest {

    public SmsAuthRequest(SmsAuthService service, Response.Listener<AuthResult> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(service.domain);
        setBodyParam("client_id", service.clientId);
        setBodyParam("client_secret", service.clientSecret);
    }

    @Override
    public void setToken(Object token) {
        // The header value is the literal prefix and a space followed by the token's string form.
        setHeader("Authorization", "OAuth2 " + token);
    }

    @Override
    public AuthResult parseResponse(String content) {
        JsonObject json = JsonParser.parseString(content).getAsJsonObject();
        AuthResult result = new AuthResult(0);
        // Missing fields and JSON null fields are both skipped, so that status stays unset;
        // calling getAsString on a JSON null would throw.
        if (json.has("result_status") && !json.get("result_status").isJsonNull()) {
            result.setResultStatus(json.get("result_status").getAsString());
        }
        if (json.has("auth_status") && !json.get("auth_status").isJsonNull()) {
            result.setAuthStatus(json.get("auth_status").getAsString());
        }
        return result;
    }
}
