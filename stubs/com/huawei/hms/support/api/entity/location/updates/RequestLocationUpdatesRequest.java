/*
 * Stand-in for com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest
 * of HUAWEI Location Kit: a location-updates request and the LocationRequest it carries.
 */
package com.huawei.hms.support.api.entity.location.updates;

import com.huawei.hms.location.LocationRequest;

public class RequestLocationUpdatesRequest {
    private LocationRequest locationRequest;

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }
}
