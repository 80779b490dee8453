/*
 * Gates the entry points to smart shopping started from MainActivity. Each path requires a usable
 * cart session. Without one, it shows the session-invalid dialog and sends message 2 to the
 * handler; with one, it renews the session. The camera path also needs camera permission and room
 * in the cart before it sends message 1. The NFC path checks cart room and the NFC adapter before
 * opening ModalActivity, and checkSessionAndProceed just sends message 3.
 */
package app.handlers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.models.common.CartItemInfo;
import com.google.gson.Gson;

import app.dispatch.DispatchingCallback;
import app.util.MemberHelper;
import app.util3.AppHelper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.dialogs.AlertDialogBuilder;
import io.realm.Realm;

public final class SmartShoppingStarter extends PullRefreshPresenter2
{
    public MainActivity activity;
    public String code;

    /**
     * Counts every stored CartItemInfo row and compares the count with SSCartLimitCount in the
     * AppStatus preferences, which defaults to 99. With no stored limit, 98 items returns true and
     * 99 returns false.
     */
    public static boolean isCartUnderLimit()
    {
        Realm realm = Realm.getDefaultInstance();
        try {
            var prefs = MembersApplication.instance.appContext.getSharedPreferences("AppStatus", Context.MODE_PRIVATE);
            new Gson();
            int total = realm.where(CartItemInfo.class).findAll().size();
            return total < prefs.getInt("SSCartLimitCount", 99);
        } finally {
            realm.close();
        }
    }

    /**
     * カメラ権限とセッションを確認し、カートに空きがあればハンドラへ通知する。
     */
    public final void checkCameraAndScan()
    {
        UcsCredential.logDebug(new Object[0]);

        MainActivity act = activity;
        // Without camera permission the method requests it with request code 1000 and returns, so
        // neither the session nor the cart limit is checked on this call.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    act,
                    new String[] { Manifest.permission.CAMERA },
                    1000
            );
            return;
        }
        // Scanning proceeds only when isCartSessionUsable returns true. Otherwise message 2 is sent
        // and the cart session is left untouched.
        if (!MemberHelper.isCartSessionUsable()) {
            AppHelper.showSessionInvalidDialog(activity);
            var handler = getHandler();
            var m = handler.obtainMessage(2);
            handler.sendMessage(m);
            return;
        }

        // The cart session is renewed before the limit check.
        MemberHelper.renewCartSession();

        // カート上限チェック
        if (isCartUnderLimit()) {
            // Message 1 is sent only when the cart is below its limit; otherwise the limit dialog
            // is shown and no message is sent.
            var handler = getHandler();
            var msg = handler.obtainMessage(1);
            handler.sendMessage(msg);
        } else {
            showCartLimitDialog();
        }
    }

    /**
     * Unlike the other entry points, this path checks neither camera permission nor the cart limit
     * before it sends message 3.
     */
    public final void checkSessionAndProceed()
    {
        if (!MemberHelper.isCartSessionUsable()) {
            AppHelper.showSessionInvalidDialog(activity);
            var handler = getHandler();
            var m = handler.obtainMessage(2);
            handler.sendMessage(m);
            return;
        }
        MemberHelper.renewCartSession();
        var handler = getHandler();
        var m = handler.obtainMessage(3);
        handler.sendMessage(m);
    }

    public final void openNfcScreen()
    {
        UcsCredential.logDebug(new Object[0]);

        if (!MemberHelper.isCartSessionUsable()) {
            AppHelper.showSessionInvalidDialog(activity);
            var handler = getHandler();
            var m = handler.obtainMessage(2);
            handler.sendMessage(m);
            return;
        }

        MemberHelper.renewCartSession();
        // A full cart stops here, before the NFC adapter is queried.
        if (!isCartUnderLimit()) {
            showCartLimitDialog();
            return;
        }

        MainActivity act = activity;
        NfcAdapter na = NfcAdapter.getDefaultAdapter(act);
        // 1: NFC非搭載, 2: NFC無効, 3: NFC有効
        int nfcState;
        if (na == null) {
            nfcState = 1;
        } else if (!na.isEnabled()) {
            nfcState = 2;
        } else {
            nfcState = 3;
        }

        // Missing NFC hardware gives an OK-only dialog. NFC that is switched off gives an OK and
        // Cancel dialog whose listener, a DispatchingCallback of kind 24, holds this presenter.
        // Neither case opens the NFC screen.
        if (nfcState == 1) {
            var dialog = new AlertDialogBuilder(act);
            dialog.setMessage(R.string.nfc_adapter_not_have_message);
            dialog.setPositiveButton(R.string.dialog_positive_ok);
            dialog.cancelable = false;
            dialog.listener = new UcsCredential(2);
            dialog.show();
            return;
        }

        if (nfcState == 2) {
            var dialog = new AlertDialogBuilder(act);
            dialog.setMessage(R.string.nfc_adapter_unusable_message);
            dialog.setPositiveButton(R.string.dialog_positive_ok);
            dialog.setNegativeButton(R.string.dialog_negative_cancel);
            dialog.cancelable = false;
            dialog.listener = new DispatchingCallback(this, 24);
            dialog.show();
            return;
        }

        // The static isSmartShopping flag is set before the modal starts. The same value, 0xd, is
        // used for the intent flags and the request code, and overridePendingTransition(0, 0)
        // turns off the transition animation.
        NfcScanFragment.isSmartShopping = true;
        var intent = new Intent(act, ModalActivity.class);
        intent.setFlags(0xd);
        act.startActivityForResult(intent, 0xd);
        act.overridePendingTransition(0, 0);
    }

    /**
     * Shows a non-cancelable dialog titled with the limit message that has a single negative
     * button labelled OK.
     */
    public final void showCartLimitDialog()
    {
        var dialog = new AlertDialogBuilder(activity);
        dialog.setTitle(R.string.smart_shopping_cart_limit_msg_text);
        dialog.setNegativeButton(R.string.dialog_positive_ok);
        dialog.cancelable = false;
        dialog.listener = new UcsCredential(3);
        dialog.show();
    }

    public SmartShoppingStarter(FragmentCallback host)
    {
        super(host);
    }
}
