package lib.loyalty.sdk.internal.event;

import android.util.Log;

import common.sdklog.SdkLog;

/**
 * Where the SDK announces state changes such as a removed card. Nothing in this build subscribes,
 * so a posted event is written to the SDK debug log.
 */
public final class EventNotifier {

    private EventNotifier() {
    }

    public static void post(Object event) {
        SdkLog.println(Log.DEBUG, "EventNotifier", "post: " + event);
    }
}
