/*
 * Stand-in for com.huawei.hms.location.HWLocation of HUAWEI Location Kit, which no registry serves:
 * a location fix, as the app only passes it on.
 */
package com.huawei.hms.location;

public class HWLocation {
}
