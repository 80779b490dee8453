package jp.co.valvilio.sdtd.analytics;

/**
 * How soon a flush of the stored events is sent. A positive delay waits that many seconds (at
 * most 60) so that events saved meanwhile go out together; zero sends at once.
 */
public enum AnalyticsConfig {
    /** After an event is saved: gather events for a minute. */
    DEFAULT(60),
    /** A retry after a failed send: at once. */
    RETRY(0),
    /** Events left from an earlier run, at start-up: at once. */
    FLUSH_CONFIG(0);

    public final int delaySeconds;

    AnalyticsConfig(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }
}
