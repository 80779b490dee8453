package session;

import android.os.AsyncTask;

import app.auth.AuthConfigStore;
import app.auth.LoginServiceImpl;
import app.auth.NotLoggedInException;
import app.auth.provider.AuthToken;
import callbacks.ResultCallback;

/**
 * Loads the logged-in session off the main thread: mode 0 makes sure the session holds a valid
 * access token, refreshing it when it expired. The callback gets the token, or onSessionChanged
 * when the session could not be loaded (the user is then logged out).
 */
public final class SessionLoadTask extends AsyncTask<Void, Void, AuthToken> {

    public final AuthConfigStore store;
    public final ResultCallback callback;
    public final int mode;

    public SessionLoadTask(AuthConfigStore store, ResultCallback callback, int mode) {
        this.store = store;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public AuthToken doInBackground(Void... params) {
        try {
            return ((LoginServiceImpl) store).authRequest();
        } catch (NotLoggedInException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(AuthToken token) {
        if (token != null) {
            callback.onSessionResult(token);
        } else {
            callback.onSessionChanged();
        }
    }
}
