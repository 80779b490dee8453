/*
 * Enumerates two usage event kinds, APP_LAUNCH and APP_USAGE, carrying no data.
 */
package app.handlers;

public enum AppUsageEvent {
   APP_LAUNCH,
   APP_USAGE
}
