/*
 * Passes Volley request results on to a BarcodeNumberListener. Network failures are mapped to an
 * SDK error. A response counts as success only when its result status value is exactly "SUCCESS",
 * and then the barcode number is forwarded.
 */
package app.pointcard.barcode;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.BarcodeNumberListener;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKError;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.mapper.MappingError;


public final class BarcodeNumberCallback implements Response.Listener, Response.ErrorListener {
    public final BarcodeNumberListener listener;

    public BarcodeNumberCallback(BarcodeNumberListener barcodeNumberListener) {
        this.listener = barcodeNumberListener;
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError apiError) {
        RPSDKError error = new MappingError().getRPSDKErrorFromVolley(apiError);
        this.listener.onError(error);
    }

    @Override // Response.Listener
    public void onResponse(Object obj) {
        // The cast expects the request to yield OTBNumberInfo. A null body, a null status or any
        // other status value all report the generic system error.
        OTBNumberInfo info = (OTBNumberInfo) obj;
        BarcodeNumberListener barcodeNumberListener = this.listener;
        if (info != null && info.getResultStatus() != null && "SUCCESS".equals(info.getResultStatus().getValue())) {
            barcodeNumberListener.onSuccess(info.getBarcodeNumber());
        } else {
            barcodeNumberListener.onError(RPSDKError.RPSDKERROR_SYSTEM_ERROR);
        }
    }
}
