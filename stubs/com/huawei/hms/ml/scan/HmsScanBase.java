/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScanBase of HUAWEI Scan Kit, which no registry serves:
 * the scan type flags the app combines.
 */
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int EAN13_SCAN_TYPE = 1 << 5;
    public static final int EAN8_SCAN_TYPE = 1 << 6;
    public static final int UPCCODE_A_SCAN_TYPE = 1 << 10;
}
