/*
 * Stand-in for com.huawei.hms.network.httpclient.HttpClient of HUAWEI Network Kit and its Builder,
 * with the settings the app gives it. It sends nothing.
 */
package com.huawei.hms.network.httpclient;

public class HttpClient {
    HttpClient() {
    }

    public static class Builder {
        public Builder connectTimeout(int timeoutMillis) {
            return this;
        }

        public Builder callTimeout(int timeoutMillis) {
            return this;
        }

        public Builder retryTimeOnConnectionFailure(int retryTimes) {
            return this;
        }

        public HttpClient build() {
            return new HttpClient();
        }
    }
}
