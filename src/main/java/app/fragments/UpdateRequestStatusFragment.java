/*
 * Shows the version-check screen, which reports back navigation as not allowed and has a null
 * title. onViewCreated picks one of two message strings, depending on whether Google Play services
 * are available, and binds that string to the layout.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ItemTitleBinding;
import app.menu.ToolbarMode;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

// バージョンチェック画面
public class UpdateRequestStatusFragment extends BaseFragment {

    @Override
    public final boolean isBackAllowed() {
        return false;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_PRIRENIA_MARK;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_request_status, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String text;

        // Only ConnectionResult.SUCCESS counts as available. Any other status, such as services
        // being missing or needing an update, selects the second message.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) == ConnectionResult.SUCCESS) {
            text = MembersApplication.instance.getString(R.string.update_request_string_2);
        } else {
            text = MembersApplication.instance.getString(R.string.update_request_string_4);
        }

        ItemTitleBinding binding = (ItemTitleBinding) androidx.databinding.DataBindingUtil.bind(getView());

        androidx.emoji2.text.s_2 setter = new androidx.emoji2.text.s_2(4, false);
        setter.b = text;
        binding.setItem(setter);
    }

    // TopBarの設定
    @Override
    public final String getTitle() {
        return null;
    }
}
