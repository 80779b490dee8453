package app.databinding;

import android.view.View;

import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.MultiCallback;

import app.callbacks.Analytics;
import app.fragments.ViewEnabler;
import app.mypage.PointViewModel;
import app.util.MemberHelper;
import app.util.UrlUtils;

/**
 * Clicks on the MyPage point summary (PointSummaryBinding). mode 0 (the limited points) opens the
 * points history; any other mode (the points icon) opens the page of the member's card type. The
 * loading state goes to the MyPage screen that hosts the summary; the view is clickable again
 * once the page has opened.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public PointViewModel host;

    public MenuClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        MultiCallback loading = new MultiCallback(this.host.adapter.listener, 10);
        if (this.mode == 0) {
            view.setClickable(false);
            UrlUtils.openUrl(view.getContext(),
                    "https://www.shop.example/member/EPM01800.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu#history",
                    loading, new ViewEnabler(15, view));
            Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_points_history);
            return;
        }
        // A member of neither card type gets no page, and the view stays clickable.
        if (MemberHelper.isType04Member()) {
            UrlUtils.openUrl(view.getContext(), "https://www.shop.example/member/EPM01400.html", loading, new ViewEnabler(13, view));
        } else if (MemberHelper.isType06Member()) {
            UrlUtils.openUrl(view.getContext(), "https://www.store.example/card/card.html", loading, new ViewEnabler(14, view));
        }
    }
}
