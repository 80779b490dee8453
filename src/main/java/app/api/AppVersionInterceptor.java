package app.api;

import ya.Interceptor;
import ya.Response;
import ya.i0_2;
import ya.z_2;

public final class AppVersionInterceptor implements Interceptor {
    @Override
    public final Response intercept(z_2 chain) {
        db.g_2 realChain = (db.g_2) chain;
        i0_2 requestBuilder = realChain.e.b();
        // Every request sent through this interceptor carries the fixed app version string.
        requestBuilder.a("APP-VERSION", "5.14.6");
        return realChain.b(requestBuilder.b());
    }
}
