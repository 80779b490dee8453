/*
 * Stand-in for com.huawei.hms.mlsdk.common.LensEngine of HUAWEI ML Kit and its Creator. There is
 * no HMS camera pipeline on this host: run shows no preview and feeds no frames to the analyzer.
 */
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class LensEngine {
    LensEngine() {
    }

    public void run(SurfaceHolder holder) throws IOException {
    }

    public void close() {
    }

    public void release() {
    }

    public static class Creator {
        public Creator(Context context, MLAnalyzer analyzer) {
        }

        public Creator setLensType(int lensType) {
            return this;
        }

        public Creator applyFps(float fps) {
            return this;
        }

        public Creator enableAutomaticFocus(boolean enable) {
            return this;
        }

        public LensEngine create() {
            return new LensEngine();
        }
    }
}
