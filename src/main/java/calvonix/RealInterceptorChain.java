/*
 * Runs a list of Interceptor objects in order, with each link pointing at one position in the
 * list. proceed gives the interceptor at index a new link one position further on. That link
 * carries the same context, list and client but the request passed in, so an interceptor that
 * calls proceed on it runs the next one.
 */
package calvonix;

import java.util.List;

import errors.ChainException;
import errors.ErrorCodes;
import errors.ErrorException;

import http.HttpRequest;

public final class RealInterceptorChain {
    /**
     * These fields are declared as Object, so proceed casts context, interceptors and client back
     * to their real types on each call.
     */
    public Object context, client, request, interceptors;
    public int index;

    public RealInterceptorChain(ChainContext context, HttpRequest request, List interceptors, int index,
            com.huawei.location.lite.common.http.HttpClientHolder client) {

        this.context = context;
        this.request = request;
        this.interceptors = interceptors;
        this.index = index;
        this.client = client;
    }

    public RealInterceptorChain() {}

    public HttpResponse proceed(HttpRequest request) throws ChainException {
        // index must be below the list size. With three interceptors, a link at index 3 throws
        // AssertionError, so the last interceptor has to return a response without calling
        // proceed.
        if (index >= ((List) interceptors).size())
            throw new AssertionError();

        RealInterceptorChain next = new RealInterceptorChain((ChainContext) context, request, (List) interceptors,
                index + 1, (com.huawei.location.lite.common.http.HttpClientHolder) client);
        HttpResponse handled = ((Interceptor) ((List) interceptors)
                .get(index)).intercept(next);

        // A null response is not passed up to the caller; it becomes an ErrorException carrying
        // ErrorCodes.describe(10307).
        if (handled == null)
            throw new ErrorException(ErrorCodes.describe(10307));
        return handled;
    }
}
