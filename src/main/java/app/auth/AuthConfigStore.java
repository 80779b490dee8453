package app.auth;

/**
 * The store behind a login session (AuthSession.getSession()): its providers, web login
 * configurations and tokens. LoginServiceImpl is the one implementation.
 */
public interface AuthConfigStore {
}
