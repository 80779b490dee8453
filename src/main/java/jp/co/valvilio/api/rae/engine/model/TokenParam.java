/*
 * The builder collects values through chained setters, and build copies them into a TokenParam
 * whose fields cannot change. The builder can be reused after build without affecting params
 * already built. The scopes Set is kept as passed, not copied, so later changes to that set show
 * through getScopes.
 */
package jp.co.valvilio.api.rae.engine.model;

import java.util.Set;

/**
 * What a token request sends: the grant type, the scopes and the values that grant type needs.
 * TokenRequest checks that the values its grant type requires are set.
 */
public final class TokenParam {

    /** The OAuth grant types the engine token endpoints accept; value is the grant_type sent. */
    public enum GrantType {
        AUTHORIZATION_CODE("authorization_code"),
        CLIENT_CREDENTIALS("client_credentials"),
        GLOBAL_ID("global_id"),
        PASSWORD("password"),
        REFRESH_TOKEN("refresh_token");

        private final String value;

        GrantType(String value) {
            this.value = value;
        }

        /**
         * This returns the wire string, not the constant's name: AUTHORIZATION_CODE gives
         * "authorization_code".
         */
        public String getValue() {
            return value;
        }
    }

    private final GrantType grantType;
    private final Set<String> scopes;
    private final String authorizationCode;
    private final String username;
    private final String password;
    private final String mallId;
    private final String loginRoute;
    private final String serviceId;
    private final String refreshToken;

    /**
     * Each builder field is read once here; changing the builder afterwards leaves this param
     * unchanged.
     */
    private TokenParam(Builder builder) {
        grantType = builder.grantType;
        scopes = builder.scopes;
        authorizationCode = builder.authorizationCode;
        username = builder.username;
        password = builder.password;
        mallId = builder.mallId;
        loginRoute = builder.loginRoute;
        serviceId = builder.serviceId;
        refreshToken = builder.refreshToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public GrantType getGrantType() {
        return grantType;
    }

    /**
     * This is null when the builder never set scopes.
     */
    public Set<String> getScopes() {
        return scopes;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMallId() {
        return mallId;
    }

    public String getLoginRoute() {
        return loginRoute;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public static final class Builder {
        /**
         * Every field starts as null. Each setter overwrites the last value and accepts null, so
         * the last call wins.
         */
        private GrantType grantType;
        private Set<String> scopes;
        private String authorizationCode;
        private String username;
        private String password;
        private String mallId;
        private String loginRoute;
        private String serviceId;
        private String refreshToken;

        /**
         * The builder is private, so builder() is the only way to get one.
         */
        private Builder() {
        }

        public Builder grantType(GrantType grantType) {
            this.grantType = grantType;
            return this;
        }

        public Builder scopes(Set<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder authorizationCode(String authorizationCode) {
            this.authorizationCode = authorizationCode;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder mallId(String mallId) {
            this.mallId = mallId;
            return this;
        }

        public Builder loginRoute(String loginRoute) {
            this.loginRoute = loginRoute;
            return this;
        }

        public Builder serviceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder refreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        /** The grant type is the one value every request needs. */
        public TokenParam build() {
            // Only the grant type is checked here. For example, builder().scopes(s).build()
            // throws, while a grant type set without any of its other values builds fine.
            if (grantType == null) {
                throw new IllegalArgumentException("GrantType not set");
            }
            return new TokenParam(this);
        }
    }
}
