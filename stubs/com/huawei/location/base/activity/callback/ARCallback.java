/*
 * Stand-in for com.huawei.location.base.activity.callback.ARCallback of the HUAWEI location SDK:
 * the activity-recognition callback the app implements.
 */
package com.huawei.location.base.activity.callback;

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;

public interface ARCallback {
    void onActivityRecognition(ActivityRecognitionResult result);
}
