/*
 * Stand-in for com.huawei.hms.push.RemoteMessage of HUAWEI Push Kit, which no registry serves: a
 * push message made from a Bundle of its data entries.
 */
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Map<String, String> getDataOfMap() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            data.put(key, value == null ? null : String.valueOf(value));
        }
        return data;
    }
}
