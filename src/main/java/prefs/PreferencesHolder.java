package prefs;

/**
 * Holds the SharedPreferences ("jp.co.valvilio.sdtd.user.login_state") in which the login service
 * keeps its logged-in flag and user id.
 */
public final class PreferencesHolder {
    public Object preferences;
}
