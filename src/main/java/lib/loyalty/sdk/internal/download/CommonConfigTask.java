/*
 * Downloads a configuration JSON on the task's worker thread. doInBackground opens the connection
 * and passes it to onResponse, and any failure to connect ends in onError(-1). onResponse records
 * the status and, only for 200, copies the body to a file named after the runtime class before
 * parsing that file into storeData. Callers read responseCode and storeData after the task has
 * run. Subclasses such as LocalConfigTask reuse all of this and still write their own file.
 */
package lib.loyalty.sdk.internal.download;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvano.android.dpointsdk.datamodel.StoreData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import common.sdklog.SdkLog;
import lib.loyalty.sdk.internal.preference.StorePreference;

/**
 * Downloads a store configuration JSON. The body is saved in the download directory and parsed
 * into storeData; responseCode is the HTTP status, or -1 when no answer came. Subclasses get the
 * result in onResponse (after calling super) or onError, on the task's worker thread.
 */
public class CommonConfigTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final String url;
    /**
     * This is -1 until an answer arrives. After that it holds the real status even when it is not
     * 200, so a 404 leaves 404 here and storeData null.
     */
    public int responseCode = -1;
    public StoreData storeData;

    public CommonConfigTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public Void doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A connect or read timeout raises an IOException, which the catch turns into
            // onError(-1).
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            // onResponse catches IOException itself. If getResponseCode fails there, responseCode
            // keeps -1 and onError is not called.
            onResponse(connection);
        } catch (IOException | RuntimeException e) {
            // The tag is the runtime class name, so a subclass's failures are logged under its own
            // name.
            SdkLog.println(Log.WARN, getClass().getSimpleName(), "download failed: " + e);
            onError(-1);
        } finally {
            // The connection is closed whether onResponse finished or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /** Reads the answer: the status, and for 200 the configuration it carries. */
    public void onResponse(HttpURLConnection connection) {
        // Clearing this first means a failed or non-200 read never leaves the result of an earlier
        // run.
        storeData = null;
        try {
            responseCode = connection.getResponseCode();
            // Any status other than 200, other 2xx codes included, ends here with storeData null.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return;
            }
            File dir = new File(context.getCacheDir(), StorePreference.DOWNLOAD_DIR);
            dir.mkdirs();
            // Naming the file after the runtime class gives "CommonConfigTask.json" and
            // "LocalConfigTask.json", so the two tasks do not overwrite each other. A later run of
            // the same class replaces its own file.
            File file = new File(dir, getClass().getSimpleName() + ".json");
            // The whole body is written to disk before parsing. Try-with-resources closes both
            // streams even when the copy fails.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                storeData = new Gson().fromJson(reader, StoreData.class);
            }
        } catch (IOException | JsonParseException e) {
            SdkLog.println(Log.WARN, getClass().getSimpleName(), "invalid config: " + e);
            storeData = null;
        }
    }

    /**
     * Within this class this is only called with -1, from doInBackground.
     */
    public void onError(int code) {
        responseCode = code;
    }
}
