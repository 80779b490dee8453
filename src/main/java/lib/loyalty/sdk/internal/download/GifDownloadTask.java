/*
 * Downloads one card design's animation on the task's worker thread. doInBackground fetches the
 * design's URL with 5-second timeouts. On a 200 answer it copies the body into the design
 * directory and writes the saved path back into the shared CardDesignPreferenceData. The callback
 * is called from the finally block, so it fires on success, on a non-200 answer and on an
 * exception alike. The listener then reads getCardDesign() to see whether a path was set.
 */
package lib.loyalty.sdk.internal.download;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import common.sdklog.SdkLog;

/**
 * Downloads the animation of one card design into the design directory as
 * "groupId_id_fileName" and sets the design's file path. The callback runs when the task ends,
 * whether or not the file was saved.
 */
public class GifDownloadTask extends AsyncTask<Void, Void, Void> {

    /** Told when a download task has ended. */
    public interface Callback {
        /**
         * This is called on the worker thread, after the connection has been closed.
         */
        void onFinished(GifDownloadTask task);
    }

    public final Context context;
    public final CardDesignPreferenceData cardDesign;
    /**
     * It is read only at the end of doInBackground, so it has to be set before the task runs for
     * the call to reach it.
     */
    public Callback callback;

    public GifDownloadTask(Context context, CardDesignPreferenceData cardDesign) {
        this.context = context;
        this.cardDesign = cardDesign;
    }

    /** Where downloaded card designs are kept. */
    public static File getDesignDir(Context context) {
        // The directory is inside the app's internal files directory. It is static so that other
        // code can find saved designs without a task.
        return new File(context.getFilesDir(), "sdkCardDesign");
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public CardDesignPreferenceData getCardDesign() {
        return cardDesign;
    }

    @Override
    public Void doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException, which is logged, and
            // the callback still fires.
            connection = (HttpURLConnection) new URL(cardDesign.getUrl()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // getResponseCode opens the connection by itself. A non-200 answer skips saving and
            // leaves the design's file path unchanged.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                File dir = getDesignDir(context);
                dir.mkdirs();
                String name = Uri.parse(cardDesign.getUrl()).getLastPathSegment();
                // A URL ending in "/img/anim.gif", with group "g1" and id "7", gives the file
                // "g1_7_anim.gif".
                File file = new File(dir, cardDesign.getGroupId() + "_" + cardDesign.getId() + "_" + name);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // The path is set only after the whole body has been copied, so a copy that fails
                // leaves the design's path as it was.
                cardDesign.setFilePath(file.getAbsolutePath());
            }
        } catch (IOException | RuntimeException e) {
            SdkLog.println(Log.WARN, "GifDownloadTask", "download failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (callback != null) {
                callback.onFinished(this);
            }
        }
        return null;
    }
}
