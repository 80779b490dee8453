/*
 * Stand-in for the client settings of the HUAWEI location SDK's lite network layer (not served by
 * any registry; the app's DispatchingCallback names it httpconfig.ClientConfig): whether the
 * SDK's own interceptors are added, which of them, a caller's interceptor list and an extra value.
 */
package httpconfig;

import java.util.List;

public class ClientConfig {
    public boolean interceptorsEnabled = true;
    public boolean trailingInterceptor = true;
    public boolean countingInterceptor = true;
    public List<Object> interceptors;
    public Object extra;
}
