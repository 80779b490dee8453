package app.pointcard.barcode;

/**
 * The screen a BarcodeFragment is attached to (RPCBarcodeActivity).
 */
public interface BarcodeHost {
}
