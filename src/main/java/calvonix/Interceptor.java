/*
 * One step of a request chain: it receives the next chain link and returns a response.
 */
package calvonix;

import errors.ChainException;

public interface Interceptor {
    HttpResponse intercept(RealInterceptorChain chain) throws ChainException;
}
