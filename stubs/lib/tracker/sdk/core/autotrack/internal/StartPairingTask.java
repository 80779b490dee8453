/*
 * Stand-in for the KARTE SDK's task that starts AutoTrack pairing, which the app's KARTE files
 * name lib.tracker.sdk.core.autotrack.internal.StartPairingTask. There is no KARTE console to pair
 * with here, so it does nothing.
 */
package lib.tracker.sdk.core.autotrack.internal;

import android.content.Context;

public class StartPairingTask implements Runnable {
    public StartPairingTask(PairingClient pairingClient, String pairingId, Context context) {
    }

    @Override
    public void run() {
    }
}
