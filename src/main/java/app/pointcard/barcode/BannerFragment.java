/*
 * Shows either a maintenance notice or a swipeable pager of ad banners, chosen from a
 * BannerResponse fetched through RPCManager. onResume registers a connectivity receiver that is
 * given this fragment. When a connection is reported and the pager still has no pages,
 * onConnectionChanged sends the request with this fragment as its listener, so the reply lands in
 * onResponse. onConnectionChanged, onResponse, onStart and onStop all depend on the views and
 * adapter that onCreateView sets up, so it must run first. onStart posts autoScrollTask on the
 * pager after three seconds, and onStop removes it and cancels the pending request.
 */
package app.pointcard.barcode;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.appcompat.app.u0_2;
import androidx.appcompat.widget.u_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.handlers.PageChangeListener;

import banner.BannerPagerAdapter;
import connectivity.ConnectionAwareFragment;

import credential.MultiTypeDelegate;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.partnersdk.api.model.AdBannerEntry;
import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;
import jp.co.valvilio.pointpartner.partnersdk.api.model.MaintenanceEntry;

import network.NetworkChangeReceiver;

public class BannerFragment extends Fragment implements Response.Listener, ConnectionAwareFragment {
    public BannerPagerAdapter bannerAdapter;
    /**
     * Pixel height given to the root view once there is something to show; computed in
     * onCreateView.
     */
    public float bannerHeight;
    /**
     * Set only by onConnectionChanged and cancelled in onStop.
     */
    public Request pendingRequest;
    public NetworkChangeReceiver networkReceiver;
    /**
     * Stored from the maintenance entry each time the notice is shown; nothing else in this class
     * reads it.
     */
    public String maintenanceLink;
    /**
     * Created with this fragment, posted on the pager three seconds after onStart and removed in
     * onStop.
     */
    public final u0_2 autoScrollTask = new u0_2(this, 12);
    public ViewPager bannerPager;
    public TextView maintenanceText;

    @Override
    public final void onConnectionChanged(boolean connected) {
        // Fetches only while the adapter reports zero pages, so a reconnect after banners have
        // loaded sends nothing.
        if (connected && bannerAdapter.getCount() == 0) {
            pendingRequest = RPCManager.INSTANCE.queryUserInfo(this);
        }
    }

