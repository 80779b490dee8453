/*
 * Requests url on the AsyncTask's background thread. The raw body of a 200 answer, read with
 * AuthCheckApiTask.readBody, goes to body, and the status goes to httpResultCode.
 */
package lib.point.core.internal.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import common.sdklog.SdkLog;

/**
 * Reads the user's service contract information from url; body holds the answer and
 * httpResultCode its status (-1 when no answer came).
 */
public class ContractInfoTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final String url;
    public int httpResultCode = -1;
    public String body;

    public ContractInfoTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public Void doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            // Connecting and reading each wait at most 5000 ms. A slow server ends in the catch
            // with -1.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            httpResultCode = connection.getResponseCode();
            // body stays null for any status but 200.
            if (httpResultCode == HttpURLConnection.HTTP_OK) {
                body = AuthCheckApiTask.readBody(connection);
            }
        } catch (IOException | RuntimeException e) {
            SdkLog.println(Log.WARN, "ContractInfoTask", "contract info request failed: " + e);
            // A body that fails to read also ends as -1, even though a status arrived.
            httpResultCode = -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
