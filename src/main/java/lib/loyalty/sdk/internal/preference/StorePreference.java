package lib.loyalty.sdk.internal.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvano.android.dpointsdk.datamodel.StoreData;

import java.io.File;
import java.util.Map;

import lib.loyalty.sdk.internal.util.FileUtil;

/**
 * The store configuration the SDK downloaded ("dpointsdk_003", as JSON), the card design list
 * ("dpointsdk_0015") and the store resource file and its date ("dpointsdk_0021",
 * "dpointsdk_0022").
 */
public class StorePreference extends BasePreference {

    /** Directory of the configuration files being downloaded. */
    public static final String DOWNLOAD_DIR = "dpointsdk_download";

    /** The stored configuration as last read or written; null to read it again. */
    public StoreData cachedData;

    public StorePreference(Context context) {
        super(context, "dpointsdk_store");
    }

    /**
     * Merges a downloaded configuration into the stored one: the common and the local
     * configuration each carry part of the fields, and a field the new one leaves out keeps its
     * stored value.
     */
    public void saveStoreData(StoreData data, boolean commit) {
        JsonObject merged;
        String stored = getPreferences().getString("dpointsdk_003", null);
        if (TextUtils.isEmpty(stored)) {
            merged = new JsonObject();
        } else {
            merged = JsonParser.parseString(stored).getAsJsonObject();
        }
        JsonObject update = new Gson().toJsonTree(data).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : update.entrySet()) {
            merged.add(entry.getKey(), entry.getValue());
        }
        SharedPreferences.Editor editor = edit();
        editor.putString("dpointsdk_003", merged.toString());
        save(editor, commit);
        cachedData = new Gson().fromJson(merged, StoreData.class);
    }

    /**
     * Whether the store configuration stored under key marks the store available ("1" or
     * "true"). With no configuration or no such field, defaultValue.
     */
    public boolean isStoreAvailable(String key, boolean defaultValue) {
        StoreData data = cachedData;
        if (data == null) {
            String stored = getPreferences().getString(key, null);
            if (TextUtils.isEmpty(stored)) {
                return defaultValue;
            }
            data = new Gson().fromJson(stored, StoreData.class);
            cachedData = data;
        }
        String available = data.getStoreAvailable();
        if (available == null) {
            return defaultValue;
        }
        return "1".equals(available) || "true".equalsIgnoreCase(available);
    }

    /** Deletes the downloaded configuration files; true when none is left. */
    public boolean deleteFiles(Context context) {
        return FileUtil.delete(new File(context.getCacheDir(), DOWNLOAD_DIR));
    }
}
