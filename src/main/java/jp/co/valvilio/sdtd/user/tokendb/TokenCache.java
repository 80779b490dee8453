package jp.co.valvilio.sdtd.user.tokendb;

import java.util.List;

/**
 * Storage of the tokens a login session holds, keyed by token id.
 */
public interface TokenCache {

    void clearCache();

    List<TokenData> getAllTokens();

    TokenData getToken(String tokenId);

    void removeToken(String tokenId);

    void setToken(TokenData token);
}
