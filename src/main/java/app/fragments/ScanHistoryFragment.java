/*
 * Shows the scan history list and keeps the activity's delete-all control in step with whether any
 * entries exist. onCreateView builds a ScanHistoryPresenter, gives it the binding and the
 * application's current activity as a MainActivity, and installs it as the binding's listener.
 * onViewCreated then loads the history through that listener and, when openModal is set, starts
 * ModalActivity. Each onResume greys out and disables the delete-all text when the presenter
 * reports no items, and colours it blue and enables it otherwise.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import androidx.core.content.ContextCompat;
import app.databinding.ContentFrameBinding;
import app.databinding.ScanListBinding;
import app.handlers.ScanHistoryPresenter;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

public class ScanHistoryFragment extends BaseFragment {

    public ContentFrameBinding binding;
    public boolean openModal;  // Opens the modal screen once the view is created

    public ScanHistoryFragment() {
        // Defaults to false; it must be set to true before onViewCreated runs for the modal to
        // open.
        this.openModal = false;
    }

    @Override
    public String getTitle() {
        return "読み取り履歴";
    }

    @Override
    public ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_CROSS_DELETE_ALL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentFrameBinding binding = (ContentFrameBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_scan_history, container, false);
        this.binding = binding;

        ScanHistoryFragment scanHistoryFragment = this;
        ScanHistoryPresenter presenter = new ScanHistoryPresenter(scanHistoryFragment);
        presenter.binding = binding;
        AppCompatActivity activity =
                (AppCompatActivity) MembersApplication.instance.scheduler.currentActivity;

        presenter.activity = (MainActivity) activity;
        ((ScanListBinding) binding).listener = presenter;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // History loads before the modal check, so it loads even when the modal is opened.
        this.binding.listener.loadScanHistory();

        if (this.openModal) {
            Intent modalIntent = new Intent(getActivity(), ModalActivity.class);
            // The same value, 13, is used as the raw intent flag bits and as the request code.
            modalIntent.setFlags(13);
            startActivityForResult(modalIntent, 13);
            // Passing zero for both animations makes the modal appear with no transition.
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Looked up in the activity's view tree, not this fragment's; the cast requires the host
        // to be a MainActivity.
        TextView deleteAllTextView =
                ((MainActivity) this.getActivity()).findViewById(R.id.history_delete_all);

        // Checked on every resume, so the control reflects changes made while the screen was in
        // the background.
        if (!this.binding.listener.hasScanItems()) {
            deleteAllTextView.setTextColor(ContextCompat.getColor(
                    this.getContext(), R.color.black_alpha_38));
            deleteAllTextView.setClickable(false);
        } else {
            deleteAllTextView.setTextColor(ContextCompat.getColor(
                    this.getContext(), R.color.blue_1));
            deleteAllTextView.setClickable(true);
        }
    }
}
