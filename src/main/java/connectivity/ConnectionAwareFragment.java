package connectivity;

/**
 * A screen of the partner point SDK that reacts when the network comes back or goes away
 * (reported by NetworkChangeReceiver).
 */
public interface ConnectionAwareFragment {

    void onConnectionChanged(boolean connected);
}
