/*
 * Serves as the session before a real one is installed: both methods throw IllegalStateException,
 * telling the caller to initialize and apply first.
 */
package app.auth;

public final class UninitializedAuthSession extends AuthSession {
    @Override
    public final boolean isLoggedIn() {
        throw new IllegalStateException("Not initialized! Forgot to call " + AuthSession.class.getName() + ".initialize(...) and .apply()?");
    }

    @Override
    public final AuthConfigStore getSession() {
        throw new IllegalStateException("Not initialized! Forgot to call " + AuthSession.class.getName() + ".initialize(...) and .apply()?");
    }

}
