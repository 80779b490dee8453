/*
 * Stand-in for an interceptor of the HUAWEI location SDK's lite network layer (not served by any
 * registry; the app's DispatchingCallback names it interceptors.ModeInterceptor): it marks its
 * place in the chain by mode (2 first, 0 last).
 */
package interceptors;

public class ModeInterceptor {
    public final int mode;

    public ModeInterceptor(int mode) {
        this.mode = mode;
    }
}
