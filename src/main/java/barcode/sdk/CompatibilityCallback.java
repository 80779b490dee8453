/*
 * Handles the device compatibility response for a CompatibilityChecker, with one instance as
 * listener and another as error listener. A successful response with a status other than -1 is
 * cached in the package preferences together with its message and the time it arrived, which
 * getCachedStatus reads later. Status 0 continues, status 2 first shows a warning dialog, and any
 * other status clears the barcode store and stops. Continuing either requests a barcode, rechecks
 * compatibility or schedules the next renewal; other outcomes show a network error.
 */
package barcode.sdk;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.u0_2;

import app.pointcard.barcode.BarcodeFragment;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.partnersdk.R;


public final class CompatibilityCallback implements Response.Listener, Response.ErrorListener {

    public final CompatibilityChecker checker;

    public CompatibilityCallback(CompatibilityChecker compatibility) {
        this.checker = compatibility;
    }

    @Override
    public void onResponse(Object response) {
        CompatibilityResponse compatibility = (CompatibilityResponse) response;
        CompatibilityChecker checker = this.checker;
        // A null response, a non-SUCCESS result or status -1 all fall through to the network error
        // below.
        if (compatibility != null && "SUCCESS".equals(compatibility.getResultStatus())) {
            int status = compatibility.getCompatibilityStatus();
            if (status != -1) {
                String message = compatibility.getCompatibilityMessage();
                // Status, message and arrival time are cached together so getCachedStatus can
                // expire them after a day.
                SharedPreferences.Editor editor = checker.context.getSharedPreferences(checker.context.getPackageName(), 0).edit();
                editor.putInt("rpc.barcode.dc.status", status);
                editor.apply();
                editor = checker.context.getSharedPreferences(checker.context.getPackageName(), 0).edit();
                editor.putString("rpc.barcode.dc.message", message);
                editor.apply();
                long now = System.currentTimeMillis();
                editor = checker.context.getSharedPreferences(checker.context.getPackageName(), 0).edit();
                editor.putLong("rpc.barcode.dc.time", now);
                editor.apply();
                BarcodeFragment view = checker.view;
                if (status != 0) {
                    // Any status other than 0 and 2 clears the stored barcode and returns without
                    // scheduling a renewal.
                    if (status != 2) {
                        BarcodeSdkStub.instance.getBarcodeStore().clear();
                        view.updateView();
                        return;
                    }

                    String title = view.getString(R.string.rpcsdk_barcode_dialog_device_gray_title);
                    // An empty server message falls back to the built-in gray-device text.
                    String text = TextUtils.isEmpty(message)
                            ? view.getString(R.string.rpcsdk_barcode_dialog_device_gray_message) : message;
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.RPCSDKTheme_Dialog_Alert);
                    builder.setTitle(title);
                    builder.setMessage(text);
                    builder.setPositiveButton(R.string.rpcsdk_close, null);
                    // An open dialog is dismissed first so the view keeps a reference to just the
                    // new one.
                    AlertDialog dialog = view.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    view.dialog = builder.show();
                }

                // Without a stored number, a cached status still in date, normally the one just
                // written, leads to a barcode request; an expired one rechecks compatibility.
                if (BarcodeSdkStub.instance.getBarcodeStore().barcodeNumber == null) {
                    view.request = BarcodeSdkStub.instance.getCompatibilityStore().getCachedStatus() != -1
                            ? BarcodeSdkStub.instance.getBarcodeStore().requestBarcode(view)
                            : BarcodeSdkStub.instance.getCompatibilityStore().check(view);
                } else {
                    // With a number stored, pending handler work is replaced by a renewal due at
                    // renewTime; e.g. a renewTime 60,000 ms ahead of now gives a 60,000 ms delay.
                    view.handler.removeCallbacksAndMessages(null);
                    long delay = BarcodeSdkStub.instance.getBarcodeStore().renewTime - System.currentTimeMillis();
                    view.handler.postDelayed(new u0_2(view, 13), delay);
                }

                view.updateView();
                return;
            }
        }

        BarcodeFragment view = checker.view;
        // The request is marked delivered on this failure path before the error dialog is shown.
        view.request.markDelivered();
        view.showErrorDialog(R.string.rpcsdk_barcode_dialog_no_network_error);
        view.updateView();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CompatibilityChecker checker = this.checker;
        BarcodeFragment view = checker.view;
        view.request.markDelivered();
        // An authentication failure only refreshes the view, without an error dialog.
        if (!(error instanceof AuthFailureError)) {
            view.showErrorDialog(R.string.rpcsdk_barcode_dialog_no_network_error);
        }

        view.updateView();
    }
}
