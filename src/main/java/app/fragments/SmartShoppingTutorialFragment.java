/*
 * Full-screen smart shopping tutorial pager that refuses every back press. newInstance stores the
 * mode in the arguments and onCreate reads it back. onViewCreated builds a presenter with that
 * mode, drives a ViewPager of child fragments plus its indicator, and marks the presenter when the
 * stored user record says the tutorial was already shown.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.databinding.TouchInterceptPagerBinding;
import app.handlers.SmartShoppingMode;
import app.handlers.PageChangeListener;
import app.handlers.ShoppingTabPagerAdapter;
import app.handlers.ShoppingTutorialPresenter;
import app.menu.ToolbarMode;

import com.prirenia.members.R;
import com.prirenia.members.models.common.UserInfoData;

import io.realm.Realm;

public class SmartShoppingTutorialFragment extends BaseFragment {

    public SmartShoppingMode tutorialMode;

    @Override
    public final boolean isBackAllowed() {
        return false;
    }

    public SmartShoppingTutorialFragment() {

    }

    public static SmartShoppingTutorialFragment newInstance(SmartShoppingMode tutorialMode) {
        SmartShoppingTutorialFragment fragment = new SmartShoppingTutorialFragment();
        Bundle args = new Bundle();
        args.putSerializable("TutorialMode", tutorialMode); // pass the enum
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If arguments exist but hold no mode, SMART_SHOPPING_USAGE is used. Without any
        // arguments, tutorialMode stays null and null is given to the presenter.
        if (getArguments() != null) {
            tutorialMode = (SmartShoppingMode) getArguments().getSerializable("TutorialMode");
            if (tutorialMode == null) {
                tutorialMode = SmartShoppingMode.SMART_SHOPPING_USAGE;
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_shopping_tutorial, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind layout
        TouchInterceptPagerBinding binding = (TouchInterceptPagerBinding) androidx.databinding.DataBindingUtil.bind(getView());

        SmartShoppingMode mode = tutorialMode;
        // Pages are child fragments, so they are managed by this fragment's child manager rather
        // than the activity's.
        FragmentManager childFragmentManager = getChildFragmentManager();
        getContext();
        ShoppingTutorialPresenter presenter = new ShoppingTutorialPresenter(this);
        presenter.binding = binding;
        presenter.pager = mode;
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(new ShoppingTabPagerAdapter(presenter, childFragmentManager, 0));
        binding.viewPagerIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new PageChangeListener(binding, 2));
        // Tutorial-shown flag from the stored user info
        try (Realm realm = Realm.getDefaultInstance()) {
            UserInfoData obj = realm.where(UserInfoData.class).findFirst();
            if (obj != null) {
                Boolean tutorialShown = obj.getShoppingTutorialShown();

                if (tutorialShown != null && tutorialShown) {
                    // The field is set before notifyPropertyChanged(77), so bound views re-read
                    // the new value.
                    presenter.tutorialShown = obj.getShoppingTutorialShown();
                    presenter.notifyPropertyChanged(77);
                }
            }
        }
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final String getTitle() {
        return "";
    }
}
