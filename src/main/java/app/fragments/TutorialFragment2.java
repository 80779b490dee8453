/*
 * Builds a full-screen tutorial screen that reports back as not allowed. onCreate reads the
 * tutorial mode from the arguments, and onViewCreated hands it to a TutorialController. The
 * controller backs a ShoppingTabPagerAdapter on the view pager. The pager is linked to a page
 * indicator and to a PageChangeListener that shares the same binding. onCreate runs before
 * onViewCreated, so tutorialMode is already set when it is copied into the controller's step.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingUtil;

import app.databinding.TouchPagerBinding;
import app.handlers.AppUsageEvent;
import app.handlers.PageChangeListener;
import app.handlers.ShoppingTabPagerAdapter;
import app.handlers.TutorialController;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

/**
 * Shows the tutorial pages for the mode passed in the arguments.
 */
public class TutorialFragment2 extends BaseFragment {
    public static final int INITIAL_PAGE = 0;
    public AppUsageEvent tutorialMode;
    public TutorialController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments tutorialMode stays null; with arguments but no "TutorialMode" entry,
        // it falls back to APP_USAGE.
        if (getArguments() != null) {
            tutorialMode = (AppUsageEvent) getArguments().getSerializable("TutorialMode");
            if (tutorialMode == null) {
                tutorialMode = AppUsageEvent.APP_USAGE;
            }
        }
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final boolean isBackAllowed() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires fragment_tutorial's generated binding to be TouchPagerBinding.
        TouchPagerBinding binding = (TouchPagerBinding) DataBindingUtil.bind(getView());

        AppUsageEvent mode = tutorialMode;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Context context = getContext();
        TutorialController controller = new TutorialController(this);
        controller.binding = binding;
        // step can be null here when the fragment was created without arguments.
        controller.step = mode;
        controller.context = context;
        ViewPager viewPager = binding.viewPager;
        // The adapter uses the child fragment manager, so the page fragments are owned by this
        // fragment rather than by the activity.
        viewPager.setAdapter(new ShoppingTabPagerAdapter(controller, childFragmentManager, 1));
        // Put the pager into a fake drag state unless it is already being dragged (ViewPager
        // does nothing while a real drag is under way).
        viewPager.beginFakeDrag();

        binding.indicator.setViewPager(viewPager);
        // The listener receives the whole binding rather than the pager alone, with the same
        // type-selector style as ResultDispatcher.
        viewPager.addOnPageChangeListener(new PageChangeListener(binding, 3));
        presenter = controller;
    }
}
