/*
 * Lazily builds six Retrofit service proxies for four hosts and caches them together in one u_2
 * object. Every proxy gets its own OkHttpClient with a 60000 connect, read and write timeout in
 * ApiTimeout.UNIT, and an RxJava2 call adapter, so service calls return Rx types. Two clients
 * decode XML through SimpleXml, one with AppVersionInterceptor and one with ApaXmlInterceptor; the
 * other four decode JSON through Gson. Callers read the proxies from the returned object's fields
 * a to f, which follow the build order in getApis.
 */
package app.api;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.api.IApaApi;
import com.prirenia.members.api.IAppStatusApi;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.api.IMsaApi;
import com.prirenia.members.api.ISvaApi;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import okhttp3.OkHttpClient;

import api.calls.ApaXmlInterceptor;

public final class ApiClientProvider {
    /**
     * Cached bundle. It stays null until the first getApis call finishes, and that same object is
     * returned on every later call.
     */
    public u_2 apis;

    /**
     * The system property members.api.host (for example http://127.0.0.1:8080, as the backend
     * stand-in in stubs/backend gives it) replaces the host of every API; without it the hosts
     * below are used.
     */
    private static String baseUrl(String defaultUrl) {
        String host = System.getProperty("members.api.host");
        return host == null || host.isEmpty() ? defaultUrl : host + "/";
    }

