/*
 * Stand-in for com.huawei.hms.framework.network.grs.GrsClient (HUAWEI Global Routing Service),
 * which no registry serves. There is no routing service here: every lookup finds no URL ("").
 */
package com.huawei.hms.framework.network.grs;

public class GrsClient {
    public String synGetGrsUrl(String serviceName, String key) {
        return "";
    }
}
