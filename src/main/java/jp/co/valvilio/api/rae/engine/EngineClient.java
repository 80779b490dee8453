/*
 * Holds the engine domain and client credentials, and builds the token issue, validate and cancel
 * requests against them. The factory methods only construct a request; they do not send it.
 * Instances come only from the Builder, whose build checks that the domain, client id and client
 * secret are all non-null, and the fields are final.
 */
package jp.co.valvilio.api.rae.engine;

import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;
import jp.co.valvilio.api.rae.engine.model.TokenValidateParam;

import com.android.volley.Response;

import app.api.BaseRequest;

public class EngineClient {

    /**
     * The production 24x7 host is the Builder's default domain; the 24x7 and regular variants each
     * have a production and a staging host.
     */
    public static final String DOMAIN_RAE_PROD_24x7 = "https://24x7.app.engine.example";
    public static final String DOMAIN_RAE_STG_24x7 = "https://stg.24x7.app.engine.example";

    @Deprecated
    public static final String DOMAIN_RAE_PROD_EU = "https://eu.api.engine.example";
    public static final String DOMAIN_RAE_PROD_REGULAR = "https://app.engine.example";
    public static final String DOMAIN_RAE_STG_REGULAR = "https://stg.app.engine.example";

    /**
     * Relative paths set per request; GTOKEN replaces TOKEN only for the GLOBAL_ID grant in
     * TokenRequest.
     */
    public static final String PATH_ENGINE_GTOKEN = "engine/gtoken";
    public static final String PATH_ENGINE_TOKEN = "engine/token";
    public static final String PATH_ENGINE_TOKEN_VALIDATE = "engine/token_validate";
    public static final String PATH_ENGINE_TOKEN_CANCEL = "engine/token_cancel";

    /**
     * EngineBaseRequest reads the domain as the host, and every request here sends the id and
     * secret as client_id and client_secret in its body.
     */
    private final String mDomain;
    private final String mClientId;
    private final String mClientSecret;

    private EngineClient(Builder builder) {
        mDomain = builder.mDomain;
        mClientId = builder.mClientId;
        mClientSecret = builder.mClientSecret;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getClientId() {
        return mClientId;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public String getDomain() {
        return mDomain;
    }

    /**
     * TokenRequest's grant-specific checks throw IllegalArgumentException from here, before any
     * request is returned.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    public BaseRequest<TokenResult> token(TokenParam param, Response.Listener<TokenResult> listener,
                                          Response.ErrorListener errorListener) {
        BaseRequest<TokenResult> request = new TokenRequest(this, param, listener, errorListener);
        return request;
    }

    /**
     * The listener is typed Void, and a reply whose isValid is false is turned into an
     * EngineException with code token_invalid.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    public BaseRequest<Void> tokenValidate(TokenValidateParam param,
                                           Response.Listener<Void> listener,
                                           Response.ErrorListener errorListener) {
        BaseRequest<Void> request = new TokenValidateRequest(this, param, listener, errorListener);
        return request;
    }

    public BaseRequest<Void> tokenCancel(String accessToken, Response.Listener<Void> listener,
                                         Response.ErrorListener errorListener) {
        return new TokenCancelRequest(this, accessToken, listener, errorListener);
    }

    public static class Builder {

        /**
         * Because the domain has a default, only the two credentials must be set before build;
         * passing null to domain makes build throw.
         */
        private String mDomain = DOMAIN_RAE_PROD_24x7;
        private String mClientId = null;
        private String mClientSecret = null;

        private Builder() {
        }

        /**
         * Checks only for null, in the order domain, client id, client secret, so the message
         * names the first missing value.
         */
        public EngineClient build() {
            if (null == mDomain) {
                throw new IllegalArgumentException("Domain not set");
            }

            if (null == mClientId) {
                throw new IllegalArgumentException("Client-Id not set");
            }

            if (null == mClientSecret) {
                throw new IllegalArgumentException("Client-Secret not set");
            }

            return new EngineClient(this);
        }

        public Builder clientId(String clientId) {
            mClientId = clientId;

            return this;
        }

        public Builder clientSecret(String clientSecret) {
            mClientSecret = clientSecret;

            return this;
        }

        public Builder domain(String domain) {
            mDomain = domain;

            return this;
        }
    }
}
