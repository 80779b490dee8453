/*
 * Downloads the store's resource file. doInBackground runs download() and drops its result. Code
 * that needs the boolean calls download() itself, off the main thread, since it does network I/O.
 * A 200 answer is copied into the sdkImageFile directory, and only after the copy succeeds are the
 * file path and the last-modified date written to StorePreference.
 */
package lib.loyalty.sdk.internal.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvano.android.dpointsdk.datamodel.StoreResourceData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import common.sdklog.SdkLog;
import lib.loyalty.sdk.internal.preference.StorePreference;

/**
 * Downloads the store's resource file into the sdkImageFile directory and records its path
 * ("dpointsdk_0021") and date ("dpointsdk_0022").
 */
public class StoreResourceTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final StoreResourceData data;

    public StoreResourceTask(Context context, StoreResourceData data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Void doInBackground(Void... params) {
        // The boolean result is discarded here, so a caller of execute() cannot tell success from
        // failure.
        download();
        return null;
    }

    /** True when the file was saved and recorded. */
    public boolean download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(data.getStoreResourceUrl()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // A non-200 answer returns false before anything is written to disk or to the
            // preferences.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // The directory is under the app's data directory, not under its files or cache
            // directory.
            File dir = new File(context.getApplicationInfo().dataDir, "sdkImageFile");
            dir.mkdirs();
            String name = Uri.parse(data.getStoreResourceUrl()).getLastPathSegment();
            // A URL ending in "/res/store.zip" gives "store.zip", and a URL with no path segment
            // gives "resource". An existing file with that name is overwritten.
            File file = new File(dir, name == null ? "resource" : name);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // The preferences are written only after the copy has finished, so the recorded path
            // always points at a fully written file.
            StorePreference preference = new StorePreference(context);
            SharedPreferences.Editor editor = preference.edit();
            editor.putString("dpointsdk_0021", file.getAbsolutePath());
            editor.putString("dpointsdk_0022", data.getLastModifiedDate());
            preference.save(editor, true);
            return true;
        } catch (IOException | RuntimeException e) {
            SdkLog.println(Log.WARN, "StoreResourceTask", "download failed: " + e);
            return false;
        } finally {
            // The connection is closed in finally, after the return value has been computed, on
            // every path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
