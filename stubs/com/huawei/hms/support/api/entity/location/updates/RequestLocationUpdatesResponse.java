/*
 * Stand-in for com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
 * of HUAWEI Location Kit: the (empty) body of a successful location-updates response.
 */
package com.huawei.hms.support.api.entity.location.updates;

public class RequestLocationUpdatesResponse {
}
