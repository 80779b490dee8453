package app.scan;

import android.content.Context;
import android.os.Bundle;

import app.dialogs.DialogListener;
import app.fragments.BarcodeReaderFragment;
import app.fragments.NoopFinishListener;
import app.fragments.ScanHistoryFragment;
import app.handlers.ShoppingSessionController;
import app.util.UrlUtils;

/**
 * The choice offered after a product barcode was scanned and saved to the scan history. With a
 * session the items are "scan history" (0) and "product details" (1), without one "product
 * details" (0) and "cancel" (1). Product details open the product's page on the shop site; the
 * reader goes on scanning whatever was chosen.
 */
public final class ScanSelectionListener implements DialogListener {
    public final int kind;
    public ShoppingSessionController controller;
    public boolean sessionReady;
    public String ecSiteUrl;
    public Context context;
    public BarcodeReaderFragment fragment;

    public ScanSelectionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle result) {
        fragment.torchOn = false;
        if (sessionReady && resultCode == 0) {
            fragment.bindFragment(new ScanHistoryFragment());
        } else if (sessionReady ? resultCode == 1 : resultCode == 0) {
            UrlUtils.openUrl(context, ecSiteUrl, null, new NoopFinishListener(0));
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle result) {
        fragment.torchOn = false;
    }
}
