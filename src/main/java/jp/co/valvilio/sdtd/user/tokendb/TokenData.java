package jp.co.valvilio.sdtd.user.tokendb;

/**
 * One cached token row: the id it is stored under ("authType/tokenKey"), the token itself, the
 * serialised token response and the time it is valid until.
 */
public final class TokenData {

    private final String tokenId;
    private final String token;
    private final String tokenData;
    private final long validUntil;

    public TokenData(String tokenId, String token, String tokenData, long validUntil) {
        this.tokenId = tokenId;
        this.token = token;
        this.tokenData = tokenData;
        this.validUntil = validUntil;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getToken() {
        return token;
    }

    public String getTokenData() {
        return tokenData;
    }

    public long getValidUntil() {
        return validUntil;
    }

    /** True once the current time (ms) has passed validUntil. */
    public boolean isExpired() {
        return System.currentTimeMillis() > validUntil;
    }
}
