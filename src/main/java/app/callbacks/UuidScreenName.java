/*
 * Screen name paired with a random UUID made in the constructor, so each instance gets its own
 * UUID even for the same name.
 */
package app.callbacks;

import java.util.UUID;

public final class UuidScreenName implements ScreenName
{
    public final String screenName;
    public final UUID uuid;
    
    public UuidScreenName(final String screenName) {
        this.screenName = screenName;
        this.uuid = UUID.randomUUID();
    }
    
    @Override
    public final String getScreenName() {
        return this.screenName;
    }
}
