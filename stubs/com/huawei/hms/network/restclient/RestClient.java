/*
 * Stand-in for com.huawei.hms.network.restclient.RestClient of HUAWEI Network Kit and its Builder.
 * create gives a service whose every call fails, as no HMS network stack is on this host.
 */
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.HttpClient;

import java.lang.reflect.Proxy;

public class RestClient {
    RestClient() {
    }

    public <T> T create(Class<T> service) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : "RestClient service " + service.getName();
                    }
                    throw new UnsupportedOperationException("HUAWEI Network Kit is not available");
                }));
    }

    public static class Builder {
        public Builder httpClient(HttpClient httpClient) {
            return this;
        }

        public RestClient build() {
            return new RestClient();
        }
    }
}
