/*
 * An immutable holder: the private constructor copies the builder's fields once, and there are
 * only getters. The SerializedName annotations give the JSON key for each field, for Gson code
 * that maps this class by field.
 */
package jp.co.valvilio.api.rae.engine.model;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

/**
 * A token endpoint's answer, built by RequestUtils.TokenResultDeserializer.
 */
public final class TokenResult {

    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("refresh_token")
    private final String refreshToken;
    @SerializedName("token_type")
    private final String tokenType;
    @SerializedName("expires_in")
    private final int expiresIn;
    /**
     * The JSON key is the singular "scope" even though it holds a set of scopes.
     */
    @SerializedName("scope")
    private final Set<String> scopes;
    /**
     * This stays false whenever the builder never sets it.
     */
    @SerializedName("is_first_time")
    private final boolean firstTime;

    private TokenResult(Builder builder) {
        accessToken = builder.accessToken;
        refreshToken = builder.refreshToken;
        tokenType = builder.tokenType;
        expiresIn = builder.expiresIn;
        scopes = builder.scopes;
        firstTime = builder.firstTime;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    /** Seconds the access token stays valid. */
    public int getExpiresIn() {
        return expiresIn;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    public static final class Builder {
        private String accessToken;
        private String refreshToken;
        private String tokenType;
        /**
         * A builder that never calls expiresIn leaves this 0; it is an int, so there is no null to
         * mark it unset.
         */
        private int expiresIn;
        private Set<String> scopes;
        private boolean firstTime;

        private Builder() {
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder refreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public Builder tokenType(String tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        public Builder expiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
            return this;
        }

        public Builder scopes(Set<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder firstTime(boolean firstTime) {
            this.firstTime = firstTime;
            return this;
        }

        /**
         * No field is checked here, so any string or the scopes may be null in the result.
         */
        public TokenResult build() {
            return new TokenResult(this);
        }
    }
}
