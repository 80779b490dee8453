package authconfig;

/**
 * The kinds of token a token login gets; key names its tokens in the cache.
 */
public enum TokenType {
    JAPAN_ID("jid");

    public final String key;

    TokenType(String key) {
        this.key = key;
    }
}
