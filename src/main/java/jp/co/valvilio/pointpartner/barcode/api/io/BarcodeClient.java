/*
 * Builds the HTTP requests of the partner barcode API. The Builder collects the settings, and
 * build() refuses to make a client without a domain. Every request is created by request(), which
 * stamps the same five identifying body parameters, and an Authorization header when a token was
 * given, onto a ClientRequest. The three endpoint methods only choose a path and a response type,
 * and getCompatibility adds the device parameters. ClientRequest turns the JSON answer into the
 * chosen class with Gson. Sending is left to whoever queues the request.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.google.gson.Gson;

import app.api.AuthorizedRequest;
import app.api.BaseRequest;
import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;

/**
 * Builds the requests of the partner barcode API for one app: each carries the app's id, key,
 * client type, version and installation id, and the user's access token (set by the network
 * that sends it, or given here). Nothing is sent until the caller queues a request.
 */
public final class BarcodeClient {

    public final boolean staging;
    public final String domain;
    /**
     * When this is null, request() adds no Authorization header, and the token can be put on later
     * through ClientRequest.setToken.
     */
    public final String accessToken;
    public final String appId;
    public final String appKey;
    public final String clientType;
    /**
     * This is sent as a decimal string, so 412 becomes "412". If the builder never set it, it is
     * 0.
     */
    public final int appVersion;
    public final String appInstallationId;

    /**
     * Each builder value is copied once into a final field, so calling the builder's setters after
     * build() does not change this client.
     */
    private BarcodeClient(Builder builder) {
        staging = builder.staging;
        domain = builder.domain;
        accessToken = builder.accessToken;
        appId = builder.appId;
        appKey = builder.appKey;
        clientType = builder.clientType;
        appVersion = builder.appVersion;
        appInstallationId = builder.appInstallationId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A new one-time barcode number for the user. */
    public BaseRequest<OTBNumberInfo> getBarcodeNumber(Response.Listener listener, Response.ErrorListener errorListener) {
        return request("engine/api/PointPartner/GetOneTimeBarcode/20181024", OTBNumberInfo.class, listener, errorListener);
    }

    /** Whether this device may show the barcode; the device model goes with the request. */
    public BaseRequest<CompatibilityResponse> getCompatibility(Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        // Starts from the common request, so the device parameters below are added on top of the
        // five identifying ones.
        BaseRequest<CompatibilityResponse> request = request("engine/api/PointPartner/CheckCompatibility/20181024",
                CompatibilityResponse.class, listener, errorListener);
        // The maker and model are joined by one space, so maker "X" and model "Y" give "X Y".
        request.setBodyParam("device_model", Build.MANUFACTURER + " " + Build.MODEL);
        request.setBodyParam("os_version", Build.VERSION.RELEASE);
        return request;
    }

    /** Registers the user's wish to get the partner's mail magazine. */
    public BaseRequest<Object> getMailMagazine(Response.Listener listener, Response.ErrorListener errorListener) {
        return request("engine/api/PointPartner/RegisterMailMagazine/20181024", Object.class, listener, errorListener);
    }

    /**
     * The listeners arrive as raw types and are passed into the generic ClientRequest<T>, which is
     * why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public <T> BaseRequest<T> request(String path, final Class<T> type, Response.Listener listener, Response.ErrorListener errorListener) {
        // The class is passed in so that parseResponse knows which type to map the body to.
        BaseRequest<T> request = new ClientRequest<>(type, listener, errorListener);
        request.setMethod(1);
        request.setDomain(domain);
        request.setUrlPath(path);
        // Every endpoint gets these five parameters from here, so changing one here changes all
        // three calls.
        request.setBodyParam("app_id", appId);
        request.setBodyParam("app_key", appKey);
        request.setBodyParam("client_type", clientType);
        request.setBodyParam("app_version", String.valueOf(appVersion));
        request.setBodyParam("app_installation_id", appInstallationId);
        // This uses the same "OAuth2 " scheme as setToken, so a token given at build time and one
        // set later give the same form of header.
        if (accessToken != null) {
            request.setHeader("Authorization", "OAuth2 " + accessToken);
        }
        return request;
    }

    /** A barcode API request whose JSON answer Gson maps to type. */
    public static final class ClientRequest<T> extends BaseRequest<T> implements AuthorizedRequest {

        /**
         * Gson builds an instance of this class from the response body.
         */
        public final Class<T> type;

        public ClientRequest(Class<T> type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(listener, errorListener);
            this.type = type;
        }

        @Override
        public void setToken(Object token) {
            // The token is turned into a string by concatenation, so any object's toString()
            // becomes the header value.
            setHeader("Authorization", "OAuth2 " + token);
        }

        @Override
        public T parseResponse(String content) {
            // Gson uses the class's no-argument constructor, so a key missing from the answer
            // keeps its field initialiser. For example, a missing "compatibility_status" leaves
            // CompatibilityResponse at -1.
            return new Gson().fromJson(content, type);
        }
    }

    /**
     * Fields start at the Java defaults (false, null and 0). Each setter returns the builder so
     * calls can be chained, and a repeated call keeps only the last value.
     */
    public static final class Builder {
        private boolean staging;
        private String domain;
        private String accessToken;
        private String appId;
        private String appKey;
        private String clientType;
        private int appVersion;
        private String appInstallationId;

        /**
         * The constructor is private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder staging(boolean staging) {
            this.staging = staging;
            return this;
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder clientType(String clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder appInstallationId(String appInstallationId) {
            this.appInstallationId = appInstallationId;
            return this;
        }

        /** The domain is the one value every request needs. */
        public BarcodeClient build() {
            // Only the domain is checked, so appId, appKey and the other values may reach the
            // requests as null.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new BarcodeClient(this);
        }
    }
}
