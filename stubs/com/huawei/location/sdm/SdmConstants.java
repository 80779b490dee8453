/*
 * Stand-in for a minified class of the HUAWEI location SDK's sdm package (Huawei's own name for it
 * is not public), read by SdmCallbackHolder.stopSdm for its stop flag and by
 * SdmCallbackHolder.sdmFileExists for the path of the engine's file, which this host does not have.
 */
package com.huawei.location.sdm;

public final class SdmConstants {
    public static int stopFlag;
    public static String sdmFilePath = "";

    private SdmConstants() {
    }
}
