/*
 * Turns a Volley failure into one of three SDK error values, testing in a fixed order: null and
 * auth-failure errors become a system error, a missing network response means no connection, and
 * the HTTP status decides next. getRPSDKErrorFromVolley only forwards to mapErrorFromVolley.
 */
package jp.co.valvilio.pointpartner.partnersdk.data.remote.mapper;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.barcode.api.io.RPCSDKException;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKError;

import com.android.volley.AuthFailureError;

/**
 * Maps Volley errors to SDK errors.
 */
public class MappingError extends BaseError {
    /**
     * Maps a Volley error to the SDK error that the user should see.
     * @param error the Volley error
     * @return the matching SDK error
     */
    public RPSDKError getRPSDKErrorFromVolley(VolleyError error) {
        return mapErrorFromVolley(error);
    }

    @Override
    public RPSDKError mapErrorFromVolley(VolleyError error) {
        if (error == null) {
            return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }
        // Checked before the response test, so an auth failure with no response is a system error,
        // not a lost connection.
        if (error instanceof AuthFailureError) {
            return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }

        NetworkResponse response = error.networkResponse;
        if (response == null) {
            return RPSDKError.RPSDKERROR_NO_INTERNET_CONNECTION;

        }

        // Only 401, 404 and 503 return here; any other status, such as 400 or 500, goes on to the
        // error-code check below.
        switch (response.statusCode) {
            case 401:
                return RPSDKError.RPSDKERROR_INVALID_TOKEN;
            case 404:
                return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
            case 503:
                return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }

        // Example: a 400 response carried by an RPCSDKException whose code is "invalid_token" maps
        // to an invalid token; any other code is a system error.
        if (error instanceof RPCSDKException) {
            RPCSDKException rpcSdkException = (RPCSDKException)error;
            String errCode  = rpcSdkException.getErrorCode();
            if (errCode.equals("invalid_token")) {
                return RPSDKError.RPSDKERROR_INVALID_TOKEN;
            }
        }
        return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
    }
}
