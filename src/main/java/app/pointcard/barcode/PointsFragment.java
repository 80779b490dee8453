/*
 * Shows the user's point balances in four text views and lets the user hide them or open a help
 * page. Balances live in four int fields where Integer.MIN_VALUE means no data; updatePoints
 * writes them and renderPoints turns them into numbers, hidden placeholders or error strings. A
 * request starts when connectivity returns or when points are unhidden, and failures clear the
 * balances. An authentication failure also clears the token and launches the init activity through
 * the host. onStart registers a connectivity receiver, and onStop unregisters it and cancels the
 * request.
 */
package app.pointcard.barcode;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import auth.TokenStore;

import credential.MultiTypeDelegate;

import network.NetworkChangeReceiver;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;
import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCWebViewActivity;


import connectivity.ConnectionAwareFragment;

public class PointsFragment extends Fragment implements Response.ErrorListener, ConnectionAwareFragment, View.OnClickListener {
    public PointsHost host;
    public Request request;
    public TextView totalPointsView = null;
    public TextView limitedPointsView = null;
    public TextView normalPointsView = null;
    public TextView rakutenCashView = null;
    public TextView hidePointsButton = null;
    /**
     * Integer.MIN_VALUE marks an unknown balance. renderPoints checks only totalPoints, and
     * updatePoints sets all four fields together.
     */
    public int totalPoints = Integer.MIN_VALUE;
    public int limitedPoints = Integer.MIN_VALUE;
    public int fixedPoints = Integer.MIN_VALUE;
    public int rakutenCash = Integer.MIN_VALUE;
    public boolean pointsHidden = false;
    public NetworkChangeReceiver connectivityReceiver = null;


    /**
     * Has three outcomes: hidden placeholders when pointsHidden is set, formatted numbers when
     * totalPoints holds a value, and error strings otherwise. The hidden and error branches share
     * the last rakutenCashView assignment through format; the number branch sets it itself and
     * returns early.
     */
    public final void renderPoints() {
        String format;
        if (this.pointsHidden) {
            // The total line has its own hidden string; the other three share the limited-points
            // hidden string.
            this.totalPointsView.setText(R.string.rpcsdk_total_points_hidden);
            this.limitedPointsView.setText(R.string.rpcsdk_limited_points_hidden);
            this.normalPointsView.setText(R.string.rpcsdk_limited_points_hidden);
            format = getString(R.string.rpcsdk_limited_points_hidden);
        } else {
            if (this.totalPoints != Integer.MIN_VALUE) {
                // Japanese locale grouping, so 1234567 shows as "1,234,567".
                this.totalPointsView.setText(NumberFormat.getInstance(Locale.JAPAN).format(this.totalPoints));
                this.limitedPointsView.setText(NumberFormat.getInstance(Locale.JAPAN).format(this.limitedPoints));
                this.normalPointsView.setText(NumberFormat.getInstance(Locale.JAPAN).format(this.fixedPoints));
                this.rakutenCashView.setText(NumberFormat.getInstance(Locale.JAPAN).format(this.rakutenCash));
                return;
            }
            this.totalPointsView.setText(getString(R.string.rpcsdk_error_total_points));
            this.limitedPointsView.setText(getString(R.string.rpcsdk_error_points));
            this.normalPointsView.setText(getString(R.string.rpcsdk_error_points));
            format = getString(R.string.rpcsdk_error_points);
        }
        this.rakutenCashView.setText(format);
    }

