package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.handlers.HomePresenter;

import backend.BackendServer;

import com.prirenia.members.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the home tab shows the top contents of the category chosen in its tab row. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainFragmentTest {

    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void categoryTabsShowTheirArticles() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        HomeMainFragment home = (HomeMainFragment) TestApp.launchHome().getCurrentScreen();
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(home.getView()).contains("公式SNS")));
        HomePresenter presenter = home.binding.viewModel;
        assertTrue(home.binding.pager.getHeight() > 0);

        View flyerTab = (View) TestApp.viewWithText(home.binding.listA, "チラシ").getParent();
        flyerTab.performClick();
        assertTrue(TestApp.idleUntil(() -> home.binding.pager.getCurrentItem() == 1));
        HomeArticleListFragment flyers =
                (HomeArticleListFragment) presenter.pagerAdapter.instantiateItem(home.binding.pager, 1);
        assertEquals(View.VISIBLE, flyers.binding.titleView.getVisibility());
        assertEquals(0, flyers.presenter.listAdapter.getItemCount());
    }
}
