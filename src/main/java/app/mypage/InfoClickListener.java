/*
 * Opens an information list screen when a My Page information row is tapped. Mode 0, which
 * MyPageAdapter gives INFORMATION_NEW rows, opens InformationTopListFragment.newInstance(1) and
 * tracks adjust_new_info. Any other mode opens newInstance(2) and tracks adjust_notice. In both
 * modes the tapped view is made unclickable first, and a d0_2 task is posted with it after 2000
 * ms.
 */
package app.mypage;

import android.os.Handler;
import android.view.View;

import androidx.core.view.d0_2;

import app.callbacks.AdjustHelper;
import app.fragments.InformationTopListFragment;
import app.fragments.MyPageFragment;

import com.prirenia.members.R;

public final class InfoClickListener implements View.OnClickListener {
    public final int mode;
    public final MyPageAdapter owner;

    public InfoClickListener(MyPageAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {

        switch (mode) {
            case 0:
                MyPageAdapter owner = this.owner;
                // Prevent double-click.
                if (v != null) {
                    v.setClickable(false);
                    new Handler().postDelayed(new d0_2(6, v), 2000L);
                }

                final MyPageListener listener = owner.listener;
                // Navigation and tracking happen only when the adapter has a listener, and that
                // listener must be a MyPageFragment or the cast throws.
                if (listener != null) {
                    final InformationTopListFragment destination = InformationTopListFragment.newInstance(1);
                    ((MyPageFragment) listener).bindFragment(destination);

                    // Track Adjust event.
                    AdjustHelper.trackEvent(R.string.adjust_new_info);
                }
                break;
            default:
                MyPageAdapter owner2 = this.owner;
                // Prevent double-click.
                if (v != null) {
                    v.setClickable(false);
                    new Handler().postDelayed(new d0_2(7, v), 2000L);
                }
                final MyPageListener listener2 = owner2.listener;

                // The listener here has the same requirement as in mode 0.
                if (listener2 != null) {
                    final InformationTopListFragment destination = InformationTopListFragment.newInstance(2);
                    ((MyPageFragment) listener2).bindFragment(destination);

                    // Track Adjust event.
                    AdjustHelper.trackEvent(R.string.adjust_notice);

                }
                break;
        }
    }
}
