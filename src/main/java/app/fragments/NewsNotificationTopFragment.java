/*
 * Pages through a list of news notifications in a ViewPager with an indicator. onViewCreated reads
 * the list from the arguments, builds an InformationPagerAdapter on the child fragment manager and
 * links the pager to the indicator. The adapter, pager and indicator are stored in the object
 * passed both to the page listener and as the binding's host. On back, every news number in the
 * list is added to the preferences' popup-requested list before finishing with result -1.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.databinding.PagerIndicatorBinding;
import app.databinding.ViewPagerBinding;
import app.handlers.InformationPageListener;
import app.handlers.InformationPagerAdapter;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.views.customs.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewsNotificationTopFragment extends BaseFragment {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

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
        AppStateStore pref = MembersApplication.instance.preferences;
        // A null list, as when the fragment had no arguments, skips the recording but still
        // finishes.
        if (newsItems != null) {
            for (InformationNewModel item : (ArrayList<InformationNewModel>) newsItems) {
                String newsNo = item.getNewsNo();
                List<String> list = pref.getNewsPopupRequesetList();
                // A news number is appended only if it is missing, so repeat visits add no
                // duplicates. The list is saved back after each addition.
                if (list.contains(newsNo) == false) {
                    list = pref.getNewsPopupRequesetList();
                    list.add(newsNo);
                    pref.setNewsPopupRequestedList(list);
                }
            }
        }

        MembersApplication.instance.getThreadPool().finishWithResult(-1, null);
        return false;
    }

    /**
     * Set in onViewCreated from the arguments and read on back. It stays null when there are no
     * arguments.
     */
    public ArrayList newsItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_notification_top, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            newsItems = (ArrayList) bundle.getSerializable("news_notification_items");
        }

        ViewPagerBinding binding = (ViewPagerBinding) androidx.databinding.DataBindingUtil.bind(getView());
        androidx.appcompat.app.e_2 presenter = new androidx.appcompat.app.e_2(12, '\0');
        // The adapter receives newsItems even when it is null.
        InformationPagerAdapter adapter = new InformationPagerAdapter(getChildFragmentManager(), newsItems);
        presenter.c = adapter;
        ViewPager pager = binding.pager;
        presenter.b = pager;
        pager.setAdapter(adapter);
        ViewPagerIndicator indicator = binding.indicator;
        presenter.d = indicator;
        // The adapter is set before the indicator is linked, so the pager already has its pages
        // when the indicator receives it.
        indicator.setViewPager(pager);
        InformationPageListener il = new InformationPageListener(presenter, binding);
        binding.pager.addOnPageChangeListener(il);
        PagerIndicatorBinding bindingImpl = (PagerIndicatorBinding) binding;
        bindingImpl.setHost(presenter);
    }

}
