/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScanAnalyzer of HUAWEI Scan Kit and its Creator. The
 * native decoder is not here, so it never produces a result by itself.
 */
package com.huawei.hms.ml.scan;

import android.content.Context;

import com.huawei.hms.mlsdk.common.MLAnalyzer;

public class HmsScanAnalyzer extends MLAnalyzer<HmsScan> {
    private final int scanTypes;

    HmsScanAnalyzer(int scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int scanTypes;

        public Creator(Context context) {
        }

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = type;
            for (int t : moreTypes) {
                scanTypes |= t;
            }
            return this;
        }

        public HmsScanAnalyzer create() {
            return new HmsScanAnalyzer(scanTypes);
        }
    }
}
