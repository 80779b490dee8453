/*
 * Stand-in for com.huawei.location.lite.common.util.coordinateconverter.Transform of the HUAWEI
 * location SDK. Its conversion is a native method whose library is not on this host, so the call
 * fails as an unloaded native method does.
 */
package com.huawei.location.lite.common.util.coordinateconverter;

public final class Transform {
    private Transform() {
    }

    public static double[] wgs84to02Native(double latitude, double longitude) {
        throw new UnsatisfiedLinkError("The HUAWEI location native library is not available");
    }
}
