/*
 * Callback for a barcode fetch, which gives the number or a bare error.
 */
package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Result of RPCManager.getCurrentBarcodeNumberWithoutCache.
 */
public interface RPCBarcodeListener {

    void onSuccess(String barcodeNumber);

    void onError();
}
