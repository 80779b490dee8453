/*
 * Handles two coin-screen clicks chosen by action. Code 0 shows a new CoinExchangeFormFragment
 * through the presenter's attachHost. Any other code passes a BrowserFragment for the agreement
 * page, titled from a string resource, to handleResult and logs the screen.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.Analytics;
import app.fragments.BrowserFragment;
import app.fragments.CoinExchangeFormFragment;
import app.handlers.PullRefreshPresenter2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

public final class PointsClickListener implements View.OnClickListener {

    public PullRefreshPresenter2 viewModel;
    public final int action;

    public PointsClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PullRefreshPresenter2 viewModel = this.viewModel;
                // viewModel must be set first; getClass() throws NullPointerException when it is
                // null.
                viewModel.getClass();
                viewModel.attachHost(new CoinExchangeFormFragment());
                break;
            default:
                PullRefreshPresenter2 viewModel2 = this.viewModel;
                viewModel2.getClass();
                viewModel2.handleResult(BrowserFragment.newInstance(view.getContext().getString(R.string.coin_exchange_description_string_19), "https://my.retailer.example/app/card/agreement/", null));
                // The screen is logged against the scheduler's current activity, cast to
                // AppCompatActivity.
                Analytics.logActivity((AppCompatActivity) MembersApplication.instance.scheduler.currentActivity, R.string.screen_points_about);
                break;
        }
    }
}
