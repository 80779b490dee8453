package lib.point.core.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preference file of the SDK. Changes are made on edit() and written by save().
 */
public class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    /** commit writes at once and waits; otherwise the write happens in the background. */
    public void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
