/*
 * Callback for a barcode fetch that tells failures apart: a general RPSDKError, or an
 * RPSDKAuthError when the user is not yet allowed to use the card.
 */
package jp.co.valvilio.pointpartner.partnersdk.data.remote;

import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKAuthError;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKError;

/**
 * Result of RPCManager.getBarcodeNumberWithoutCache.
 */
public interface BarcodeNumberListener {

    void onSuccess(String barcodeNumber);

    void onError(RPSDKError error);

    /**
     * This is called instead of onError when the failure comes from terms, SMS authentication or
     * the token.
     */
    void onAuthError(RPSDKAuthError error);
}
