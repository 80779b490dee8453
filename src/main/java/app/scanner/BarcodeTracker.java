/*
 * Handles each barcode the detector starts tracking and routes it by its format and the fragment's
 * startupFormat. A QR read can open a result dialog, and a plain barcode can register a shop code
 * once. Other pairs go to the view model's shop-code check or session action, or are dropped. The
 * fragment's flashEnabled, hasPermission and torchOn flags are shared state that this code reads
 * and sets to gate later reads.
 */
package app.scanner;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import camera.BaseScanFragment;

import app.callbacks.Analytics;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import app.databinding.MainControlsBinding;

import dialogs.ReadResultDialog;

import app.dispatch.DispatchingCallback;

import app.fragments.BarcodeReaderFragment;

import app.handlers.UcsCredential;

public final class BarcodeTracker extends Tracker {
    public final CameraScanner presenter;

    public BarcodeTracker(CameraScanner cameraScanner) {
        this.presenter = cameraScanner;
    }

    @Override
    public final void onNewItem(int i, Object obj) {
        boolean z;
        String str;
        Barcode barcode = (Barcode) obj;
        CameraScanner cameraScanner = this.presenter;
        BarcodeReaderFragment barcodeReaderFragment = (BarcodeReaderFragment) cameraScanner.fragment;
        // Nothing happens while either flag is true. Once the QR branch below sets flashEnabled,
        // every later detection returns here until something clears it.
        if (!barcodeReaderFragment.flashEnabled && !barcodeReaderFragment.hasPermission) {
            int i2 = barcode.format;
            MainControlsBinding mainControlsBinding = (MainControlsBinding) cameraScanner.binding;
            // 256 is the QR code format
            if (i2 == 256 && barcodeReaderFragment.startupFormat == 2) {
                str = BaseScanFragment.decodeText(barcode.rawValue);
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_code_read, R.string.code_read_qr_code);
                z = true;
            } else if (i2 == 256 || barcodeReaderFragment.startupFormat != 1) {
                if (i2 == 256 && barcodeReaderFragment.startupFormat == 3) {
                    UcsCredential.logDebug(new Object[]{""});
                    mainControlsBinding.viewModel.validateShopCode(barcode.rawValue, barcodeReaderFragment);
                    return;
                }
                if (i2 != 256 && barcodeReaderFragment.startupFormat == 4) {
                    UcsCredential.logDebug(new Object[]{""});
                    mainControlsBinding.viewModel.submitSessionAction(barcode.rawValue, barcodeReaderFragment);
                }
                return;
            } else {
                str = barcode.rawValue;
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_code_read, R.string.code_read_barcode);
                z = false;
            }
            // Only two cases reach this point: z true with decoded text for a QR code under
            // startupFormat 2, and z false with the raw value for another format under
            // startupFormat 1.
            UcsCredential.logDebug(new Object[]{str, Boolean.valueOf(z)});
            // torchOn is set only once here, so just the first barcode reaches registerShopCode until
            // something clears it.
            if (!z) {
                if (!barcodeReaderFragment.torchOn) {
                    barcodeReaderFragment.torchOn = true;
                    mainControlsBinding.viewModel.registerShopCode(str, barcodeReaderFragment);
                    return;
                }
                return;
            }
            // Set before the dialog is built, so detections that arrive while it is open are
            // dropped by the guard at the top. The dialog gets the type flag and the text, and its
            // listener dispatches to the scanner with id 11.
            barcodeReaderFragment.flashEnabled = true;
            ReadResultDialog readResultDialog = new ReadResultDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("read_barcode_type_key", z);
            bundle.putString("read_text_key", str);
            readResultDialog.setArguments(bundle);
            readResultDialog.show((FragmentManager) MembersApplication.instance.scheduler.fragmentManager, "");
            readResultDialog.listener = new DispatchingCallback(cameraScanner, 11);
        }
    }
}
