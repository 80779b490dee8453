/*
 * Stand-in for the KARTE SDK's AutoTrack pairing client, which the app's KARTE files name
 * lib.tracker.sdk.core.autotrack.internal.PairingClient: whether the app is paired with the KARTE
 * console, and the executor pairing runs on. It is never paired here.
 */
package lib.tracker.sdk.core.autotrack.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PairingClient {
    public final Executor executor = Executors.newSingleThreadExecutor();

    public boolean isPaired() {
        return false;
    }
}
