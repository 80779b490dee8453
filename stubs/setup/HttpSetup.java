/*
 * Stand-in for the set-up step of the HUAWEI location SDK's lite network layer (not served by any
 * registry; the app's DispatchingCallback names it setup.HttpSetup). The SDK loads its network
 * plug-in here; this host has no plug-in, so there is nothing to prepare.
 */
package setup;

public final class HttpSetup {
    private HttpSetup() {
    }

    public static void prepare() {
    }
}
