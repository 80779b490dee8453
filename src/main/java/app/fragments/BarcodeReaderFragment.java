/*
 * Shows a camera preview that scans barcodes or QR codes and lets the user switch between them
 * with two tabs. newInstance stores a converted format code, onCreate maps it to startupFormat 1
 * to 4, and onViewCreated uses that value to set the controller's flags, preselect a tab and build
 * the scanner presenter. The presenter follows the fragment lifecycle: setup in onViewCreated,
 * start from surfaceCreated, resume and pause with the fragment, and release in onDestroy. While
 * resumed, this fragment registers its own error broadcast receiver in place of MainActivity's,
 * and it hands that job back on pause.
 */
package app.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.databinding.BarcodeScreenBinding;
import app.databinding.MainControlsBinding;
import app.handlers.ReaderModeTabListener;
import app.handlers.ShoppingSessionController;
import app.handlers.UcsCredential;
import app.http.DialogResultHandler;
import app.dialogs.DialogListener;
import app.menu.ToolbarMode;
import app.scanner.CameraScanner;
import camera.BaseScanFragment;
import app.types.OperationTypes;
import app.util.BroadcastHelper;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.broadcast.AppErrorReceiveBroadcast;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;

import scan.ScanFragment;

import java.io.IOException;

public class BarcodeReaderFragment extends BaseFragment implements SurfaceHolder.Callback {

    public SurfaceView surfaceView;


    /**
     * Stays 1 when there are no arguments or the stored code is outside 0 to 3; otherwise onCreate
     * sets it to the stored code plus one.
     */
    public int startupFormat = 1;
    public boolean hasPermission = false;

    public boolean paused;
    public boolean torchOn = false;

    public boolean flashEnabled;
    /**
     * Set true in surfaceCreated and false in surfaceDestroyed.
     */
    public boolean surfaceReady;
    public boolean cameraReady;

    /**
     * Assigned in onViewCreated, so it is null before the view exists; onPause checks for null
     * before pausing it.
     */
    public BaseScanFragment scannerPresenter;
    public MainControlsBinding binding;
    /**
     * Non-null only between onResume and onPause; onPause unregisters it and then clears it.
     */
    public ErrorBroadcastReceiver resultReceiver;
    public DialogListener dialogListener;

