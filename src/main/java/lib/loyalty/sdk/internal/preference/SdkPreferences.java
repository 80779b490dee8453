/*
 * Opens the SDK's setting, card, store and resource preference files on the given context and
 * offers two writes that span them. updateCardHash commits the hash and card type to the card file
 * in one edit. saveCardDesigns commits the design list to the store file as JSON, then deletes the
 * files in the design directory whose paths no design in the list names.
 */
package lib.loyalty.sdk.internal.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.loyalty.sdk.internal.download.GifDownloadTask;

/**
 * The SDK's four preference files together.
 */
public class SdkPreferences {

    public final SettingPreference settingPreference;
    public final CardPreference cardPreference;
    public final StorePreference storePreference;
    public final ResourcePreference resourcePreference;

    public SdkPreferences(Context context) {
        settingPreference = new SettingPreference(context);
        cardPreference = new CardPreference(context);
        storePreference = new StorePreference(context);
        resourcePreference = new ResourcePreference(context);
    }

    /** Stores a new hash of the card number and the card type it was made for. */
    public void updateCardHash(String hash, String cardType) {
        // Both values go in one editor and one synchronous commit, so the hash and the card type
        // it was made for are stored together.
        SharedPreferences.Editor editor = cardPreference.edit();
        editor.putString("dpointsdk_019_V2", hash);
        editor.putString("dpointsdk_014", cardType);
        cardPreference.save(editor, true);
    }

    /**
     * Stores the card design list and deletes the downloaded design files no design refers to
     * any more.
     */
    public void saveCardDesigns(Context context, List<CardDesignPreferenceData> designs) {
        SharedPreferences.Editor editor = storePreference.edit();
        editor.putString("dpointsdk_0015", new Gson().toJson(designs));
        storePreference.save(editor, true);

        // Paths of the designs that keep their file. A design with no file path keeps nothing, so
        // an empty list means every file in the directory is deleted.
        Set<String> used = new HashSet<>();
        for (CardDesignPreferenceData design : designs) {
            if (design.getFilePath() != null) {
                used.add(design.getFilePath());
            }
        }
        // Files are matched by absolute path, so a stored path must be absolute to be kept.
        // listFiles gives null when the directory is missing or cannot be listed, and then nothing
        // is deleted.
        File[] files = GifDownloadTask.getDesignDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!used.contains(file.getAbsolutePath())) {
                    file.delete();
                }
            }
        }
    }
}
