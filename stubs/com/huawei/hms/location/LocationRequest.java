/*
 * Stand-in for com.huawei.hms.location.LocationRequest of HUAWEI Location Kit: priority, interval
 * and smallest displacement of a location request.
 */
package com.huawei.hms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = PRIORITY_HIGH_ACCURACY;
    private long interval = 3600000L;
    private float smallestDisplacement;

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    @Override
    public String toString() {
        return "LocationRequest{priority=" + priority + ", interval=" + interval
                + ", smallestDisplacement=" + smallestDisplacement + "}";
    }
}
