/*
 * Abstract chain context that holds an untyped interceptor list and the device's processor count.
 */
package calvonix;

import java.util.ArrayList;

public abstract class BaseInterceptorChain implements ChainContext {
    public ArrayList interceptors;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
