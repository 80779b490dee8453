package app.callbacks;

/**
 * One analytics event waiting to be sent. Analytics calls sendEvent once the member's SID and the
 * device's advertising id (mdid, null when unknown) are known.
 */
public interface ScreenResultCallback {

    void sendEvent(String sid, String mdid);
}
