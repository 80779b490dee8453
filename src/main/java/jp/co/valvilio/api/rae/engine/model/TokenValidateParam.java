package jp.co.valvilio.api.rae.engine.model;

import java.util.Set;

/**
 * The access token to validate and, optionally, the scopes it must cover (null sends no scope).
 */
public final class TokenValidateParam {

    private final String accessToken;
    private final Set<String> scopes;

    public TokenValidateParam(String accessToken, Set<String> scopes) {
        this.accessToken = accessToken;
        this.scopes = scopes;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Set<String> getScopes() {
        return scopes;
    }
}
