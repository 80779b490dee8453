/*
 * Stand-in for com.huawei.wisesecurity.ucs.credential.outer.GrsCapability of HUAWEI UCS: the URL
 * lookup the app lends UCS.
 */
package com.huawei.wisesecurity.ucs.credential.outer;

public interface GrsCapability {
    String synGetGrsUrl(String serviceName, String key);
}
