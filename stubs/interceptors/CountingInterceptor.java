/*
 * Stand-in for the retry-counting interceptor of the HUAWEI location SDK's lite network layer (not
 * served by any registry; the app's DispatchingCallback names it interceptors.CountingInterceptor).
 */
package interceptors;

public class CountingInterceptor {
    public int count;
}
