/*
 * Stand-in for a minified class of the HUAWEI location SDK's sdm package (Huawei's own name for it
 * is not public), read by SdmCallbackHolder.stopSdm for its stop flag.
 */
package com.huawei.location.sdm;

public final class SdmConstants {
    public static int stopFlag;

    private SdmConstants() {
    }
}
