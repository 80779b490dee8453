/*
 * Explains temporary membership and lets the user act on it through a SyncPresenter bound to the
 * layout. Button actions arrive in handleMessage as codes. Code 1 goes back. Code 2 registers a
 * temporary user, logs analytics and tracking events and sends result 101. Code 3 sends 105 or 102
 * depending on whether the account is linked. isBackAllowed refuses back navigation when at most
 * one back-stack entry remains and sends result -1 instead.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.databinding.ActionButtonsBinding;
import app.handlers.SyncPresenter;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

public class TemporaryMembershipFragment extends BaseFragment {
    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SyncPresenter handler = new SyncPresenter(this);
        ActionButtonsBinding binding = (ActionButtonsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_temporary_membership_description, container, false);
        binding.setPresenter(handler);
        return binding.getRoot();
    }

    @Override
    public final boolean isBackAllowed() {
        if (getActivity() != null) {
            // With one entry left, back would empty the stack, so result -1 is sent and false
            // returned. With three entries, back proceeds normally.
            if (((androidx.fragment.app.FragmentManager) MembersApplication.instance.getThreadPool().fragmentManager).getBackStackEntryCount() <= 1) {
                MembersApplication.instance.getThreadPool().sendResult(-1, null);
                return false;
            }
            return true;
        }
        // Without an attached activity, back is always allowed.
        return true;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Codes other than 1, 2 and 3 are ignored.
            default:
                break;
            case 1:
                MembersApplication.instance.getThreadPool().goBack();
                break;
            case 2:
                // The temporary user is registered before the events are logged and result 101 is
                // sent.
                MembersApplication.instance.preferences.registerTemporaryUser();
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_created, R.string.event_temporary_user);
                AdjustHelper.trackEvent(R.string.adjust_members_card);
                MembersApplication.instance.getThreadPool().sendResult(101, null);
                break;
            case 3:
                int requestCode;
                // A linked account sends 105. Otherwise 102 is sent.
                if (MembersApplication.instance.preferences.isLinked()) {
                    requestCode = 105;
                } else {
                    requestCode = 102;
                }
                MembersApplication.instance.getThreadPool().sendResult(requestCode, null);
                break;
        }
    }
}
