/*
 * Stand-in for com.huawei.hms.network.NetworkKit of HUAWEI Network Kit, which no registry serves:
 * init sets nothing up.
 */
package com.huawei.hms.network;

import android.content.Context;

public final class NetworkKit {
    private NetworkKit() {
    }

    public static void init(Context context, Callback callback) {
    }

    public abstract static class Callback {
    }
}