    @Override // connectivity.ConnectionAwareFragment
    public final void onConnectionChanged(boolean z) {
        // Reconnecting starts a fresh request and keeps it so onStop can cancel it. Losing the
        // connection clears the balances, so the error strings show.
        if (z) {
            this.request = RPCManager.INSTANCE.queryBarcodeNumber(new MultiTypeDelegate(this, 16), this);
        } else {
            updatePoints(null);
        }
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError apiError) {
        if (!isAdded()) {
            return;
        }
        updatePoints(null);
        // On an authentication failure the stored token is cleared, the main view is hidden, and
        // the points, banner and barcode containers get empty fragments before the init activity
        // launches. The cast requires the host to be an RPCBarcodeActivity; any other PointsHost
        // throws ClassCastException here.
        if (apiError instanceof AuthFailureError) {
            TokenStore.setToken(null);
            RPCBarcodeActivity activity = (RPCBarcodeActivity) this.host;
            activity.findViewById(R.id.rpcsdk_main_activity).setVisibility(View.GONE);
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.frag_points, new Fragment(), null);
            transaction.replace(R.id.rpcsdk_banner_container, new Fragment(), null);
            transaction.replace(R.id.frag_barcode, new Fragment(), null);
            transaction.commit();
            activity.loginLauncher.launch(new Intent(activity, (Class<?>) RPCInitActivity.class));
        }
    }

    /**
     * A null result resets every balance to Integer.MIN_VALUE, which renderPoints shows as error
     * strings. Either way the views are redrawn.
     */
    public final void updatePoints(GetPointResult getPointResult) {
        if (getPointResult != null) {
            this.totalPoints = getPointResult.getTotalPoints();
            this.limitedPoints = getPointResult.getLimitedTimePoints();
            this.fixedPoints = getPointResult.getFixedPoints();
            this.rakutenCash = getPointResult.getRakutenCash();
        } else {
            this.totalPoints = Integer.MIN_VALUE;
            this.limitedPoints = Integer.MIN_VALUE;
            this.fixedPoints = Integer.MIN_VALUE;
            this.rakutenCash = Integer.MIN_VALUE;
        }
        renderPoints();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PointsHost) {
            this.host = (PointsHost) context;
            return;
        }
        throw new IllegalArgumentException(context.getClass().getName() + " does not implement " + PointsHost.class.getName());
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        // The hide button toggles pointsHidden. Revealing the points also starts a fresh request,
        // and then the label flips and the views redraw.
        if (id == R.id.rpcsdk_txt_points_hide) {
            boolean z = !this.pointsHidden;
            this.pointsHidden = z;
            if (!z) {
                this.request = RPCManager.INSTANCE.queryBarcodeNumber(new MultiTypeDelegate(this, 16), this);
            }
            this.hidePointsButton.setText(this.pointsHidden ? R.string.rpcsdk_btn_point_show : R.string.rpcsdk_btn_points_hide);
            renderPoints();
            return;
        }
        if (id == R.id.rpcsdk_total_points_header) {
            // The total-points header logs a click analytics event tagged with the barcode page
            // and the point-hint target. It then opens the help page in the in-app web view,
            // titled with the card title string.
            HashMap<String, String> params = new HashMap<>();
            params.put("pgn", "barcode");
            params.put("cp.target", "point-hint");
            jp.co.valvilio.sdtd.analytics.AnalyticsEvent event = new jp.co.valvilio.sdtd.analytics.AnalyticsEvent("rat.".concat("click"), params);
            jp.co.valvilio.sdtd.analytics.AnalyticsManager.INSTANCE.dispatchEvent(event);
            Intent intent = new Intent(getContext(), (Class<?>) RPCWebViewActivity.class);
            intent.setData(Uri.parse("https://points.example/link/help/total_points/?scid=wi_rpc_app_help_point_p"));
            intent.putExtra("rpcsdk.intent.extra.TITLE", getString(R.string.rpcsdk_r_point_card_title));
            startActivity(intent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Caches the four balance views for renderPoints. Both the hide button and the
        // total-points header send their clicks to onClick.
        View inflate = layoutInflater.inflate(R.layout.rpcsdk_fragment_points, viewGroup, false);
        this.totalPointsView = (TextView) inflate.findViewById(R.id.rpcsdk_total_points_value);
        this.limitedPointsView = (TextView) inflate.findViewById(R.id.rpcsdk_limited_points_value);
        this.normalPointsView = (TextView) inflate.findViewById(R.id.rpcsdk_normal_points_value);
        this.rakutenCashView = (TextView) inflate.findViewById(R.id.rpcsdk_rakuten_cash_value);
        TextView textView = (TextView) inflate.findViewById(R.id.rpcsdk_txt_points_hide);
        this.hidePointsButton = textView;
        textView.setOnClickListener(this);
        inflate.findViewById(R.id.rpcsdk_total_points_header).setOnClickListener(this);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // Registers the connectivity receiver at most once. Unlike BarcodeFragment, it renders
        // nothing here, so the views keep their layout text until a callback or click updates
        // them.
        if (this.connectivityReceiver == null) {
            this.connectivityReceiver = new NetworkChangeReceiver(this);
            getContext().registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        // Unregisters and clears the receiver so the next onStart registers it again, and cancels
        // any in-flight request so its listener is not called while stopped.
        super.onStop();
        if (this.connectivityReceiver != null) {
            getContext().unregisterReceiver(this.connectivityReceiver);
            this.connectivityReceiver = null;
        }
        Request httpRequest = this.request;
        if (httpRequest != null) {
            httpRequest.cancel();
        }
    }
}
