/*
 * Stand-in for a minified class of the HUAWEI location SDK's lite http package (its real name is
 * not public): it holds the HTTP client an interceptor chain or the image downloader works with.
 */
package com.huawei.location.lite.common.http;

public class HttpClientHolder {
    public final Object client;

    public HttpClientHolder(Object client) {
        this.client = client;
    }
}
