/*
 * Stand-in for com.huawei.hms.location.entity.activity.ActivityRecognitionResult of HUAWEI
 * Location Kit: the probable activities, most probable first.
 */
package com.huawei.hms.location.entity.activity;

import java.util.List;

public class ActivityRecognitionResult {
    private final List<DetectedActivity> probableActivities;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities) {
        this.probableActivities = probableActivities;
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }
}
