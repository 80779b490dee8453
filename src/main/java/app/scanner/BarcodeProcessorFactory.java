/*
 * Gives the Mobile Vision multi-processor a new BarcodeTracker for each barcode it starts
 * tracking, and every tracker reports back to the same CameraScanner.
 */
package app.scanner;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeProcessorFactory implements MultiProcessor.Factory {
    public final CameraScanner presenter;

    public BarcodeProcessorFactory(CameraScanner cameraScanner) {
        this.presenter = cameraScanner;
    }

    @Override
    public final Tracker create(Object obj) {
        Barcode barcode = (Barcode) obj;
        return new BarcodeTracker(this.presenter);
    }
}
