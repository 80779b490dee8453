/*
 * Stand-in for the network type lookup of the HUAWEI location SDK (not served by any registry; the
 * app's AppUtils names it app.util3.NetworkTypeHelper). The SDK classifies the connection with its
 * own codes; this host has no HUAWEI network classification, so every lookup reports -1 (unknown).
 */
package app.util3;

import android.content.Context;

public final class NetworkTypeHelper {
    private NetworkTypeHelper() {
    }

    public static int getNetworkType(Context context) {
        return -1;
    }
}
