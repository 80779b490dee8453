/*
 * Gson model for a route-auth-password response: "common" maps to Common and "data" to
 * RouteAuthPasswordInfo, each returned as parsed and null when its key is absent.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint.RouteAuthPasswordInfo;

public class RouteAuthPasswordJsonModel {

    @SerializedName("common")
    public Common mCommon = null;

    @SerializedName("data")
    public RouteAuthPasswordInfo mRouteAuthPasswordInfo = null;

    public Common getCommon() {
        return mCommon;
    }

    public RouteAuthPasswordInfo getRouteAuthPasswordInfo() {
        return mRouteAuthPasswordInfo;
    }

}
