/*
 * Stand-in for com.huawei.location.router.entity.StatusInfo of the HUAWEI location SDK: the status
 * of a routed call (status code, error code, message).
 */
package com.huawei.location.router.entity;

public class StatusInfo {
    private final int statusCode;
    private final int errorCode;
    private final String errorReason;

    public StatusInfo(int statusCode, int errorCode, String errorReason) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }
}
