/*
 * Stand-in for com.huawei.location.RequestUpdatesExTaskCall of the HUAWEI location SDK: the task
 * call an extended location-updates response is handed to. It does nothing here.
 */
package com.huawei.location;

import com.huawei.location.router.RouterResponse;

public class RequestUpdatesExTaskCall {
    public void onComplete(RouterResponse response) {
    }

    public void doExecute(RouterResponse response) {
    }
}
