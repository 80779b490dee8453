/*
 * Drives the Mobile Vision camera for the barcode reader fragment. setup builds the detector and
 * camera source, resume and start begin the preview, and pause and release stop it. Detections
 * flow from the detector through the multi-processor to one BarcodeTracker per barcode, and each
 * tracker calls back into this scanner. start runs the camera only when the fragment's cameraReady
 * and surfaceReady flags are both true, then clears cameraReady, so the order in which these flags
 * are set decides when the preview begins.
 */
package app.scanner;

import androidx.fragment.app.FragmentActivity;

import camera.BaseScanFragment;

import com.prirenia.members.MembersApplication;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import app.databinding.MainControlsBinding;

import app.fragments.BarcodeReaderFragment;

import java.io.IOException;

import androidx.core.content.ContextCompat;

public final class CameraScanner extends BaseScanFragment {
    public CameraSource cameraSource;

    public CameraScanner(FragmentActivity fragmentActivity, BarcodeReaderFragment barcodeReaderFragment, MainControlsBinding mainControlsBinding) {
        super(fragmentActivity, barcodeReaderFragment, mainControlsBinding);
    }

    @Override
    public final void setup() {
        FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
        // The detector reports only the formats included in the mask passed here.
        BarcodeDetector build = new BarcodeDetector.Builder(fragmentActivity).setBarcodeFormats(864).build();
        BarcodeProcessorFactory barcodeProcessorFactory = new BarcodeProcessorFactory(this);
        build.setProcessor(new MultiProcessor.Builder(barcodeProcessorFactory).build());
        // Frames come from the camera chosen by facing 0 at a requested 10 frames per second, with
        // autofocus turned on.
        CameraSource.Builder requestedFps = new CameraSource.Builder(fragmentActivity, build).setFacing(0).setRequestedFps(10.0f);
        requestedFps.setAutoFocusEnabled(true);
        this.cameraSource = requestedFps.build();
    }

    @Override
    public final void pause() {
        // pause only stops the source. release also frees it and sets it to null, after which
        // resume starts nothing until setup runs again.
        CameraSource cameraSource2 = this.cameraSource;
        if (cameraSource2 != null) {
            cameraSource2.stop();
        }
    }

        @Override
        public final void release() {
            CameraSource cameraSource2 = this.cameraSource;
            if (cameraSource2 != null) {
                cameraSource2.stop();
                this.cameraSource.release();
                this.cameraSource = null;
            }
        }

        @Override
        public final void resume() {
            int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MembersApplication.instance.getApplicationContext());
            FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
            // A failed check only shows the error dialog. The method does not return, so the
            // camera can still start below.
            if (isGooglePlayServicesAvailable != 0) {
                GoogleApiAvailability.getInstance().getErrorDialog(fragmentActivity, isGooglePlayServicesAvailable, 9001).show();
            }
            if (this.cameraSource != null) {
                ((BarcodeReaderFragment) this.fragment).cameraReady = true;
                try {
                    int checkSelfPermission = ContextCompat.checkSelfPermission(fragmentActivity, "android.permission.CAMERA");
                    // 0 means the camera permission is granted; in any other case nothing starts
                    // here.
                    if (checkSelfPermission == 0) {
                        start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void start() throws IOException {
            BarcodeReaderFragment barcodeReaderFragment = (BarcodeReaderFragment) this.fragment;
            if (barcodeReaderFragment.cameraReady && barcodeReaderFragment.surfaceReady) {
                this.cameraSource.start(barcodeReaderFragment.surfaceView.getHolder());
                // Clearing the flag makes repeated start calls do nothing until resume sets it
                // again, so the source is not started twice.
                barcodeReaderFragment.cameraReady = false;
            }
        }
}
