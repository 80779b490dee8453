/*
 * Lets the user set the weather region, either by picking a prefecture from a list parsed from a
 * raw XML resource or from the current location. After permissions are handled, it checks the
 * location service, both location permissions and the system location mode, then connects a Google
 * API client. On connect it uses the last known location or requests high-accuracy updates under a
 * 10-second timeout message. The first fix stores latitude and longitude in preferences and
 * releases the client. Failures and missing settings go through handleMessage to dialogs, and
 * message 2 opens WeatherTopFragment.
 */
package app.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.view.h_2;

import app.callbacks.Analytics;
import app.callbacks.DialogResultListener;
import common.LocationServiceChecker;
import app.rx.RxRegistry;
import androidx.core.content.ContextCompat;
import app.databinding.DialogFrameBinding;
import app.databinding.ListFooterBinding;
import app.dialogs.AlertDialogBuilder;
import app.dialogs.DialogListener;
import app.handlers.MarkerListener;
import app.handlers.PrefectureSelectFragment;
import app.handlers.RegionAdapter;
import app.handlers.UcsCredential;
import app.menu.ToolbarMode;
import format.StringFormat;
import app.shared.SharedHelper;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.PrefectureListModel;
import com.prirenia.members.models.common.PrefectureModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeatherRegionLocationFragment extends BaseFragment implements MarkerListener, DialogListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Both must be granted before the client is built, and onPermissionsHandled checks them in
     * this order.
     */
    public static final String[] LOCATION_PERMISSIONS = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
    /** Provides the entry point to Google Play services. */
    public GoogleApiClient apiClient;
    /**
     * Non-null only while updates are registered, which is how releaseLocationClient knows to
     * remove them.
     */
    public LocationRequest locationRequest;

    /** Stops any registered updates and releases the client; each step checks for null. */
    private void releaseLocationClient() {
        // Updates are removed before disconnecting because removal needs the connected client.
        // Called on a fix, on an error and on destroy; a second call does nothing because both
        // fields are null by then.
        if (this.apiClient != null && this.locationRequest != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this);
            this.locationRequest = null;
        }

        if (this.apiClient != null) {
            this.apiClient.disconnect();

            this.apiClient = null;
        }
    }

    /**
     * Ends a location attempt: releases the client, clears loading and shows a non-cancelable
     * dialog with only an OK button, whose result goes to SharedHelper(19).
     */
    public final void showLocationError() {
        releaseLocationClient();

        setLoading(false);

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder((MainActivity) this.getActivity());
        dialogBuilder.setTitle(R.string.dialog_location_error_title3);
        dialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
        dialogBuilder.cancelable = false;
        dialogBuilder.listener = new SharedHelper(19);
        dialogBuilder.show();
    }

    public final void handleLocation(Location location) {
        releaseLocationClient();

        // Cancels the pending 10-second timeout so it cannot show an error after a fix has
        // arrived.
        this.visibilityHelper.removeMessages(1);

        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());

        UcsCredential.logDebug(new Object[]{latitude, longitude});

        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            AppStateStore preferences = MembersApplication.instance.preferences;

            // Both coordinates are written as strings before the Rx chain runs. Latitude goes
            // through StringFormat.putString and longitude through an editor with apply().
            StringFormat.putString(((AppStatusStore) preferences.store).prefs, "WeatherReportDisplayLatitude", latitude);
            ((AppStatusStore) preferences.store).prefs.edit().putString("WeatherReportDisplayLongitude", longitude).apply();

            // The empty Observable completes immediately on the main thread, so ActionRunnable
            // mode 1 runs as onComplete and mode 0 runs in doFinally, both after the preferences
            // write.
            RxRegistry.add(Observable.empty()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new ActionRunnable(this, 0))
                    .subscribe(new h_2(28), new h_2(29), new ActionRunnable(this, 1)));
        } else {
            this.showLocationError();
        }
    }

    @Override
    public final void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
    }

    @Override
    public final void onDialogCancel(int requestCode, Bundle bundle) {
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Compares with 0, the value of PERMISSION_GRANTED. Without fine location nothing happens,
        // not even the analytics event.
        if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(this.apiClient);
            // A cached fix is used at once. Otherwise updates are requested if the location
            // service is on or either permission is granted.
            if (lastLocation != null) {
                this.handleLocation(lastLocation);
            } else if (LocationServiceChecker.isEnabled()
                    || (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                // High accuracy every 10 s, no faster than every 2 s. The first delivery reaches
                // onLocationChanged, which releases the client, so only one fix is used.
                this.locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10_000L).setFastestInterval(2_000L);
                LocationServices.FusedLocationApi.requestLocationUpdates(this.apiClient, this.locationRequest, this);

                // Message 1 fires after 10 s and shows the error unless handleLocation has removed
                // it first.
                this.visibilityHelper.sendMessageDelayed(this.visibilityHelper.obtainMessage(1), 10_000L);
            }

            // Logged whenever fine location is granted, whether or not a fix or request follows.
            app.callbacks.Analytics.logScreenWithRes(R.string.category_weather, R.string.weather_set_location, R.string.set_location_from_gps);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        UcsCredential.logDebug(new Object[0]);
        // A connection failure ends the attempt with the same dialog as a timeout.
        this.showLocationError();
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // Suspension is only logged. The client and any pending timeout remain, so message 1 can
        // still end the attempt.
        UcsCredential.logDebug(new Object[]{i});
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather_region, container, false);
    }

    @Override
    public final void onLocationChanged(Location location) {
        this.handleLocation(location);
    }

    @Override
    public void onDestroy() {
        // Releasing the client and cancelling the timeout here keeps location callbacks and the
        // delayed message from reaching a destroyed fragment.
        releaseLocationClient();
        this.visibilityHelper.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListFooterBinding binding = ListFooterBinding.bind(this.getView());
        Context context = this.getActivity();
        PrefectureSelectFragment prefectureSelect = new PrefectureSelectFragment(this);
        // The fragment acts as data source. The inflater serves the list rows and the header built
        // below.
        prefectureSelect.dataSource = this;
        prefectureSelect.inflater = LayoutInflater.from(context);
        // The Simple XML Persister maps the raw resource onto PrefectureListModel. A parse error
        // leaves the list null, and the stream is closed in every case.
        Serializer serializer = new Persister();
        InputStream stream = context.getResources().openRawResource(R.raw.prefectures);
        List<PrefectureModel> prefectures;
        try {
            prefectures = serializer.read(PrefectureListModel.class, stream).getPrefectureModelList();
        } catch (Exception e) {
            UcsCredential.logVerbose(new Object[0]);
            prefectures = null;
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                UcsCredential.logVerbose(new Object[0]);
            }
        }

        prefectureSelect.prefectures = prefectures;
        RegionAdapter adapter = new RegionAdapter(prefectureSelect);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(prefectureSelect);
        ListView listView = binding.listView;
        DialogFrameBinding headerBinding = DialogFrameBinding.inflate(prefectureSelect.inflater);
        headerBinding.setItem(prefectureSelect);
        // The header is not selectable, but ListView still counts it in the positions it passes to
        // the click listener, so the first prefecture arrives at position 1.
        listView.addHeaderView(headerBinding.getRoot(), null, false);
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

    @Override
    public final String getTitle() {
        return this.getString(R.string.weather_region_setting);
    }

    @Override
    public final void onPermissionsChecked() {
        UcsCredential.logDebug(new Object[0]);
    }

    @Override
    public final void onPermissionsHandled() {
        UcsCredential.logDebug(new Object[0]);

        byte msgType;
        // msgType 3 means the location service is off and leads to a dialog with a settings
        // button. 4 means a permission is missing or the location mode is 0, and leads to
        // AppHelper's location error dialog.
        if (!LocationServiceChecker.isEnabled()) {
            msgType = 3;
        } else {
            String[] permissions = LOCATION_PERMISSIONS;
            int grantedCount = 0;

            // msgType is set to 4 on each pass, so any break leaves 4. For example, fine granted
            // and coarse denied breaks at index 1 with 4.
            while (true) {
                msgType = 4;
                if (grantedCount >= permissions.length) {
                    Context appContext = this.getActivity().getApplicationContext();

                    // A missing setting leaves the mode at 0, which takes the error path.
                    int locationMode = 0;
                    try {
                        locationMode = Settings.Secure.getInt(appContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                    // Connects only when every permission is granted and the mode is not 0. The
                    // return skips the message because the connection callbacks report the
                    // outcome.
                    if (locationMode != 0) {
                        this.setLoading(true);
                        // Loading turned on here is cleared by showLocationError on failure.
                        this.apiClient = (new GoogleApiClient.Builder(this.getActivity())).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
                        this.apiClient.connect();
                        return;
                    }
                    break;
                }

                if (!this.isPermissionGranted(permissions[grantedCount])) {
                    break;
                }

                ++grantedCount;
            }
        }

        this.visibilityHelper.sendMessage(this.visibilityHelper.obtainMessage(msgType));
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.showLocationError();
                break;

            case 2:
                this.navigateTo(WeatherTopFragment.class);
                break;

            case 3:
                MainActivity mainActivity = (MainActivity) this.getActivity();
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(mainActivity);
                dialogBuilder.setTitle(R.string.dialog_location_error_title);
                dialogBuilder.setMessage(R.string.dialog_location_error_message1);
                dialogBuilder.setPositiveButton(R.string.dialog_positive_setting);
                dialogBuilder.setNegativeButton(R.string.dialog_negative_close);
                dialogBuilder.cancelable = false;
                dialogBuilder.listener = new DialogResultListener(mainActivity, 5);
                dialogBuilder.show();
                break;

            case 4:
                AppHelper.showLocationErrorDialog((MainActivity) this.getActivity());
        }
    }
}
