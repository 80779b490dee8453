package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A barcode API error that carries the error code of the server's answer ("invalid_token", ...).
 */
public class RPCSDKException extends VolleyError {

    private final String errorCode;

    public RPCSDKException(String errorCode, NetworkResponse response) {
        super(response);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
