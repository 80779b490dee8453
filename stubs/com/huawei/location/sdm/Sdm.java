/*
 * Stand-in for com.huawei.location.sdm.Sdm of the HUAWEI location SDK (its sensor-fusion location
 * engine), with the threads SdmCallbackHolder.stopSdm stops. Huawei's names for these fields are
 * not public. No engine runs on this host.
 */
package com.huawei.location.sdm;

import android.os.Handler;
import android.os.HandlerThread;

public class Sdm {
    public Handler handler;
    public HandlerThread handlerThread;
    public Thread workerThread;
}
