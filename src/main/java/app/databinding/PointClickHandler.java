/*
 * Handles taps on points links for a PointsViewController. clickType 0 opens the points-history
 * page, and any other value opens a page chosen by member type. Each page opens through UrlUtils
 * with a PointsLoadCallback for the target and a ViewEnabler wrapping the tapped view.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import com.prirenia.members.R;

import app.callbacks.Analytics;
import app.fragments.ViewEnabler;
import app.handlers.PointsLoadCallback;
import app.handlers.PointsViewController;
import app.util.MemberHelper;
import app.util.UrlUtils;

public final class PointClickHandler implements View.OnClickListener {
  public PointsViewController target;
  
  public final int clickType;
  
  public PointClickHandler(int paramInt) {
    this.clickType = paramInt;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.clickType) {
      case 0: {
        PointsViewController pointsViewController = this.target;
        // Clicks on the view are turned off before the page opens, and the ViewEnabler with code
        // 15 receives the view.
        paramView.setClickable(false);
        UrlUtils.openUrl(paramView.getContext(),
            "https://www.shop.example/member/EPM01800.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu#history",
            new PointsLoadCallback(pointsViewController), new ViewEnabler(15, paramView));
        // Only the history link logs analytics.
        Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_points_history);
        return;
      }
    } 
    PointsViewController pointsViewController = this.target;
    Context context;
    PointsLoadCallback pointsLoadCallback;
    ViewEnabler viewEnabler;
    String url;
    // Type 04 is checked first, so it wins if both checks would pass; a member of neither type
    // gets no page and no callback.
    if (MemberHelper.isType04Member()) {
      context = paramView.getContext();
      pointsLoadCallback = new PointsLoadCallback(pointsViewController);
      viewEnabler = new ViewEnabler(13, paramView);
      url = "https://www.shop.example/member/EPM01400.html";
    } else {
      if (!MemberHelper.isType06Member())
        return; 
      context = paramView.getContext();
      pointsLoadCallback = new PointsLoadCallback(pointsViewController);
      viewEnabler = new ViewEnabler(14, paramView);
      url = "https://www.store.example/card/card.html";
    } 
    UrlUtils.openUrl(context, url, pointsLoadCallback, viewEnabler);
  }
}
