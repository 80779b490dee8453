/*
 * Stand-in for a minified class of HUAWEI Location Kit's locationSdk package (Huawei's own name
 * for it is not public): the SDK-side listener a new HWLocation is handed to. The kit is not on
 * this host, so no listener receives anything.
 */
package com.huawei.hms.locationSdk;

import com.huawei.hms.location.HWLocation;

public class LocationCallbackDispatcher {
    public static void dispatch(LocationCallbackDispatcher listener, HWLocation location) {
    }
}
