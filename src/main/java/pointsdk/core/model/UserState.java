package pointsdk.core.model;

import android.content.SharedPreferences;

/**
 * What the SDK remembers of the user: whether the card explanation was shown and whether the
 * completion dialog is to be skipped, and the key of the chosen card design.
 */
public final class UserState {

    public final SharedPreferences preferences;

    public UserState(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** True until the user has seen the explanation of the card. */
    public boolean isExplainRequired() {
        return !preferences.getBoolean("dpointsdk_explain_shown", false);
    }

    public boolean shouldSkipCompleteDialog() {
        return preferences.getBoolean("dpointsdk_skip_complete_dialog", false);
    }

    public String getCardKey() {
        return preferences.getString("dpointsdk_card_key", null);
    }
}
