package lib.loyalty.sdk.internal.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One of the SDK's preference files. Changes are made on edit() and written by save().
 */
public class BasePreference {

    public final Context context;
    public final SharedPreferences preferences;

    public BasePreference(Context context, String name) {
        this.context = context;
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

    /** Removes every value of this file. */
    public void clear(SharedPreferences.Editor editor) {
        editor.clear();
        save(editor, true);
    }
}
