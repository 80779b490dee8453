package concurrent;

import android.os.AsyncTask;

import app.auth.AuthSession;
import app.auth.LoginServiceImpl;
import callbacks.ResultCallback;

/**
 * Runs the partner SDK's logout off the main thread: the session's tokens are revoked and
 * dropped, then the callback hears whether that worked.
 */
public final class AsyncRunner {

    private AsyncRunner() {
    }

    public static void execute(ResultCallback callback) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    ((LoginServiceImpl) AuthSession.instance.getSession()).logout();
                    return Boolean.TRUE;
                } catch (RuntimeException e) {
                    return Boolean.FALSE;
                }
            }

            @Override
            protected void onPostExecute(Boolean loggedOut) {
                if (loggedOut) {
                    callback.onSessionResult(null);
                } else {
                    callback.onSessionChanged();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
