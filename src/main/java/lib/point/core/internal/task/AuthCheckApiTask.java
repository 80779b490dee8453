/*
 * Requests url on the AsyncTask's background thread and turns the answer into an authentication
 * result. On a 200, the result code parsed from the JSON body decides authResult.
 * handlePostExecute then maps the status to an error message and dialog id, so the getters only
 * mean something after it runs. readBody is also used by the package's other tasks.
 */
package lib.point.core.internal.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.datamodel.Common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import common.sdklog.SdkLog;
import pointsdk.core.R;
import pointsdk.core.type.ApiResultCode;

/**
 * Checks that the user is authenticated with d POINT. httpResultCode is the HTTP status (-1
 * when no answer came); authResult is true when the answer's result code accepts the user.
 * Subclasses take the result in onPostExecute after calling handlePostExecute.
 */
public class AuthCheckApiTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final String url;
    public int httpResultCode = -1;
    public boolean authResult;
    public int errorMessageId;
    public int dialogId;

    public AuthCheckApiTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public Void doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            httpResultCode = connection.getResponseCode();
            // Only a 200 body is read, so any other status leaves authResult false.
            if (httpResultCode == HttpURLConnection.HTTP_OK) {
                Common common = new Gson().fromJson(readBody(connection), Common.class);
                ApiResultCode code = ApiResultCode.fromCode(common == null ? null : common.mResultCode);
                authResult = code == ApiResultCode.API_RESULT_OK || code == ApiResultCode.API_RESULT_OK_BUSINESS_PREMIUM;
            }
        } catch (IOException | RuntimeException e) {
            SdkLog.println(Log.WARN, "AuthCheckApiTask", "auth check failed: " + e);
            // A failure after the status arrived, such as an unreadable body, is also counted as
            // no answer.
            httpResultCode = -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /** Records which message and dialog a failed check is shown with. */
    public void handlePostExecute(Void result) {
        // A 200 clears both ids, even when authResult is false. A -1 selects the network error
        // message with dialog 1. Any other status, say 500, selects the general error message with
        // dialog 2.
        if (httpResultCode == HttpURLConnection.HTTP_OK) {
            errorMessageId = 0;
            dialogId = 0;
        } else if (httpResultCode == -1) {
            errorMessageId = R.string.dpoint_point_info_network_error_message;
            dialogId = 1;
        } else {
            errorMessageId = R.string.dpoint_point_info_error_message;
            dialogId = 2;
        }
    }

    public int getErrorMessageId() {
        return errorMessageId;
    }

    public int getDialogId() {
        return dialogId;
    }

    public static String readBody(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The body is collected in 4096-byte chunks and decoded as UTF-8 only when complete,
            // so a multi-byte character split between chunks stays whole.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
