/*
 * Concrete TrackerBase with no members of its own; it inherits the queue and enabled flag.
 */
package app.callbacks;

public final class AnalyticsTracker extends TrackerBase
{
}
