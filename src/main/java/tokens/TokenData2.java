/*
 * Exposes a token's string together with its expiration value as a long.
 */
package tokens;

public interface TokenData2 {
    long getExpiration();

    String getTokenString();
}
