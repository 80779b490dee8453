/*
 * Robolectric tests that follow a signed-in member's taps to member pages and check that the
 * started intent carries the current session. The first test opens the purchase history from the
 * drawer and from My Page, checking host, path and the _ru and _sd parameters. The second passes a
 * member page link to the BrowserFragment's WebViewClient and checks the ACTION_VIEW intent for
 * _ru, _st and _sd. Expected values come from the SessionStore behind the user session, so they
 * match whatever session the sign-in produced.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.menu.MenuItemType;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void memberPagesFromTheDrawerAndMyPageOpenWithTheSession() throws Exception {
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        SessionStore session = (SessionStore) MembersApplication.instance.userSession.store;
        TestApp.tapDrawerRow(activity, app.drawer.MenuItem.PURCHASE_HISTORY);
        // peek only looks; getNextStartedActivity on the next line takes the intent, so the later
        // wait sees only the activity started by the My Page tap.
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Uri drawerPage = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("www.retailer.example/apllp", drawerPage.getHost() + drawerPage.getPath());
        // startsWith allows text after the page path in _ru, unlike the exact match in the link
        // test.
        assertTrue(drawerPage.getQueryParameter("_ru").startsWith("/member/EPM01600.html"));
        assertEquals(session.sessionId, drawerPage.getQueryParameter("_sd"));

        MyPageFragmentTest.tapRow(MyPageFragmentTest.showMyPage(activity), MenuItemType.PURCHASE_HISTORY);
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Uri myPage = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("www.shop.example/apllp", myPage.getHost() + myPage.getPath());
        assertEquals(session.sessionId, myPage.getQueryParameter("_sd"));
    }

    @Test
    public void aMemberPageLinkInTheBrowserOpensWithTheSession() throws Exception {
        TestApp.signedIn("member01", "Passw0rd1");
        MainActivity activity = TestApp.launchHome();
        assertTrue("member01 is not signed in",
                TestApp.idleUntil(() -> MembersApplication.instance.userSession.isSessionReady()));
        TestApp.closeStartedModals(activity);
        MyPageFragmentTest.tapRow(MyPageFragmentTest.showMyPage(activity), MenuItemType.FAQ);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        WebView page = ((BrowserFragment) activity.getCurrentScreen()).binding.webView;

        // Calling the client directly stands in for the page navigating to the link, without
        // loading anything.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.members-shop.example/member/EPM01600.html");
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        Uri link = opened.getData();
        SessionStore session = (SessionStore) MembersApplication.instance.userSession.store;
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.members-shop.example/apllp", link.getScheme() + "://" + link.getHost() + link.getPath());
        assertEquals("/member/EPM01600.html", link.getQueryParameter("_ru"));
        assertEquals(session.jsonWebToken, link.getQueryParameter("_st"));
        assertEquals(session.sessionId, link.getQueryParameter("_sd"));
        // A non-empty id rules out the equality above passing only because both sides are empty.
        assertTrue(!session.sessionId.isEmpty());
    }
}
