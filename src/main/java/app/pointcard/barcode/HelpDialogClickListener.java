/*
 * Opens a fixed help web page when a dialog button is pressed, using an ACTION_VIEW intent started
 * from the host BarcodeFragment. Both kind branches build the identical intent, so neither kind
 * nor the button pressed changes the target.
 */
package app.pointcard.barcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class HelpDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BarcodeFragment host;

    public HelpDialogClickListener(BarcodeFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored; only kind picks the branch.
        switch (kind) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://pointcard.valvilio.co.jp/link/help/ask3/?scid=wi_rpc_app_help_ppb_p"));
                host.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://pointcard.valvilio.co.jp/link/help/ask3/?scid=wi_rpc_app_help_ppb_p"));
                host.startActivity(intent);
                return;
            }
        }
    }
}