    /**
     * All six proxies are built only while apis is null. The bundle is stored only after every
     * build step succeeds, so an exception partway through leaves apis null and the next call
     * starts over.
     */
    public final u_2 getApis() {
        Retrofit.Builder addCallAdapterFactory;
        Retrofit.Builder addConverterFactory;
        Retrofit.Builder addCallAdapterFactory_2;
        Retrofit.Builder addConverterFactory_2;
        Retrofit.Builder addCallAdapterFactory_3;
        Retrofit.Builder addConverterFactory_3;
        Retrofit.Builder addCallAdapterFactory_4;
        Retrofit.Builder addConverterFactory_4;
        Retrofit.Builder addCallAdapterFactory_5;
        Retrofit.Builder addConverterFactory_5;
        if (this.apis == null) {
            addCallAdapterFactory = new Retrofit.Builder().baseUrl(baseUrl("https://my.shop.example/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory = addCallAdapterFactory.addConverterFactory(SimpleXmlConverterFactory.create());
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            // Only this first client sends the APP-VERSION header; requests through the other five
            // go out without it.
            httpClientBuilder.interceptors().add(new AppVersionInterceptor());
            TimeUnit unit = ApiTimeout.UNIT;
            // Every client uses the same 60000 value for all three timeouts, in whatever unit
            // ApiTimeout.UNIT holds.
            httpClientBuilder.connectTimeout(60000L, unit);
            httpClientBuilder.readTimeout(60000L, unit);
            httpClientBuilder.writeTimeout(60000L, unit);
            Retrofit.Builder client = addConverterFactory.client(httpClientBuilder.build());
            IMsaApi api_2 = client.build().create(IMsaApi.class);

            // JSON host with the Gson converter and no interceptors.
            addCallAdapterFactory_2 = new Retrofit.Builder().baseUrl(baseUrl("https://www.shop.example/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory_2 = addCallAdapterFactory_2.addConverterFactory(GsonConverterFactory.create());
            OkHttpClient.Builder httpClientBuilder_2 = new OkHttpClient.Builder();
            TimeUnit unit_2 = ApiTimeout.UNIT;
            httpClientBuilder_2.connectTimeout(60000L, unit_2);
            httpClientBuilder_2.readTimeout(60000L, unit_2);
            httpClientBuilder_2.writeTimeout(60000L, unit_2);
            Retrofit.Builder client_2 = addConverterFactory_2.client(httpClientBuilder_2.build());
            IEcaApi ecaApi = client_2.build().create(IEcaApi.class);

            addCallAdapterFactory_3 = new Retrofit.Builder().baseUrl(baseUrl("https://api.shop.example/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory_3 = addCallAdapterFactory_3.addConverterFactory(GsonConverterFactory.create());
            OkHttpClient.Builder httpClientBuilder_3 = new OkHttpClient.Builder();
            TimeUnit unit_3 = ApiTimeout.UNIT;
            httpClientBuilder_3.connectTimeout(60000L, unit_3);
            httpClientBuilder_3.readTimeout(60000L, unit_3);
            httpClientBuilder_3.writeTimeout(60000L, unit_3);
            Retrofit.Builder client_3 = addConverterFactory_3.client(httpClientBuilder_3.build());
            ISvaApi api_4 = client_3.build().create(ISvaApi.class);

            addCallAdapterFactory_4 = new Retrofit.Builder().baseUrl(baseUrl("https://appapi.shop.example/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory_4 = addCallAdapterFactory_4.addConverterFactory(GsonConverterFactory.create());
            OkHttpClient.Builder httpClientBuilder_4 = new OkHttpClient.Builder();
            TimeUnit unit_4 = ApiTimeout.UNIT;
            httpClientBuilder_4.connectTimeout(60000L, unit_4);
            httpClientBuilder_4.readTimeout(60000L, unit_4);
            httpClientBuilder_4.writeTimeout(60000L, unit_4);
            Retrofit.Builder client_4 = addConverterFactory_4.client(httpClientBuilder_4.build());
            IApaApi api_5 = client_4.build().create(IApaApi.class);

            // Uses the same default host as the client above, but with a separate Retrofit and
            // OkHttpClient, so the two share no connection pool or settings.
            addCallAdapterFactory_5 = new Retrofit.Builder().baseUrl(baseUrl("https://appapi.shop.example/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory_5 = addCallAdapterFactory_5.addConverterFactory(GsonConverterFactory.create());
            OkHttpClient.Builder httpClientBuilder_5 = new OkHttpClient.Builder();
            TimeUnit unit_5 = ApiTimeout.UNIT;
            httpClientBuilder_5.connectTimeout(60000L, unit_5);
            httpClientBuilder_5.readTimeout(60000L, unit_5);
            httpClientBuilder_5.writeTimeout(60000L, unit_5);
            Retrofit.Builder client_5 = addConverterFactory_5.client(httpClientBuilder_5.build());
            IAppStatusApi api_6 = client_5.build().create(IAppStatusApi.class);

            // Builds a second IApaApi proxy on the same host as field d, but it decodes XML and
            // passes through ApaXmlInterceptor. One interface therefore has a JSON-decoding proxy
            // in d and an XML-decoding one in f.
            Retrofit.Builder addConverterFactory_6 = new Retrofit.Builder().baseUrl(baseUrl("https://appapi.shop.example/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(SimpleXmlConverterFactory.create());
            OkHttpClient.Builder httpClientBuilder_6 = new OkHttpClient.Builder();
            httpClientBuilder_6.interceptors().add(new ApaXmlInterceptor());
            TimeUnit unit_6 = ApiTimeout.UNIT;
            httpClientBuilder_6.connectTimeout(60000L, unit_6);
            httpClientBuilder_6.readTimeout(60000L, unit_6);
            httpClientBuilder_6.writeTimeout(60000L, unit_6);
            Retrofit.Builder client_6 = addConverterFactory_6.client(httpClientBuilder_6.build());
            IApaApi apaXmlApi = client_6.build().create(IApaApi.class);
            // Field order: a is IMsaApi, b IEcaApi, c ISvaApi, d IApaApi (JSON), e IAppStatusApi,
            // f IApaApi (XML).
            u_2 serviceLocator = new u_2();
            serviceLocator.a = api_2;
            serviceLocator.b = ecaApi;
            serviceLocator.c = api_4;
            serviceLocator.d = api_5;
            serviceLocator.e = api_6;
            serviceLocator.f = apaXmlApi;
            this.apis = serviceLocator;
        }
        return this.apis;
    }
}
