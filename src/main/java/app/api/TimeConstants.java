/*
 * Time unit, milliseconds, used by AutoRefreshHandler's 60 * 1000 timer delay.
 */
package app.api;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {

    public static final TimeUnit defaultUnit = TimeUnit.MILLISECONDS;
}
