package app.nfc;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.DialogListener;
import app.fragments.NoopFinishListener;
import app.fragments.ScanHistoryFragment;
import app.fragments.ScanNfcFragment;
import app.util.UrlUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.activities.MainActivity;

/**
 * The choice offered after an NFC tag was read and its product saved to the scan history. With a
 * session the items are "scan history" (0) and "product details" (1), without one "product
 * details" (0) and "cancel" (1). The scan history closes the NFC screen and shows the history on
 * the main screen; product details open the product's page on the shop site.
 */
public final class NfcScanSelectionListener implements DialogListener {
    public final int kind;
    public boolean sessionReady;
    public String ecSiteUrl;
    public Context context;
    public ScanNfcFragment fragment;

    public NfcScanSelectionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle result) {
        if (sessionReady && resultCode == 0) {
            MembersApplication.instance.getThreadPool().sendResult(-1, null);
            MainActivity mainActivity = (MainActivity) (AppCompatActivity) MembersApplication.instance.scheduler.currentActivity;
            mainActivity.showFragment(new ScanHistoryFragment());
        } else if (sessionReady ? resultCode == 1 : resultCode == 0) {
            UrlUtils.openUrl(context, ecSiteUrl, null, new NoopFinishListener(0));
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle result) {
    }
}