    @Override
    public final void onResponse(Object response) {
        BannerResponse body = (BannerResponse) response;
        long now = System.currentTimeMillis();
        ArrayList<AdBannerEntry> validBanners = new ArrayList<>();

        MaintenanceEntry maintenance = body.getMaintenance();
        // A notice without text is ignored even if it has dates.
        boolean hasMaintenance = maintenance != null && !TextUtils.isEmpty(maintenance.getText());
        if (hasMaintenance) {
            String startTime = maintenance.getStartTime();
            String endTime = maintenance.getEndTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            try {
                // Here expired means outside the window: it is true before the start or after the
                // end. A missing bound counts as open, so a notice with neither date is always
                // current. If the start lies an hour after now, expired is true and the banners
                // are used instead.
                boolean expired = (!TextUtils.isEmpty(startTime) && sdf.parse(startTime).getTime() > now)
                        || (!TextUtils.isEmpty(endTime) && sdf.parse(endTime).getTime() < now);
                if (!expired) {
                    MaintenanceEntry entry = body.getMaintenance();
                    View view = getView();
                    if (view != null) {
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        // The root view gets this height only when content is shown; otherwise it
                        // keeps whatever height the layout gave it.
                        lp.height = Math.round(bannerHeight);
                        view.setLayoutParams(lp);
                    }
                    maintenanceLink = entry.getLink();
                    maintenanceText.setText(entry.getText());
                    maintenanceText.setVisibility(View.VISIBLE);
                    maintenanceText.setOnClickListener(new b_2(this, 13));
                    return;
                }
            } catch (ParseException e) {
                // unparsable dates: fall back to the banners
            }
        }

        String cooperation = RPCManager.INSTANCE.getClientId();
        long currentTime = System.currentTimeMillis();
        Map<String, AdBannerEntry> bannerMap = body.getBanners();
        Map<String, List<String>> partners = body.getPartners();

        List<String> bannerIds = null;
        // Filtering needs both maps plus a partner entry for the key from RPCManager.INSTANCE.getClientId().
        // Otherwise the list stays empty and nothing is shown.
        boolean filtered = bannerMap != null && partners != null ? true : false;
        if (filtered) {
            bannerIds = partners.get(cooperation);
            if (bannerIds == null) {
                filtered = false;
            }
        }
        if (filtered) {
            validBanners = new ArrayList<>();
            // Ids keep the partner list's order. An id with no map entry discards everything
            // collected so far and ends the loop, so nothing is shown. Entries without an image,
            // outside their time window, or with an unparsable date are skipped one at a time.
            for (String id : bannerIds) {
                AdBannerEntry entry = bannerMap.get(id);
                if (entry == null) {
                    validBanners = new ArrayList<>();
                    break;
                }
                if (TextUtils.isEmpty(entry.getImage())) continue;
                String start = entry.getStartTime();
                String end = entry.getEndTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                try {
                    boolean expired = (!TextUtils.isEmpty(start) && sdf.parse(start).getTime() > currentTime)
                            || (!TextUtils.isEmpty(end) && sdf.parse(end).getTime() < currentTime);
                    if (expired) continue;
                } catch (ParseException e) {
                    continue;
                }
                validBanners.add(entry);
            }
        }

        if (!validBanners.isEmpty()) {
            View view = getView();
            if (view != null) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = Math.round(bannerHeight);
                view.setLayoutParams(lp);
            }
            BannerPagerAdapter adapter = bannerAdapter;
            // The adapter's list is replaced, not appended to, so each response fully defines the
            // pages.
            adapter.banners = validBanners;
            adapter.notifyDataSetChanged();
            bannerPager.setVisibility(View.VISIBLE);
            // Opens at ten times the banner count plus two, with no scroll animation: with 3
            // banners the pager starts at page 32.
            bannerPager.setCurrentItem(bannerAdapter.banners.size() * 10 + 2, false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_banner, container, false);
        bannerPager = view.findViewById(R.id.rpcsdk_banner_viewpager);
        maintenanceText = view.findViewById(R.id.rpcsdk_maintenance_info);
        RPCManager manager = RPCManager.INSTANCE;
        RequestQueue analytics = manager.getRequestQueue();
        // The adapter receives a u_2 whose fields are filled here: two new maps, a handler on the
        // main looper, the SDK request queue and a MultiTypeDelegate built with 10.
        MultiTypeDelegate delegate = new MultiTypeDelegate(10);
        u_2 locator = new u_2();
        locator.c = new HashMap<>();
        locator.d = new HashMap<>();
        locator.e = new Handler(Looper.getMainLooper());
        locator.a = analytics;
        locator.b = delegate;
        bannerAdapter = new BannerPagerAdapter(locator);
        bannerAdapter.listener = new MultiTypeDelegate(this, 9);
        // Resources.getSystem() gives the whole display's metrics, not this window's; the padding,
        // margin and height below derive from them.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Side padding is 7% of the screen width, truncated: 1080 px gives 75 px on each side.
        int padding = (int) (dm.widthPixels * 0.07);
        // Keeps two pages built on each side of the current one.
        bannerPager.setOffscreenPageLimit(2);
        bannerPager.setPageMargin((int) (15 * dm.density));
        bannerPager.setPadding(padding, 0, padding, 0);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.addOnPageChangeListener(new PageChangeListener(this, 5));
        // A 15 dp margin plus width × 0.1921875: at 1080 px and density 3 this is 45 + 207.5625 =
        // 252.5625, which becomes 253 when rounded where applied.
        bannerHeight = 15.0f * dm.density + dm.widthPixels * 0.1921875f;
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters only what onResume registered; clearing the field lets the next onResume
        // register a fresh receiver.
        if (networkReceiver != null) {
            Context context = getContext();
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The null check prevents a second registration if onResume runs twice without onPause.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(this);
            Context context = getContext();
            context.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        bannerPager.postDelayed(autoScrollTask, 3000L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (pendingRequest != null) {
            // Cancels the request kept by onConnectionChanged when the fragment stops.
            pendingRequest.cancel();
        }
        bannerPager.removeCallbacks(autoScrollTask);
    }
}
