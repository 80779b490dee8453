package network;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Where the analytics tracker reads the network from. AnalyticsManager.initialize() fills the
 * context, the ACCESS_NETWORK_STATE check result (0 when granted) and the connectivity service.
 */
public final class NetworkState {

    public static final NetworkState INSTANCE = new NetworkState();

    public static Context context;
    public static int permissionGranted = -1;
    public static ConnectivityManager connectivityManager;

    private NetworkState() {
    }
}
