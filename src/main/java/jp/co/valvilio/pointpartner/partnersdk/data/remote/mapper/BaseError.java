package jp.co.valvilio.pointpartner.partnersdk.data.remote.mapper;

import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKError;

/**
 * Base for mappers that turn a Volley error into an RPSDKError; each subclass supplies the
 * mapping.
 */
abstract class BaseError extends VolleyError {

    public BaseError() {
        super();
    }

    /**
     * Maps a Volley error to its corresponding SDK error.
     *
     * @param error the Volley error to map to a SDK error
     *
     * @return the SDK error corresponding to the given error
     *
     */
    public abstract RPSDKError mapErrorFromVolley(VolleyError error);
}
