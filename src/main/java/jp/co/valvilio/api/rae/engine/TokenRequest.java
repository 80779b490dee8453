/*
 * Builds the POST that obtains an access token for one of five grant types and parses the reply
 * into a TokenResult. Every grant sends the client credentials, grant_type and scope; the switch
 * then checks and adds the grant's own fields and, for GLOBAL_ID, moves the request to the gtoken
 * path. A missing required field throws IllegalArgumentException from the constructor. The reply
 * is checked for an engine error object and then deserialized with
 * RequestUtils.TokenResultDeserializer.
 */
package jp.co.valvilio.api.rae.engine;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TokenRequest extends EngineBaseRequest<TokenResult> {

    public TokenRequest(EngineClient client, TokenParam param,
                        Response.Listener<TokenResult> listener, Response.ErrorListener errorListener) {
        super(client, listener, errorListener);

        setMethod(1); // POST
        setUrlPath(EngineClient.PATH_ENGINE_TOKEN);

        setBodyParam("client_id", client.getClientId());
        setBodyParam("client_secret", client.getClientSecret());

        setBodyParam("grant_type", param.getGrantType().getValue());
        // Scopes must be non-null because set2String iterates them; an empty set sends an empty
        // scope value.
        setBodyParam("scope", RequestUtils.set2String(param.getScopes()));

        // Body params set before a failed check have no effect, because the exception stops the
        // request from being returned.
        switch (param.getGrantType()) {
            case AUTHORIZATION_CODE:
                if (null == param.getAuthorizationCode()) {
                    throw new IllegalArgumentException("Authorization-Code must be set");
                }
                setBodyParam("code", param.getAuthorizationCode());
                break;
            case CLIENT_CREDENTIALS:
                // The only parameters sent with this grant type are: client_id, client_secret,
                // grant_type and scopes
                break;
            case GLOBAL_ID:
                if (null == param.getUsername() || null == param.getPassword()) {
                    throw new IllegalArgumentException("Username/Password must be set");
                }

                // Overrides the token path set above; every other grant stays on engine/token.
                setUrlPath(EngineClient.PATH_ENGINE_GTOKEN);
                setBodyParam("username", param.getUsername());
                setBodyParam("password", param.getPassword());

                // mall_id and login_route are each sent only when non-null.
                if (null != param.getMallId()) {
                    setBodyParam("mall_id", param.getMallId());
                }

                if (null == param.getLoginRoute()) {
                    break;
                }

                setBodyParam("login_route", param.getLoginRoute());
                break;
            case PASSWORD:
                if (null == param.getUsername() || null == param.getPassword()) {
                    throw new IllegalArgumentException("Username/Password must be set");
                }

                setBodyParam("username", param.getUsername());
                setBodyParam("password", param.getPassword());

                // service_id is optional for the password grant.
                if (null == param.getServiceId()) {
                    break;
                }

                setBodyParam("service_id", param.getServiceId());
                break;
            case REFRESH_TOKEN:
                if (null == param.getRefreshToken()) {
                    throw new IllegalArgumentException("Refresh-Token must be set");
                }
                setBodyParam("refresh_token", param.getRefreshToken());
                break;
            // Reached only by a GrantType value that has no case above.
            default:
                throw new AssertionError(new StringBuilder(
                        "Unknown GrantType: ").append(param.getGrantType()).toString());
        }
    }

    @Override
    public TokenResult parseResponse(String content) throws JsonSyntaxException, VolleyError {
        // The error object is checked before deserializing because it lacks the token fields that
        // the deserializer reads.
        JsonObject jo = new JsonParser().parse(content).getAsJsonObject();
        RequestUtils.checkJsonError(jo);

        // A new Gson with the custom deserializer is built on every call.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(TokenResult.class, new RequestUtils.TokenResultDeserializer());
        Gson gson = gsonBuilder.create();

        return gson.fromJson(jo, TokenResult.class);
    }
}
