/*
 * Drives an HMS camera scan for barcodes and QR codes inside the reader fragment. setup builds a
 * scan analyzer, sends each result through ScanTrailerFactory into a ScanResultHandler, and wraps
 * the analyzer in a LensEngine. resume checks HMS availability, marks the camera ready and calls
 * start when camera permission is granted. start runs the engine on the reader's surface only when
 * both ready flags are set. pause closes the engine, release closes and drops it, and setup must
 * run again before resume can restart scanning.
 */
package scan;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import camera.BaseScanFragment;
import androidx.core.content.ContextCompat;
import app.databinding.MainControlsBinding;
import app.fragments.BarcodeReaderFragment;

import com.prirenia.members.MembersApplication;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.mlsdk.common.LensEngine;
import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLCompositeTransactor;

import java.io.IOException;

public final class ScanFragment extends BaseScanFragment {
    /**
     * Only QR, EAN-8, EAN-13 and UPC-A codes are decoded; their flags are OR'd into a single mask.
     */
    public static final int SCAN_TYPES = HmsScanBase.QRCODE_SCAN_TYPE | HmsScanBase.EAN8_SCAN_TYPE |
            HmsScanBase.EAN13_SCAN_TYPE | HmsScanBase.UPCCODE_A_SCAN_TYPE;

    public LensEngine lensEngine;

    @Override
    public final void release() {
        // The field is cleared after release, so repeated calls do nothing, and pause and
        // resume skip the engine until setup runs again.
        if (lensEngine != null) {
            lensEngine.close();
            lensEngine.release();
            lensEngine = null;
        }
    }

    @Override
    public final void setup() {
        // The empty array passed with the mask adds no further scan types.
        MLAnalyzer analyzer = new HmsScanAnalyzer.Creator((FragmentActivity) this.activity)
                .setHmsScanTypes(SCAN_TYPES, new int[0])
                .create();
        // The factory holds this fragment, so each ScanResultHandler it creates can reach the
        // reader fragment and the bindings.
        ScanTrailerFactory trailerFactory = new ScanTrailerFactory(this);
        analyzer.setTransactor(new MLCompositeTransactor.Creator<>(trailerFactory)
                .create());
        LensEngine.Creator engineBuilder = new LensEngine.Creator((FragmentActivity) this.activity, analyzer);
        // Lens type 0 is passed as is, with 10 frames per second and autofocus; the calls chain on
        // the same Creator, so create picks them all up.
        engineBuilder.setLensType(0).applyFps(10.0f).enableAutomaticFocus(true);
        lensEngine = engineBuilder.create();
    }

    @Override
    public final void pause() {
        if (lensEngine != null) {
            // The engine is only closed, not released, so resume can still find it and run
            // it again.
            lensEngine.close();
        }
    }

    @Override
    public final void resume() {
        FragmentActivity activity = (FragmentActivity) this.activity;
        // Availability is checked against the application context. A non-zero result shows the HMS
        // error dialog with request code 9001 but does not stop the rest of resume.
        int isAvailable = HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(MembersApplication.instance.getApplicationContext());

        if (isAvailable != 0)
            HuaweiApiAvailability.getInstance().getErrorDialog(activity, isAvailable, 9001).show();

        if (lensEngine != null) {
            BarcodeReaderFragment scanner = (BarcodeReaderFragment) this.fragment;
            // cameraReady stays set even when camera permission is missing, so a later
            // start call can still run the engine.
            scanner.cameraReady = true;
            try {
                // checkSelfPermission returns 0 when the permission is granted, so any other value
                // leaves before start.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != 0)
                    return;
                start();
            }
            catch (IOException err) {
                // An IOException from running the engine is only printed, and resume still
                // completes.
                err.printStackTrace();
            }
        }
    }

    @Override
    public final void start() throws IOException {
        BarcodeReaderFragment pScanner = (BarcodeReaderFragment) this.fragment;

        // cameraReady is set by resume and surfaceReady comes from the reader fragment; if either
        // is false, nothing runs.
        if (pScanner.cameraReady && pScanner.surfaceReady) {
            lensEngine.run(pScanner.surfaceView.getHolder());
            // Clearing cameraReady makes a second start call do nothing until cameraReady is set
            // again, as resume does.
            pScanner.cameraReady = false;
        }
    }

    /**
     * The base class keeps activity, reader and binding, and the methods above cast them back from
     * its activity, fragment and binding fields.
     */
    public ScanFragment(FragmentActivity activity, BarcodeReaderFragment reader, MainControlsBinding binding) {
        super(activity, reader, binding);
    }
}
