package api.calls;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the XML client of the application authentication API: every request it sends
 * asks for an XML answer, which the SimpleXML converter of that client reads.
 */
public final class ApaXmlInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request().newBuilder().header("Accept", "application/xml").build();
        return chain.proceed(request);
    }
}
