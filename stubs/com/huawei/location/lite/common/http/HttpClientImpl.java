/*
 * Stand-in for the HTTP client of the HUAWEI location SDK's lite network layer (a minified class;
 * Huawei's own name for it is not public): its interceptors, the OkHttp client it sends through
 * and the connection pool all its clients share.
 */
package com.huawei.location.lite.common.http;

import java.util.ArrayList;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class HttpClientImpl {
    public static final ConnectionPool CONNECTION_POOL = new ConnectionPool();

    public ArrayList<Object> interceptors;
    public OkHttpClient okHttpClient;
}
