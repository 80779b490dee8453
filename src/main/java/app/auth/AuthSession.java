/*
 * Holds the process-wide current session in a volatile field. The field starts as a session that
 * throws on any use.
 */
package app.auth;

public abstract class AuthSession {

    public static volatile AuthSession instance = new UninitializedAuthSession();

    public abstract boolean isLoggedIn();

    public abstract AuthConfigStore getSession();
}
