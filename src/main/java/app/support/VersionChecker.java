package app.support;

import android.text.TextUtils;

import com.prirenia.members.models.common.VersionModel;

/**
 * The forced-update check: the server's version model names the lowest Android app version still
 * allowed to run.
 */
public final class VersionChecker {

    /** The version this app reports to the servers (the APP-VERSION header). */
    public static final String APP_VERSION = "5.14.6";

    private VersionChecker() {
    }

    /**
     * True when the required Android version is higher than this app's version, compared number
     * by number ("5.15.0" is higher than "5.14.6"). Without a required version no update is asked.
     */
    public static boolean isUpdateRequired(VersionModel versionModel) {
        if (versionModel == null || TextUtils.isEmpty(versionModel.getAndroid())) {
            return false;
        }
        String[] required = versionModel.getAndroid().trim().split("\\.");
        String[] current = APP_VERSION.split("\\.");
        for (int index = 0; index < Math.max(required.length, current.length); index++) {
            int requiredPart = index < required.length ? parse(required[index]) : 0;
            int currentPart = index < current.length ? parse(current[index]) : 0;
            if (requiredPart != currentPart) {
                return requiredPart > currentPart;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
