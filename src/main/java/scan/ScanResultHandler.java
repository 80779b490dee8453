/*
 * Handles each decoded HMS scan result by pairing its scan type with the reader's startupFormat.
 * Formats 1 and 2 log the read: a barcode is sent once to registerShopCode, and a QR code opens a
 * result dialog. Formats 3 and 4 pass the raw value straight to a view model call. State shared
 * with the reader fragment (flashEnabled, hasPermission, torchOn) decides whether a result is
 * acted on at all.
 */
package scan;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.callbacks.Analytics;
import camera.BaseScanFragment;
import app.databinding.MainControlsBinding;
import dialogs.ReadResultDialog;
import app.dispatch.DispatchingCallback;
import app.fragments.BarcodeReaderFragment;
import app.handlers.UcsCredential;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.mlsdk.common.MLResultTrailer;

public final class ScanResultHandler extends MLResultTrailer<HmsScan> {
    /**
     * Scan engine whose fragment and binding fields give access to the reader state and the view
     * model.
     */
    public final ScanFragment engine;

    public ScanResultHandler(ScanFragment engine) {
        this.engine = engine;
    }

    @Override
    public final void objectCreateCallback(int code, HmsScan results) {
        BarcodeReaderFragment scanner = (BarcodeReaderFragment) engine.fragment;

        // Results are handled only while flashEnabled and hasPermission are both false. Because
        // the QR branch below sets flashEnabled, it shuts out every later result.
        if (!scanner.flashEnabled && !scanner.hasPermission) {
            boolean isQrCode = false;
            int scanType = results.scanType,
                    qrScanType = HmsScanBase.QRCODE_SCAN_TYPE;
            MainControlsBinding binding = (MainControlsBinding) engine.binding;
            String value = null;

            // Example: a QR result with startupFormat 2 takes this branch. Its originalValue goes
            // through BaseScanFragment.decodeText, and isQrCode becomes true, which leads to the
            // dialog below.
            if (scanType == qrScanType && scanner.startupFormat == 2) {
                isQrCode = true;
                value = BaseScanFragment.decodeText(results.originalValue);
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_code_read, R.string.code_read_qr_code);
            } else if (scanType != qrScanType && scanner.startupFormat == 1) {
                value = results.originalValue;
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_code_read, R.string.code_read_barcode);
            } else if (scanType == qrScanType && scanner.startupFormat == 3) {
                UcsCredential.logDebug(new Object[] {""});
                value = results.originalValue;
                binding.viewModel.validateShopCode(value, scanner);
                return;
            } else if (scanType != qrScanType && scanner.startupFormat == 4) {
                UcsCredential.logDebug(new Object[] {""});
                value = results.originalValue;
                binding.viewModel.submitSessionAction(value, scanner);
                return;
            } else
                return;

            // Only formats 1 and 2 reach this point, so value is set and isQrCode tells the two
            // cases apart.
            Object[] objArr = {value, isQrCode};
            UcsCredential.logDebug(objArr);

            if (!isQrCode) {
                // torchOn acts as a latch, so registerShopCode receives only one barcode while it
                // stays set.
                if (scanner.torchOn)
                    return;
                scanner.torchOn = true;
                binding.viewModel.registerShopCode(value, scanner);
            } else {
                // Setting flashEnabled makes the guard at the top reject further results.
                scanner.flashEnabled = true;
                ReadResultDialog dialog = new ReadResultDialog();
                Bundle bundle = new Bundle();
                // The dialog receives the QR flag and the decoded text under the keys
                // read_barcode_type_key and read_text_key.
                bundle.putBoolean("read_barcode_type_key", isQrCode);
                bundle.putString("read_text_key", value);
                dialog.setArguments(bundle);
                dialog.show((FragmentManager) MembersApplication.instance.scheduler.fragmentManager, "");
                // The listener is attached only after show has been called.
                dialog.listener = new DispatchingCallback(engine, 12);
            }
        }
    }
}
