/*
 * Holds the settings for loading one asset file. The constructor picks a byte key by OS version,
 * openAsset opens the asset as a stream, and postResult hands a result to the executor. The
 * AssetManager passed to the constructor is not stored, so openAsset takes its own.
 */
package asset.loader;

import android.content.res.AssetManager;
import android.os.Build;

import androidx.activity.m_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

/**
 * Utility to read an asset file
 *
 */
public final class AssetFileLoader {
    public final Executor executor;
    public final LoadCallback callback;
    public final String assetPath;
    public final File cacheFile;
    public final byte[] signingKey;
    public boolean loading = false;
    public byte[] fileKey;
    public FileChunk[] fileChunks;

    public AssetFileLoader(
            AssetManager assetManager,
            Executor executor,
            LoadCallback callback,
            String assetPath,
            File cacheFile) {
        this.executor = executor;
        this.callback = callback;
        this.assetPath = assetPath;
        this.cacheFile = cacheFile;

        // API levels 24 through 34 each map to one AssetKeys constant. Any other level, older or
        // newer, leaves signingKey null.
        int osVersion = Build.VERSION.SDK_INT;
        byte[] signingKey;
        switch (osVersion) {
            case Build.VERSION_CODES.P:
            case Build.VERSION_CODES.Q:
            case Build.VERSION_CODES.R:
                signingKey = AssetKeys.KEY_P;
                break;
            case Build.VERSION_CODES.S:
            case Build.VERSION_CODES.S_V2:
            case Build.VERSION_CODES.TIRAMISU:
            case Build.VERSION_CODES.UPSIDE_DOWN_CAKE:
                signingKey = AssetKeys.KEY_S;
                break;
            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                signingKey = AssetKeys.KEY_N;
                break;
            case Build.VERSION_CODES.O:
                signingKey = AssetKeys.KEY_O;
                break;
            case Build.VERSION_CODES.O_MR1:
                signingKey = AssetKeys.KEY_O_MR1;
                break;
            default:
                signingKey = null;
                break;
        }

        this.signingKey = signingKey;
    }

    public final FileInputStream openAsset(AssetManager assetManager, String assetPath) throws IOException {
        FileInputStream fis = null;
        // Returns null when the asset is not found, and only a message mentioning "compressed"
        // also calls onError, because openFd cannot open compressed assets. Other IOExceptions
        // propagate to the caller.
        try {
            fis = assetManager.openFd(assetPath).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
                callback.onError();
            }
        }
        return fis;
    }

    public final void postResult(int result, Serializable data) {
        // Hands the result and data to the executor, wrapped in an m_2 together with this loader
        // and the constant 2.
        executor.execute(new m_2(this, result, 2, data));
    }
}
