/*
 * Stand-in for com.huawei.location.RequestLocationUpdatesTaskCall of the HUAWEI location SDK: the
 * task call a location-updates response is handed to. The SDK is not on this host; it does nothing.
 */
package com.huawei.location;

import com.huawei.location.router.RouterResponse;

public class RequestLocationUpdatesTaskCall {
    public void onComplete(RouterResponse response) {
    }

    public void doExecute(RouterResponse response) {
    }
}
