package tasks;

import android.os.AsyncTask;

import org.json.JSONException;

import app.auth.AuthConfigStore;
import app.auth.LoginServiceImpl;
import callbacks.ResultCallback;

/**
 * Stores an access token the host app got for the user, off the main thread, as the session's
 * token for that user. The callback learns whether it was stored.
 */
public final class SetTokenTask extends AsyncTask<Void, Void, Boolean> {

    public final AuthConfigStore store;
    public final String accessToken;
    public final String userId;
    public final ResultCallback callback;

    public SetTokenTask(AuthConfigStore store, String accessToken, String userId, ResultCallback callback) {
        this.store = store;
        this.accessToken = accessToken;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        try {
            ((LoginServiceImpl) store).saveAccessToken(accessToken, userId);
            return Boolean.TRUE;
        } catch (JSONException | RuntimeException e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public void onPostExecute(Boolean stored) {
        if (stored) {
            callback.onSessionResult(null);
        } else {
            callback.onSessionChanged();
        }
    }
}
