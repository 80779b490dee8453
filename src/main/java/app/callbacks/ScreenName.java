/*
 * Supplies a screen name for analytics; fromString picks the implementation from the URL's
 * classification.
 */
package app.callbacks;

import app.shared.SharedHelper;

public interface ScreenName
{
    String getScreenName();
    
    static ScreenName fromString(final String s) {
        if (s == null) {
            // For null it returns a SharedHelper, which is neither of the two final types, so
            // EventParams adds no screen keys.
            return new SharedHelper(18);
        }
        if (UrlUtils.classifyUrl(s) == 1) {
            return new UuidScreenName(s);
        }
        return new TextScreenName(s);
    }
}
