/*
 * Shows the NFC scan screen and, while it is in the foreground, takes over error broadcasts from
 * MainActivity. onResume unregisters the activity's own error receiver and registers an
 * ErrorBroadcastReceiver of kind 2, which shows a single close dialog guarded by errorDialogShown.
 * onPause reverses this, so the activity receives errors again. handleMessage sends a -1 result
 * through the thread pool and then opens the product detail screen or closes the scan screen.
 */
package app.fragments;

import app.host.FragmentHost;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ButtonBarBinding;
import app.databinding.NfcScanBinding;
import app.dialogs.DialogListener;
import app.handlers.NfcScanFragment;
import app.handlers.UcsCredential;
import app.menu.ToolbarMode;
import app.util.BroadcastHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.broadcast.AppErrorReceiveBroadcast;

public class ScanNfcFragment extends BaseFragment {
    public ButtonBarBinding binding;
    public FragmentHost host;
    public ErrorBroadcastReceiver errorReceiver;
    /**
     * Set by ErrorBroadcastReceiver when it shows a dialog. Nothing in this class resets it.
     */
    public boolean errorDialogShown;
    public DialogListener dialog;

    @Override
    public final void bindActivity(UcsCredential credential) {
        // The credential is kept as this fragment's dialog listener.
        dialog = credential;
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // host stays null when the activity does not implement FragmentHost.
        if (activity instanceof FragmentHost) {
            host = (FragmentHost) activity;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (ButtonBarBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_scan_nfc, container, false);
        NfcScanFragment handler = new NfcScanFragment();
        // The handler receives the binding before it becomes the view model.
        handler.binding = binding;
        NfcScanBinding nfcScanBinding = (NfcScanBinding) binding;
        nfcScanBinding.setViewModel(handler);
        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // With no receiver held, nothing is unregistered. Clearing the field stops a second
        // onPause from unregistering again, which would throw IllegalArgumentException.
        if (errorReceiver != null) {
            activity.unregisterReceiver(errorReceiver);
            errorReceiver = null;
        }
        // Hands error handling back to the activity's own receiver.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).registerErrorReceiver();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Dropping the activity's receiver first keeps only one error receiver active while this
        // screen is resumed.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            AppErrorReceiveBroadcast appErrorReceiver = mainActivity.errorReceiver;
            if (appErrorReceiver != null) {
                mainActivity.unregisterReceiver(appErrorReceiver);
                mainActivity.errorReceiver = null;
            }
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Kind 2 selects the NFC scan branch in ErrorBroadcastReceiver.
        ErrorBroadcastReceiver receiver = new ErrorBroadcastReceiver(this, activity, 2);
        errorReceiver = receiver;
        IntentFilter filter = new IntentFilter("com.prirenia.members.ACTION_ERROR_OCCURRED");
        BroadcastHelper.registerReceiverCompat(activity, receiver, filter);
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The -1 result is sent before any navigation, for every message code including unhandled
        // ones.
        MembersApplication.instance.getThreadPool().sendResult(-1, null);
        // Assumes the scheduler's current activity is a MainActivity. Otherwise the cast throws.
        MainActivity mainActivity = (MainActivity) (AppCompatActivity) MembersApplication.instance.scheduler.currentActivity;
        switch (msg.what) {
            case 1:
                mainActivity.showFragment(new ProductDetailFragment());
                break;
            case 2:
                mainActivity.closeScanScreen();
                break;
        }
    }
}
