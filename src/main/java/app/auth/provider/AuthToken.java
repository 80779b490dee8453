package app.auth.provider;

/**
 * An access token, the time it is valid until (ms) and the token answer it came with.
 */
public class AuthToken {

    public final String token;
    public final long validUntil;
    public final Object result;

    public AuthToken(String token, long validUntil, Object result) {
        this.token = token;
        this.validUntil = validUntil;
        this.result = result;
    }
}
