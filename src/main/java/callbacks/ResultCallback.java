package callbacks;

/**
 * Gets the end of a background session step (saving a token, loading the session, logging
 * out): onSessionResult when it succeeded, onSessionChanged when it failed.
 */
public interface ResultCallback {

    void onSessionResult(Object result);

    void onSessionChanged();
}
