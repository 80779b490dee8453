/*
 * OkHttp interceptor that rebuilds each outgoing request with an added APP-VERSION header of
 * 5.14.6 and passes the copy down the chain.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppVersionInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request.Builder requestBuilder = realChain.request().newBuilder();
        requestBuilder.addHeader("APP-VERSION", "5.14.6");
        return realChain.proceed(requestBuilder.build());
    }
}
