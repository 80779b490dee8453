/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScan of HUAWEI Scan Kit: one decoded code, its type and
 * its text.
 */
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public int scanType;
    public String originalValue;

    public HmsScan(int scanType, String originalValue) {
        this.scanType = scanType;
        this.originalValue = originalValue;
    }
}
