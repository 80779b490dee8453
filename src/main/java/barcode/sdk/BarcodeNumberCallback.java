/*
 * Handles the result of the barcode number request for a BarcodeStore, with one instance passed as
 * the success listener and another as the error listener. On success it copies the number, issue
 * and renew times and usability into the store, persists them through SecureStorage, schedules the
 * next renewal on the store's view and refreshes that view. On failure it either clears the stored
 * barcode or shows a dialog chosen by the HTTP status. Both paths read the store's view, so
 * requestBarcode must set it before any response arrives.
 */
package barcode.sdk;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.u0_2;
import androidx.emoji2.text.o;

import java.text.ParseException;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;

import app.pointcard.barcode.BarcodeFragment;


public final class BarcodeNumberCallback implements Response.Listener, Response.ErrorListener {

    public final BarcodeStore store;

    public BarcodeNumberCallback(BarcodeStore store) {
        this.store = store;
    }

    @Override
    public void onResponse(Object response) {
        OTBNumberInfo info = (OTBNumberInfo) response;
        BarcodeStore store = this.store;
        // A null response or a missing result status reaches showErrorForCode(null); any status
        // other than SUCCESS shows the error for the result detail value.
        if (info != null && info.getResultStatus() != null) {
            if ("SUCCESS".equals(info.getResultStatus().getValue())) {
                store.barcodeNumber = info.getBarcodeNumber();
                long time = 0L;
                String date = info.getIssueAt();
                boolean usable;
                // An empty or missing issue date leaves the time at 0, and an unparseable one also
                // resets it to 0.
                if (!TextUtils.isEmpty(date)) {
                    try {
                        time = BarcodeStore.isoDateFormat.parse(date).getTime();
                    } catch (ParseException e) {
                        time = 0L;
                    }
                }

                store.issueTime = time;
                // The renew time is parsed the same way, restarting from 0 so a failed parse
                // leaves 0 rather than the issue time.
                time = 0L;
                date = info.getRenewAfter();
                if (!TextUtils.isEmpty(date)) {
                    try {
                        time = BarcodeStore.isoDateFormat.parse(date).getTime();
                    } catch (ParseException e) {
                    }
                }

                store.renewTime = time;
                // Only a pointsUsable value of exactly 1 marks the points usable.
                if (info.getPointsUsable() == 1) {
                    usable = true;
                } else {
                    usable = false;
                }

                store.usable = usable;
                // BarcodeRecord takes renewTime before issueTime, which this argument order
                // matches.
                BarcodeRecord record = new BarcodeRecord(usable, store.barcodeNumber, store.renewTime, store.issueTime);
                store.secureStorage.saveRecord(store.key, record);
                BarcodeFragment view = store.view;
                // Removing all pending callbacks first leaves only one scheduled renewal on the
                // handler.
                view.handler.removeCallbacksAndMessages(null);
                // The delay is the renew time minus now; e.g. a renew time of 10,000 ms with now
                // at 4,000 ms posts the task 6,000 ms later, while a renew time of 0 gives a
                // negative delay so the task is due at once.
                long delay = BarcodeSdkStub.instance.getBarcodeStore().renewTime - System.currentTimeMillis();
                view.handler.postDelayed(new u0_2(view, 13), delay);
                view.updateView();
                // The not-usable dialog appears only while points are not usable and the
                // preference under the o.b prefix has not been set to false, since it defaults to
                // true.
                if (!BarcodeSdkStub.instance.getBarcodeStore().usable) {
                    Context context = view.getContext();
                    if (o.f(context).getBoolean(o.b(context) + ".can_not_show_points_do_not_show_again", true)) {
                        view.showPointsNotUsableDialog(true);
                    }
                }

                // A pending refresh request raises the host activity's brightness to maximum once
                // and then clears the flag; the host must be an RPCBarcodeActivity for the cast to
                // succeed.
                if (view.refreshRequested) {
                    RPCBarcodeActivity activity = (RPCBarcodeActivity) view.host;
                    activity.maxBrightness = true;
                    activity.setMaxBrightness(true);
                    view.refreshRequested = false;
                }

                return;
            }

            store.view.showErrorForCode(info.getResultDetail().getValue());
        } else {
            store.view.showErrorForCode(null);
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BarcodeFragment view = this.store.view;
        // The pending request is marked delivered before the failure is reported.
        view.request.markDelivered();
        // An authentication failure, like an HTTP 401, clears the stored barcode instead of
        // showing a dialog.
        if (!(error instanceof AuthFailureError)) {
            NetworkResponse response = error.networkResponse;
            // A failure without any network response is treated as a network error.
            if (response != null) {
                int status = response.statusCode;
                if (status == 401) {
                    BarcodeSdkStub.instance.getBarcodeStore().clear();
                } else if (status == 404) {
                    view.showErrorDialog(R.string.rpcsdk_barcode_dialog_system_error);
                } else if (status == 503) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.RPCSDKTheme_Dialog_Alert);
                    builder.setTitle(R.string.rpcsdk_barcode_dialog_maintenance_title);
                    builder.setMessage(R.string.rpcsdk_barcode_dialog_maintenance_message);
                    builder.setCancelable(false);
                    builder.setNegativeButton(view.getString(R.string.rpcsdk_option_close), null);
                    // Any dialog already open on the view is dismissed so the view keeps a
                    // reference to just the maintenance dialog.
                    AlertDialog dialog = view.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    view.dialog = builder.show();
                } else {
                    view.showErrorDialog(R.string.rpcsdk_barcode_dialog_no_network_error);
                }
            } else {
                view.showErrorDialog(R.string.rpcsdk_barcode_dialog_no_network_error);
            }
        } else {
            BarcodeSdkStub.instance.getBarcodeStore().clear();
        }

        // The view is refreshed on every error path, after the store may have been cleared.
        view.updateView();
    }
}
