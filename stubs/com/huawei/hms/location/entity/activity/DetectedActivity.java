/*
 * Stand-in for com.huawei.hms.location.entity.activity.DetectedActivity of HUAWEI Location Kit:
 * one recognised activity type and its confidence.
 */
package com.huawei.hms.location.entity.activity;

public class DetectedActivity {
    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }
}
