/*
 * Callback for logout, which reports success or a bare error.
 */
package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Result of RPCManager.logout(RPCLogoutListener).
 */
public interface RPCLogoutListener {

    void onLoggedOut();

    void onError();
}
