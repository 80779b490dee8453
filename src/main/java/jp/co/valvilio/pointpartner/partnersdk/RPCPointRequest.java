package jp.co.valvilio.pointpartner.partnersdk;

/**
 * A running request for the user's points, which the caller may cancel.
 */
public interface RPCPointRequest {

    void cancel();

    /** Gets the total points, or an error when they could not be read. */
    interface OnPointListener {

        void onSuccess(int points);

        void onError();
    }
}
