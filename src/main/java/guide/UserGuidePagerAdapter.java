/*
 * A pager builds each page fresh from its index: getItem puts only the position into a new
 * PageFragment's arguments, and the fragment lays out its text and buttons in code from that index
 * alone. A tapped button passes its link id to the hosting activity, but only if that activity
 * implements UserGuideButtonListener.
 */
package guide;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * The two pages of the partner point card user guide: the first explains the card and moves on
 * (button 1); the second offers to register now (button 3) or later (button 2). The buttons go
 * to the screen, a UserGuideButtonListener.
 */
public class UserGuidePagerAdapter extends FragmentPagerAdapter {

    public UserGuidePagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen reaches RESUMED; the neighbouring page the
        // pager keeps alive stays STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // The page index goes in the arguments rather than a field, so a fragment the system
        // recreates still knows which page it shows.
        PageFragment fragment = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(PageFragment.ARG_PAGE, position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        // Positions are 0 and 1; onCreateView treats every index other than 0 as the last page.
        return 2;
    }

    /** One page of the guide. */
    public static class PageFragment extends Fragment {

        public static final String ARG_PAGE = "UserGuidePage_001";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // requireArguments throws if the fragment was made without arguments, so pages have to
            // be created through getItem.
            int page = requireArguments().getInt(ARG_PAGE);
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            TextView text = new TextView(inflater.getContext());
            int textRes = page == 0 ? R.string.rpcsdk_user_guide_page1_text : R.string.rpcsdk_user_guide_page2_text;
            text.setText(textRes);
            layout.addView(text);
            if (page == 0) {
                layout.addView(button(inflater, R.string.rpcsdk_user_guide_next, 1));
            } else {
                // Register (3) is added before later (2), so it sits above it.
                layout.addView(button(inflater, R.string.rpcsdk_user_guide_register, 3));
                layout.addView(button(inflater, R.string.rpcsdk_user_guide_later, 2));
            }
            return layout;
        }

        public final Button button(LayoutInflater inflater, int label, int buttonLinkId) {
            Button button = new Button(inflater.getContext());
            button.setText(label);
            button.setOnClickListener(v -> {
                // The host is looked up at click time; after detach getActivity is null,
                // instanceof is false, and the tap is dropped.
                if (getActivity() instanceof UserGuideButtonListener) {
                    ((UserGuideButtonListener) getActivity()).onButtonClick(buttonLinkId);
                }
            });
            return button;
        }
    }
}
