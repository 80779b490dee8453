package authconfig;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.api.BaseRequest;
import app.auth.provider.AuthToken;
import app.auth.provider.BaseAuthProvider;
import config.ConfigBuilder;
import jp.co.valvilio.api.rae.engine.EngineClient;
import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;

/**
 * The token login of the partner SDK: tokens come from the engine token endpoints of the
 * configured domain, with the client's id and secret and the configured scopes. Calls block up
 * to 30 s each.
 */
public class AuthClientConfig extends BaseAuthProvider {

    public final EngineClient engine;
    public final TokenType tokenType;
    public final Set<String> scopes;

    @SuppressWarnings("unchecked")
    public AuthClientConfig(ConfigBuilder builder) {
        super(((TokenType) builder.tokenTypeOrScopes).key);
        this.tokenType = (TokenType) builder.tokenTypeOrScopes;
        this.scopes = (Set<String>) builder.scopesOrServiceId;
        this.engine = EngineClient.builder()
                .domain((String) builder.domain)
                .clientId((String) builder.clientId)
                .clientSecret((String) builder.secretOrHost)
                .build();
    }

    /** Exchanges the authorization code the sign-in page returned (the login's value) for a token. */
    @Override
    public AuthToken requestToken(RequestQueue client, String value) throws VolleyError {
        TokenParam param = TokenParam.builder()
                .grantType(TokenParam.GrantType.AUTHORIZATION_CODE)
                .authorizationCode(value)
                .scopes(scopes)
                .build();
        return token(client, param);
    }

    @Override
    public AuthToken refreshToken(RequestQueue client, String refreshToken) throws VolleyError {
        TokenParam param = TokenParam.builder()
                .grantType(TokenParam.GrantType.REFRESH_TOKEN)
                .refreshToken(refreshToken)
                .scopes(scopes)
                .build();
        return token(client, param);
    }

    /** Sends the token request for the grant and waits for its token. */
    private AuthToken token(RequestQueue client, TokenParam param) throws VolleyError {
        RequestFuture<TokenResult> future = RequestFuture.newFuture();
        Request<TokenResult> request = engine.token(param, future, future);
        client.add(request);
        TokenResult result = await(future);
        return new AuthToken(result.getAccessToken(), System.currentTimeMillis() + result.getExpiresIn() * 1000L, result);
    }

    @Override
    public void revokeToken(RequestQueue client, String accessToken, TokenResult result) throws VolleyError {
        RequestFuture<Void> future = RequestFuture.newFuture();
        client.add(engine.tokenCancel(accessToken, future, future));
        await(future);
    }

    /** Reads the user id ("user_id") of the token's owner. */
    @Override
    public String fetchUserId(RequestQueue client, String accessToken) throws VolleyError {
        RequestFuture<String> future = RequestFuture.newFuture();
        BaseRequest<String> request = new BaseRequest<String>(future, future) {
            @Override
            public String parseResponse(String content) {
                JsonObject json = JsonParser.parseString(content).getAsJsonObject();
                return json.has("user_id") ? json.get("user_id").getAsString() : null;
            }
        };
        request.setDomain(engine.getDomain());
        request.setUrlPath("engine/api/IdInformation/GetUserId");
        request.setHeader("Authorization", "OAuth2 " + accessToken);
        request.queue(client);
        return await(future);
    }

    @Override
    public TokenResult parseTokenResult(String json) {
        return new Gson().fromJson(json, TokenResult.class);
    }

    public static <T> T await(RequestFuture<T> future) throws VolleyError {
        try {
            return future.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof VolleyError) {
                throw (VolleyError) e.getCause();
            }
            throw new VolleyError(e);
        } catch (InterruptedException | TimeoutException e) {
            throw new VolleyError(e);
        }
    }
}
