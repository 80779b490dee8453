/*
 * Stand-in for the KARTE SDK's AutoTrack manager, which the app's KARTE files name
 * lib.tracker.sdk.core.autotrack.internal.AutoTrackManager. KARTE is not set up here, so AutoTrack
 * is not enabled: instance stays null, as the SDK leaves it when AutoTrack is off.
 */
package lib.tracker.sdk.core.autotrack.internal;

public class AutoTrackManager {
    public static AutoTrackManager instance;

    public PairingClient pairingClient;
    public ActionFactory actionFactory;

    public void handleAction(Object action) {
    }

    public static class ActionFactory {
        public Object create(String actionName, Object[] arguments) {
            return actionName;
        }
    }
}
