/*
 * Stand-in for com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability of HUAWEI UCS: the
 * network access the app lends UCS.
 */
package com.huawei.wisesecurity.ucs.credential.outer;

public interface NetworkCapability {
    void initConfig(int timeoutMillis, int retryCount);

    NetworkResponse get(NetworkRequest request);

    NetworkResponse post(NetworkRequest request);
}
