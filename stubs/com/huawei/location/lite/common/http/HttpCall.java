/*
 * Stand-in for the request call of the HUAWEI location SDK's lite network layer (a minified class;
 * Huawei's own name for it is not public): one request bound to the client that is to send it.
 */
package com.huawei.location.lite.common.http;

public class HttpCall {
    public final Object request;
    public final HttpClientImpl client;

    public HttpCall(Object request, HttpClientImpl client) {
        this.request = request;
        this.client = client;
    }
}
