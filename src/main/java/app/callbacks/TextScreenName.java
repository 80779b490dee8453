/*
 * Holds a screen name as given, with no extra data; EventParams sends it under tap_outbound.
 */
package app.callbacks;

public final class TextScreenName implements ScreenName
{
    public final String screenName;
    
    public TextScreenName(final String screenName) {
        this.screenName = screenName;
    }
    
    @Override
    public final String getScreenName() {
        return this.screenName;
    }
}
