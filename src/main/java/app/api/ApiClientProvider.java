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

import ya.OkHttpClient;
import ya.f0_2;

import api.calls.ApaXmlInterceptor;

/**
 * The API set is built on the first call to getApis and cached. Later calls return the same
 * instances.
 */
public final class ApiClientProvider {
    public u_2 apis;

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
            // This is the only client given the app-version interceptor. It also parses XML,
            // unlike the next four clients.
            addCallAdapterFactory = new Retrofit.Builder().baseUrl("https://my.shop.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory = addCallAdapterFactory.addConverterFactory(SimpleXmlConverterFactory.create());
            f0_2 httpClientBuilder = new f0_2();
            httpClientBuilder.c.add(new AppVersionInterceptor());
            TimeUnit unit = ApiTimeout.UNIT;
            // All six clients use the same three 60000 settings in ApiTimeout.UNIT. Change them
            // together to keep behaviour uniform.
            httpClientBuilder.a(60000L, unit);
            httpClientBuilder.b(60000L, unit);
            httpClientBuilder.d(60000L, unit);
            Retrofit.Builder client = addConverterFactory.client(new OkHttpClient(httpClientBuilder));
            IMsaApi api_2 = client.build().create(IMsaApi.class);

            addCallAdapterFactory_2 = new Retrofit.Builder().baseUrl("https://www.shop.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory_2 = addCallAdapterFactory_2.addConverterFactory(GsonConverterFactory.create());
            f0_2 httpClientBuilder_2 = new f0_2();
            TimeUnit unit_2 = ApiTimeout.UNIT;
            httpClientBuilder_2.a(60000L, unit_2);
            httpClientBuilder_2.b(60000L, unit_2);
            httpClientBuilder_2.d(60000L, unit_2);
            Retrofit.Builder client_2 = addConverterFactory_2.client(new OkHttpClient(httpClientBuilder_2));
            IEcaApi ecaApi = client_2.build().create(IEcaApi.class);

            addCallAdapterFactory_3 = new Retrofit.Builder().baseUrl("https://api.shop.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory_3 = addCallAdapterFactory_3.addConverterFactory(GsonConverterFactory.create());
            f0_2 httpClientBuilder_3 = new f0_2();
            TimeUnit unit_3 = ApiTimeout.UNIT;
            httpClientBuilder_3.a(60000L, unit_3);
            httpClientBuilder_3.b(60000L, unit_3);
            httpClientBuilder_3.d(60000L, unit_3);
            Retrofit.Builder client_3 = addConverterFactory_3.client(new OkHttpClient(httpClientBuilder_3));
            ISvaApi api_4 = client_3.build().create(ISvaApi.class);

            addCallAdapterFactory_4 = new Retrofit.Builder().baseUrl("https://appapi.shop.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory_4 = addCallAdapterFactory_4.addConverterFactory(GsonConverterFactory.create());
            f0_2 httpClientBuilder_4 = new f0_2();
            TimeUnit unit_4 = ApiTimeout.UNIT;
            httpClientBuilder_4.a(60000L, unit_4);
            httpClientBuilder_4.b(60000L, unit_4);
            httpClientBuilder_4.d(60000L, unit_4);
            Retrofit.Builder client_4 = addConverterFactory_4.client(new OkHttpClient(httpClientBuilder_4));
            IApaApi api_5 = client_4.build().create(IApaApi.class);

            // Same host as the IApaApi client above, but a separate client and instance. It is
            // typed as IAppStatusApi.
            addCallAdapterFactory_5 = new Retrofit.Builder().baseUrl("https://appapi.shop.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            addConverterFactory_5 = addCallAdapterFactory_5.addConverterFactory(GsonConverterFactory.create());
            f0_2 httpClientBuilder_5 = new f0_2();
            TimeUnit unit_5 = ApiTimeout.UNIT;
            httpClientBuilder_5.a(60000L, unit_5);
            httpClientBuilder_5.b(60000L, unit_5);
            httpClientBuilder_5.d(60000L, unit_5);
            Retrofit.Builder client_5 = addConverterFactory_5.client(new OkHttpClient(httpClientBuilder_5));
            IAppStatusApi api_6 = client_5.build().create(IAppStatusApi.class);

            // A second IApaApi on the same host, using an XML converter and ApaXmlInterceptor. It
            // differs from the JSON instance stored in field d.
            Retrofit.Builder addConverterFactory_6 = new Retrofit.Builder().baseUrl("https://appapi.shop.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(SimpleXmlConverterFactory.create());
            f0_2 httpClientBuilder_6 = new f0_2();
            httpClientBuilder_6.c.add(new ApaXmlInterceptor());
            TimeUnit unit_6 = ApiTimeout.UNIT;
            httpClientBuilder_6.a(60000L, unit_6);
            httpClientBuilder_6.b(60000L, unit_6);
            httpClientBuilder_6.d(60000L, unit_6);
            Retrofit.Builder client_6 = addConverterFactory_6.client(new OkHttpClient(httpClientBuilder_6));
            IApaApi apaXmlApi = client_6.build().create(IApaApi.class);
            // Fields a to f receive the six APIs in this exact order. Readers rely on that order
            // to pick the right client.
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
