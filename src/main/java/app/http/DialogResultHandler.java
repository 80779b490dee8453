/*
 * Holds a position and a source object whose meaning depends on the constructor used, and serves
 * three roles. With KeyGenParams it draws seeds of position bits from the source's SecureRandom.
 * With a list it reports whether position is still inside the list. With a MainActivity it handles
 * menu dialog results. Each method casts source to its own type, so calling one on a handler built
 * for another role fails with ClassCastException.
 */
package app.http;

import android.nfc.NfcAdapter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.NfcResultListener;
import app.crypto.KeyGenParams;
import app.dialogs.AlertDialogBuilder;
import app.dialogs.DialogListener;
import app.fragments.ScanHistoryFragment;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;


import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class DialogResultHandler implements DialogListener {
    /**
     * The bit count for seeds, the index for hasNext, or an offset added to dialog selections.
     */
    public int position;
    public final Object source;

    public DialogResultHandler(int position, Object source) {
        this.position = position;
        this.source = source;
    }

    public byte[] generateSeed() {
        // position holds the seed length in bits here
        SecureRandom random = (SecureRandom) ((KeyGenParams) source).random;

        // A CtrDrbgSecureRandom would fill the seed with nextBytes; that class is left out of the
        // build (README), so every SecureRandom here uses generateSeed.
        if (true) {
            // Rounds bits up to whole bytes: 384 gives (384+7)/8 = 48 bytes, and 385 gives 49.
            return random.generateSeed((position + 7) / 8);
        } else {
            byte[] seed = new byte[(position + 7) / 8];
            random.nextBytes(seed);

            return seed;
        }
    }

    public boolean hasNext() {
        // With the ArrayList constructor, position stays 0, so this is true exactly when the list
        // is non-empty.
        return position < ((List<?>) source).size();
    }

    @Override
    public void onDialogResult(int number, int selectedIndex, Bundle bundle) {
        // A selected index of -2 ends handling with no action.
        if (selectedIndex == -2) {
            return;
        }

        // Example: position 1 with selection 1 gives 2, which starts the scanner with mode 3. Sums
        // above 3 match no branch and do nothing.
        int selectedIndexNew = selectedIndex + position;
        MainActivity activity = (MainActivity) source;

        if (selectedIndexNew == 0) {
            int state;

            // A null adapter means the device has no NFC. A present but switched-off adapter gives
            // state 2.
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
            if (nfcAdapter == null) {
                state = 1; // No NFC
            } else if (!nfcAdapter.isEnabled()) {
                state = 2; // Disabled
            } else {
                state = 3; // ON
            }

            if (state == 1) {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
                dialogBuilder.setMessage(R.string.nfc_adapter_not_have_message);
                dialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
                dialogBuilder.cancelable = false;
                // NfcResultListener gets this handler with code 0 here, and with code 1 in the
                // disabled case below.
                dialogBuilder.listener = new NfcResultListener(this, 0);
                dialogBuilder.show();
            } else if (state == 2) {
                // Set before the dialog is shown, whichever button the user then picks.
                activity.nfcScanPending = true;

                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
                dialogBuilder.setMessage(R.string.nfc_adapter_unusable_message);
                dialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
                dialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
                dialogBuilder.cancelable = false;
                dialogBuilder.listener = new NfcResultListener(this, 1);
                dialogBuilder.show();
            } else {
                activity.startScannerWithPermission(1);
            }
        } else if (selectedIndexNew == 1) {
            activity.startScannerWithPermission(2);
        } else if (selectedIndexNew == 2) {
            activity.startScannerWithPermission(3);
        } else if (selectedIndexNew == 3) {
            MembersApplication app = MembersApplication.instance;
            // Without a ready session, the register dialog helper runs and the history screen is
            // not opened.
            if (!app.userSession.isSessionReady()) {
                AppHelper.showRegisterDialogIfTemporary(activity);
                return;
            }

            activity.showFragment(new ScanHistoryFragment());
        }
    }

    @Override
    public void onDialogCancel(int dialogId, Bundle bundle) {
    }

    public DialogResultHandler(FragmentActivity source, int position) {
        this.source = source;
        this.position = position;
    }

    /**
     * position keeps its default of 0, so hasNext starts at the head of the list.
     */
    public DialogResultHandler(ArrayList source) {
        this.source = source;
    }

    public DialogResultHandler(KeyGenParams source) {
        this.source = source;
        // The default seed length is 384 bits, which generateSeed turns into 48 bytes.
        this.position = 384;
    }
}
