/*
 * Turns each connectivity broadcast into one boolean for the listener, read from the system's
 * connectivity service when the broadcast arrives; the intent's own contents are not used.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import connectivity.ConnectionAwareFragment;

/**
 * Registered for "android.net.conn.CONNECTIVITY_CHANGE": tells its screen whether a network is
 * connected now.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final ConnectionAwareFragment listener;

    public NetworkChangeReceiver(ConnectionAwareFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both count as disconnected, so the listener
        // then receives false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        this.listener.onConnectionChanged(network != null && network.isConnected());
    }
}
