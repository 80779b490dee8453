/*
 * Shows a single news notification, taken from the arguments, full screen. onViewCreated binds the
 * item to the layout along with an InformationDetailPresenter that holds the activity and the same
 * item. The back-press check finishes through the application navigator with result -1 and returns
 * false.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.databinding.InformationPopupBinding;
import app.handlers.InformationDetailPresenter;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.InformationNewModel;

public class NewsNotificationFragment extends BaseFragment {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public boolean isBackAllowed() {
        // Finishing happens as a side effect of the back check, so each back press ends the screen
        // with result -1.
        MembersApplication.instance.getThreadPool().finishWithResult(-1, null);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_notification, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // getArguments is dereferenced directly, so missing arguments throw. A missing key gives a
        // null item, which is bound as is.
        InformationNewModel item = (InformationNewModel) getArguments().getSerializable(
                "news_notification_item");

        InformationPopupBinding binding = (InformationPopupBinding) androidx.databinding.DataBindingUtil.bind(getView());

        FragmentActivity activity = getActivity();
        InformationDetailPresenter viewPresenter = new InformationDetailPresenter(this);
        viewPresenter.context = activity;
        viewPresenter.model = item;
        binding.setModel(item);
        binding.setViewModel(viewPresenter);
    }

}
