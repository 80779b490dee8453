package app.pointcard.barcode;

/**
 * The screen a PointsFragment is attached to (RPCBarcodeActivity).
 */
public interface PointsHost {
}
