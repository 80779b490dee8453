/*
 * Shows a point-card barcode screen that switches among four panels: a spinner, the barcode card,
 * a blacklisted-device message and a missing-barcode panel with a refresh button. The choice
 * depends on the pending compatibility request and on the shared barcode and compatibility stores
 * reached through BarcodeSdkStub. Connectivity changes, the refresh button, fragment start and
 * error handling all end in updateView, which reads those stores directly instead of keeping a
 * local copy. onConnectionChanged either starts a compatibility check or schedules a renewal at
 * the store's renewTime on the handler. onStart registers a connectivity receiver, and onStop
 * unregisters it, clears pending handler work and cancels the request.
 */
package app.pointcard.barcode;

import com.android.volley.Request;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.b_2;
import androidx.appcompat.app.u0_2;
import androidx.fragment.app.Fragment;

import barcode.sdk.BarcodeSdkStub;
import barcode.sdk.BarcodeStore;

import network.NetworkChangeReceiver;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeView;
import jp.co.valvilio.pointpartner.partnersdk.RPCPointCardLayout;


import connectivity.ConnectionAwareFragment;

public class BarcodeFragment extends Fragment implements View.OnClickListener, ConnectionAwareFragment {
    public BarcodeHost host;
    /**
     * The one dialog this fragment has on screen; each method that shows a dialog dismisses this
     * one first, so dialogs never stack.
     */
    public AlertDialog dialog = null;
    public View spinnerView = null;
    public View blacklistedView = null;
    public RPCPointCardLayout cardLayout = null;
    public View missingView = null;
    public NetworkChangeReceiver connectivityReceiver = null;
    /**
     * Latest compatibility check. While it exists and no response has been delivered, updateView
     * shows only the spinner; onStop cancels it.
     */
    public Request request = null;
    public boolean refreshRequested = false;
    /**
     * Created with no looper argument, so it posts to the creating thread. It holds the scheduled
     * renewal, which onConnectionChanged and onStop clear with removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler();

    /**
     * Maps a server error code to a dialog. The two named codes also clear the shared barcode
     * store before the view refreshes. Any other code, including null, gets the generic
     * system-error dialog.
     */
    public final void showErrorForCode(String str) {
        int messageResource;
        if ("CLIENT_CLOCK".equals(str)) {
            BarcodeSdkStub.instance.getBarcodeStore().clear();
            messageResource = R.string.rpcsdk_barcode_dialog_clock_error;
            showErrorDialog(messageResource);
        } else if ("PERSONA_NON_GRATA".equals(str)) {
            BarcodeSdkStub.instance.getBarcodeStore().clear();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RPCSDKTheme_Dialog_Alert);
            builder.setMessage(getString(R.string.rpcsdk_barcode_dialog_persona_non_grata));
            builder.setPositiveButton(R.string.rpcsdk_close, null);
            // The details button reuses HelpDialogClickListener with argument 0; the points dialog
            // passes 1 to the same listener type.
            builder.setNegativeButton(R.string.rpcsdk_click_for_details, new HelpDialogClickListener(this, 0));
            AppCompatDialog current = this.dialog;
            if (current != null) {
                current.dismiss();
            }
            this.dialog = builder.show();
        } else {
            messageResource = R.string.rpcsdk_barcode_dialog_system_error;
            showErrorDialog(messageResource);
        }
        // Runs for every code so the panels match the store, which the first two branches may just
        // have cleared.
        updateView();
    }

    /**
     * withDontShowOption replaces the plain message with a layout holding a don't-show checkbox.
     * Its listener is attached only after show(), because the dialog's views exist only after it
     * is shown.
     */
    public final void showPointsNotUsableDialog(boolean withDontShowOption) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RPCSDKTheme_Dialog_Alert);
        builder.setTitle(R.string.rpcsdk_dialog_points_not_usable_title);
        builder.setPositiveButton(R.string.rpcsdk_option_close, null);
        builder.setNegativeButton(R.string.rpcsdk_option_contact_us, new HelpDialogClickListener(this, 1));
        if (withDontShowOption) {
            builder.setView(R.layout.rpcsdk_dialog_points_not_usable);
        } else {
            builder.setMessage(R.string.rpcsdk_dialog_points_not_usable_message);
        }
        AppCompatDialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
        AlertDialog shown = this.dialog = builder.show();
        if (withDontShowOption) {
            ((CheckBox) shown.findViewById(R.id.checkbox_points_not_usable_dont_show))
                    .setOnClickListener(new b_2(this, 14));
        }
    }

    /**
     * Shows exactly one panel, checked in order: a pending request wins, then a stored barcode
     * number, then a cached compatibility status of 1, and otherwise the missing panel.
     */
    public final void updateView() {
        Request httpRequest = this.request;
        if (httpRequest == null || httpRequest.hasHadResponseDelivered()) {
            String barcodeNumberString = BarcodeSdkStub.instance.getBarcodeStore().barcodeNumber;
            if (barcodeNumberString != null) {
                this.spinnerView.setVisibility(View.GONE);
                this.missingView.setVisibility(View.GONE);
                this.blacklistedView.setVisibility(View.GONE);
                this.cardLayout.setVisibility(View.VISIBLE);
                BarcodeStore barcodeStore = BarcodeSdkStub.instance.getBarcodeStore();
                String number = barcodeStore.barcodeNumber;
                RPCPointCardLayout layout = this.cardLayout;
                String formatted;
                if (number == null) {
                    formatted = null;
                } else {
                    // Split the number into blocks of four characters
                    formatted = number.replaceAll(".{4}", "$0    ").replaceAll("\\s+$", "");
                }
                layout.barcodeNumberView.setText(formatted);
                RPCBarcodeView barcodeView = layout.barcodeImage;
                // The barcode view draws from barcodeText, so after the change it needs invalidate
                // to redraw and requestLayout in case its size changes.
                barcodeView.barcodeText = number;
                barcodeView.invalidate();
                barcodeView.requestLayout();
                // 4 and 0 are View.INVISIBLE and View.VISIBLE. The warning shows only when the
                // store marks the barcode unusable, and INVISIBLE keeps its space so the card does
                // not shift.
                layout.warningView.setVisibility(barcodeStore.usable ? 4 : 0);
                return;
            }
            this.spinnerView.setVisibility(View.GONE);
            this.missingView.setVisibility(View.GONE);
            this.cardLayout.setVisibility(View.GONE);
            // Cached status 1 selects the blacklisted panel. Its text comes from a message saved
            // in the compatibility store's shared preferences.
            if (BarcodeSdkStub.instance.getCompatibilityStore().getCachedStatus() == 1) {
                this.blacklistedView.setVisibility(View.VISIBLE);
                Context context = BarcodeSdkStub.instance.getCompatibilityStore().context;
                String blacklistMessage = "";
                // A stored message is only shown for one day
                if (context.getSharedPreferences(context.getPackageName(), 0).getLong("rpc.barcode.dc.time", 0L) + 86400000L
                        > System.currentTimeMillis()) {
                    blacklistMessage = context.getSharedPreferences(context.getPackageName(), 0).getString("rpc.barcode.dc.message", "");
                }
                TextView textView = (TextView) this.blacklistedView.findViewById(R.id.blacklist_txt);
                String property = System.getProperty("line.separator");
                // An empty message falls back to the built-in string. Text containing the platform
                // line separator is shown verbatim, and anything else is parsed as HTML.
                if (TextUtils.isEmpty(blacklistMessage)) {
                    textView.setText(R.string.rpcsdk_barcode_device_black_message);
                    return;
                } else if (blacklistMessage.contains(property)) {
                    textView.setText(blacklistMessage);
                    return;
                } else {
                    textView.setText(Html.fromHtml(blacklistMessage));
                    return;
                }
            }
            this.missingView.setVisibility(View.VISIBLE);
            this.blacklistedView.setVisibility(View.GONE);
            return;
        }
        // A request exists and has not delivered a response yet, so only the spinner is visible.
        this.spinnerView.setVisibility(View.VISIBLE);
        this.missingView.setVisibility(View.GONE);
        this.cardLayout.setVisibility(View.GONE);
        this.blacklistedView.setVisibility(View.GONE);
    }

    @Override // connectivity.ConnectionAwareFragment
    public final void onConnectionChanged(boolean z) {
        int status = BarcodeSdkStub.instance.getCompatibilityStore().getCachedStatus();
        if (status != 0 && status != 2) {
            if (status == -1) {
                this.request = BarcodeSdkStub.instance.getCompatibilityStore().check(this);
            }
        } else {
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new u0_2(this, 13), BarcodeSdkStub.instance.getBarcodeStore().renewTime - System.currentTimeMillis());
        }
        updateView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof BarcodeHost) {
            this.host = (BarcodeHost) context;
            return;
        }
        throw new IllegalArgumentException(context.getClass().getName() + " does not implement " + BarcodeHost.class.getName());
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the missing panel's refresh button is handled. The check starts before updateView,
        // so the spinner replaces the missing panel while the request is pending.
        if (view.getId() == R.id.rpcsdk_btn_barcode_missing_refresh) {
            this.request = BarcodeSdkStub.instance.getCompatibilityStore().check(this);
            updateView();
            this.refreshRequested = true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Caches the four panel views for updateView. It also makes this fragment the card
        // layout's controller and the refresh button's click listener.
        final View inflate = layoutInflater.inflate(R.layout.rpcsdk_fragment_barcode, viewGroup, false);
        RPCPointCardLayout layout = (RPCPointCardLayout) inflate.findViewById(R.id.barcode_card);
        this.cardLayout = layout;
        layout.cardController = this;
        this.spinnerView = inflate.findViewById(R.id.barcode_spinner);
        this.missingView = inflate.findViewById(R.id.barcode_missing);
        inflate.findViewById(R.id.rpcsdk_btn_barcode_missing_refresh).setOnClickListener(this);
        this.blacklistedView = inflate.findViewById(R.id.barcode_blacklisted);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // The null check keeps the receiver registered at most once across repeated starts.
        // updateView then restores the panel for the current store state.
        if (this.connectivityReceiver == null) {
            this.connectivityReceiver = new NetworkChangeReceiver(this);
            getContext().registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        updateView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        // Reverses onStart. The receiver is unregistered and cleared so the next onStart registers
        // it again, scheduled renewals are removed so none runs while stopped, and the in-flight
        // check is cancelled.
        super.onStop();
        if (this.connectivityReceiver != null) {
            getContext().unregisterReceiver(this.connectivityReceiver);
            this.connectivityReceiver = null;
        }
        this.handler.removeCallbacksAndMessages(null);
        Request httpRequest = this.request;
        if (httpRequest != null) {
            httpRequest.cancel();
        }
    }

    /**
     * Shows a message dialog with no title and a close button, after dismissing whichever dialog
     * this fragment showed before.
     */
    public final void showErrorDialog(int i) {
        String string = getString(i);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RPCSDKTheme_Dialog_Alert);
        builder.setTitle(null);
        builder.setMessage(string);
        builder.setPositiveButton(R.string.rpcsdk_close, null);
        AppCompatDialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
        this.dialog = builder.show();
    }
}
