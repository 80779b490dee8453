/*
 * Holds the single route authentication password string from the response and reports it invalid
 * only when the field is null, logging a warning in that case.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint;

import android.util.Log;

import c.f.c.a.a.LogUtil;

import com.google.gson.annotations.SerializedName;

/**
 * ルート認証パスワード
 */
public class RouteAuthPasswordInfo {
    /**
     * Define Tag
     */
    public static final String TAG = RouteAuthPasswordInfo.class.getSimpleName();

    @SerializedName("routeauthpswd") // ルート認証パスワード
    public String mRouteAuthPassword = null;

    public RouteAuthPasswordInfo() {
        super();
    }

    /**
     * RouteAuthPasswordInfoのデータチェック
     * @return boolean true if invalid
     */
    public boolean isInvalid() {
        // Only null is rejected; an empty string passes this check.
        if (mRouteAuthPassword == null) {
            LogUtil.log(Log.WARN, TAG, "does not contain routeAuthPasswordInfo or invalid data");
            return true;
        }
        return false;
    }

    /**
     * routeAuthPassword を返す。
     * @return String routeAuthPassword
     */
    public String getRouteAuthPassword() {
        // Returns the raw field, which may be null if isInvalid was not checked first.
        return mRouteAuthPassword;
    }
}