    /**
     * The stored value is OperationTypes.c(format), which onCreate then shifts by one: a stored 0
     * becomes startupFormat 1.
     */
    public static BarcodeReaderFragment newInstance(int format) {
        Bundle args = new Bundle();
        args.putInt("start_up_format_key",  OperationTypes.c(format));
        BarcodeReaderFragment fragment = new BarcodeReaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void bindActivity(UcsCredential activity) {
        this.dialogListener = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // Example: a stored 2 gives startupFormat 3, while a stored 7 falls to default and
            // leaves the initial 1.
            switch (args.getInt("start_up_format_key")) {
                case 0:
                    this.startupFormat = 1;
                    return;
                case 1:
                    this.startupFormat = 2;
                    return;
                case 2:
                    this.startupFormat = 3;
                    return;
                case 3:
                    this.startupFormat = 4;
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_barcode_reader, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.scannerPresenter.release();
        if (this.surfaceView != null) {
            this.surfaceView.getHolder().removeCallback(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.scannerPresenter != null) {
            this.scannerPresenter.pause();
        }
        // The receiver registered in onResume is removed from the same activity and the field is
        // cleared.
        Context activity = (AppCompatActivity) getActivity();
        if (this.resultReceiver != null) {
            activity.unregisterReceiver(this.resultReceiver);
            this.resultReceiver = null;
        }
        // Gives error handling back to MainActivity, reversing what onResume took from it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).registerErrorReceiver();
        }
    }

    @Override
    public final void onResume() {
        // The scanner resumes before the base class's own resume work runs.
        this.scannerPresenter.resume();
        super.onResume();

        // While the reader is shown, this fragment handles error broadcasts instead of the activity
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            AppErrorReceiveBroadcast errorReceiver = mainActivity.errorReceiver;
            if (errorReceiver != null) {
                mainActivity.unregisterReceiver(errorReceiver);
                mainActivity.errorReceiver = null;
            }
        }
        // A fresh receiver is built with this fragment and activity on every resume and listens
        // only for the error action in the filter.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        IntentFilter filter = new IntentFilter("com.prirenia.members.ACTION_ERROR_OCCURRED");
        this.resultReceiver = new ErrorBroadcastReceiver(this, activity, 0);
        BroadcastHelper.registerReceiverCompat(activity, this.resultReceiver, filter);
    }

    @Override
    public final void onViewCreated(View containerView, Bundle savedInstanceState) {

        super.onViewCreated(containerView, savedInstanceState);

        MainControlsBinding mainControlsBinding = (MainControlsBinding) androidx.databinding.DataBindingUtil.bind(getView());
        binding = mainControlsBinding;
        FragmentActivity activity = getActivity();


        int startupFormat = this.startupFormat;
        // The controller holds the mode flags that the bound layout and the tab listener both use.
        ShoppingSessionController authController = new ShoppingSessionController(this);
        authController.context = activity;

        // Example: startupFormat 1 or 2 gives enabledFlag true, and 3 or 4 gives false.
        authController.enabledFlag =  (startupFormat != 3) && (startupFormat != 4);
        // checkedFlag is false only for startupFormat 4; the int comparison is just a boolean
        // test.
        authController.checkedFlag = ((startupFormat != 4) ? 1 : 0) != 0;


        // Only startupFormat 1 preselects the first (barcode) tab, while 2, 3 and 4 preselect the
        // QR code tab. This happens before any tab listener is added, so the preselection reaches
        // none of them.
        TabLayout tabs = mainControlsBinding.tabs;
        tabs.addTab(tabs.newTab().setText("バーコード"));
        tabs.addTab(tabs.newTab().setText("QRコード"));

        (startupFormat == 1 ? tabs.getTabAt(0) : tabs.getTabAt(1)).select();
        tabs.addOnTabSelectedListener(new ReaderModeTabListener(authController, mainControlsBinding));

        mainControlsBinding.setState(new DialogResultHandler(activity, this.startupFormat)); // startupFormat 전달
        // Without NFC support, the next button is removed and a spacer takes its place.
        if (!MembersApplication.getSharedObjects().version.getCanUseNfc()) {
            mainControlsBinding.nextButton.setVisibility(View.GONE);
            mainControlsBinding.spacer.setVisibility(View.VISIBLE);
        }
        // The same binding object is used as a BarcodeScreenBinding to attach the controller as
        // the view model.
        BarcodeScreenBinding barcodeScreenBinding = (BarcodeScreenBinding) mainControlsBinding;
        barcodeScreenBinding.setViewModel(authController);

        // A second tab listener, this one given the fragment itself.
        this.binding.tabs.addOnTabSelectedListener(new TabPositionListener(this));
        this.surfaceView = this.binding.preview;
        // With this callback registered, surfaceCreated starts the scanner once the preview
        // surface exists; onDestroy removes it.
        this.surfaceView.getHolder().addCallback(this);

        // Use the Play Services scanner when available, otherwise the fallback scanner
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) == 0) {
            this.scannerPresenter = new CameraScanner(getActivity(), this, this.binding);
        } else {
            this.scannerPresenter = new ScanFragment(getActivity(), this, this.binding);
        }
        // setup runs while the view is created; start comes later from surfaceCreated.
        this.scannerPresenter.setup();
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    /**
     * Size and format changes of the preview surface are ignored.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {

    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceholder) {

        this.surfaceReady = true;
        // A SecurityException or IOException from start is passed to logFatal and not rethrown.
        try {
            this.scannerPresenter.start();
        } catch (SecurityException e) {
            Object[] objArr = new Object[]{e};
            UcsCredential.logFatal(objArr);
        } catch (IOException e2) {
            Object[] objArr2 = new Object[]{e2};
            UcsCredential.logFatal(objArr2);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceholder) {
        this.surfaceReady = false;
    }

    @Override
    public final void handleMessage(Message message) {
        // navigateBack runs first for every message code. After that, code 1 opens the shop
        // detail, code 2 the product detail, and code 3 calls navigateBack once more. Any other
        // code stops after the first step.
        navigateBack();
        switch (message.what) {
            case 1:
                bindFragment(new SmartShoppingShopDetailFragment());
                return;
            case 2:
                bindFragment(new ProductDetailFragment());
                return;
            case 3:
                navigateBack();
                return;
            default:
                return;
        }
    }
}
