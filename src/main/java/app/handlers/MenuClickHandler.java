/*
 * Handles taps on the drawer's expandable menu and on the bottom tab bar, and holds the views and
 * bindings those actions change. onChildClick reads the tapped MenuItem from the list adapter and
 * switches on its ordinal to open a native fragment, a web page, a dialog or the logout flow,
 * logging analytics and tracking events on the way. Most member pages first check the login state
 * read at the start of the click. selectTab updates the parallel tabViews and tabLabels lists,
 * passes the indicator target to animateIndicator, then switches the activity's fragment navigator
 * and records the index so that a repeat tap takes a different path. All actions reach the
 * activity through getMainActivity, which reads the activity the application's scheduler currently
 * holds.
 */
package app.handlers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.DialogResultListener;
import app.callbacks.MainActivityTask;
import app.callbacks.ScreenName;
import app.callbacks.UuidScreenName;
import app.databinding.DrawerContentBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.MainScreenBinding;
import app.databinding.MainTabBinding;
import app.databinding.OverlayBinding;
import app.dialogs.AlertDialogBuilder;
import app.drawer.MenuItem;
import app.fragment.FragmentUtils;
import app.fragments.BrowserFragment;
import app.fragments.InformationTopListFragment;
import app.fragments.LicenseFragment;
import app.fragments.MypageTermsFragment;
import app.fragments.NoopFinishListener;
import app.fragments.ScanHistoryFragment;
import app.fragments.ShopRegionFragment;
import app.fragments.SignUpBrowserFragment;
import app.fragments.SmartShoppingTutorialFragment;
import app.fragments.TutorialFragment2;
import app.fragments.ViewEnabler;
import app.menu.MainTab;
import app.rx.RxRegistry;
import app.scanner.CallbackDispatcher;
import format.StringFormat;
import app.util.UrlUtils;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * notifyPropertyChanged is not defined here, so the logout case relies on PullRefreshPresenter2 to
 * notify bound views.
 */
public final class MenuClickHandler extends PullRefreshPresenter2 {
    /**
     * Holds bottomContainer, which the logout case makes visible and hideProgress sets to GONE.
     */
    public OverlayBinding binding;
    /**
     * Passed to UrlUtils.openUrl by the edit-registered-info item, the family-registration item
     * and openNetshopFromFloating; the other menu items pass the current MainActivity instead.
     */
    public Context context;
    /**
     * Drawer binding; registerListeners casts it to MainDrawerBinding, so it must be that subtype.
     */
    public DrawerContentBinding dataSource;
    /**
     * Slid horizontally by animateIndicator to mark the selected tab.
     */
    public View indicatorView;
    public String lastUrl;
    /**
     * Tab-bar binding; registerListeners casts it to MainTabBinding, so it must be that subtype.
     */
    public MainScreenBinding primarySource;
    public boolean pendingRefresh;
    public boolean pendingReload;
    /**
     * Label views indexed like tabViews; selectTab reads both lists at the same index, so this
     * list must be at least as long as tabViews.
     */
    public List tabLabels;
    /**
     * One view per tab position; its size bounds the loop in selectTab.
     */
    public List tabViews;
    /**
     * Horizontal step between tabs; selectTab multiplies it by the tab index to get the
     * indicator's target translation.
     */
    public int tabWidth;

    /**
     * Casts whatever activity the scheduler holds. A null activity yields null, and an activity
     * that is not a MainActivity makes the cast throw ClassCastException.
     */
    public static MainActivity getMainActivity() {
        return (MainActivity) MembersApplication.instance.scheduler.currentActivity;
    }

    /**
     * Returns true only on the early path, when MainActivity.childClickCount is above 1: the
     * drawer is closed and no item runs. Every other path returns false. main_tab is read only by
     * the shop-region item, which stores it for ShopRegionFragment.
     */
    public final boolean onChildClick(ExpandableListView expandableListView, int groupPosition, int childPosition, MainTab main_tab) {
        if (MainActivity.childClickCount > 1) {
            getMainActivity().drawerLayout.closeDrawers();
            return true;
        }
        // A childPosition of -1 means a group header was tapped, so the group object is read
        // instead of a child. Either object must be a MenuItem, or the cast throws.
        MenuItem menuItem = (MenuItem) (childPosition == -1 ?
                expandableListView.getExpandableListAdapter().getGroup(groupPosition)
                : expandableListView.getExpandableListAdapter().getChild(groupPosition, childPosition));
        // The login state is read once here and reused by the cases below, but the edit-info and
        // family-registration items query the session again.
        AppStateStore store = MembersApplication.instance.userSession;
        String memberId = ((SessionStore) store.store).memberSid;
        boolean loggedIn = store.isLoggedIn();
        // Dispatch uses menuItem.ordinal(). Values with no case of their own, such as 10, 13 and
        // 24, reach default and return false without doing anything.
        switch (menuItem.ordinal()) {
            // Both information items open the same list fragment and differ only in the number
            // passed to newInstance and in the tracking event.
            case 0:
                getMainActivity().showFragment(InformationTopListFragment.newInstance(2));
                AdjustHelper.trackEvent(R.string.adjust_notice);
                return false;

            case 1:
                getMainActivity().showFragment(InformationTopListFragment.newInstance(1));
                AdjustHelper.trackEvent(R.string.adjust_new_info);
                return false;

            case 2:
                // Guests get the registration prompt instead of the page; the same guard repeats
                // in most member items below.
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                } else {
                    // Every UrlUtils.openUrl call in this method passes the same pair: a
                    // HomeRefresher bound to this handler and a NoopFinishListener.
                    UrlUtils.openUrl(getMainActivity(),
                            "https://www.retailer.example/member/EPM01600.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu",
                            new HomeRefresher(this), new NoopFinishListener(3));
                    Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_purchase_history);
                    AdjustHelper.trackEvent(R.string.adjust_purchase_history);
                }
                return false;

            case 3:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                } else {
                    String leftString = "https://www.retailer.example/member/EPM03100.html";
                    // These items log the screen with a ScreenName built from the page address,
                    // not with the three resource ids used by the link items.
                    Analytics.logScreen(R.string.open_favorite, ScreenName.fromString("https://www.retailer.example/member/EPM03100.html"));
                    MainActivity mainActivity = getMainActivity();
                    UrlUtils.openUrl(mainActivity, leftString, new HomeRefresher(this), new NoopFinishListener(3));
                }
                return false;

            case 4:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                } else {
                    String leftString = "https://www.retailer.example/member/EPM02700.html";
                    Analytics.logScreen(R.string.open_review, ScreenName.fromString("https://www.retailer.example/member/EPM02700.html"));
                    MainActivity mainActivity = getMainActivity();
                    UrlUtils.openUrl(mainActivity, leftString, new HomeRefresher(this), new NoopFinishListener(3));
                }
                return false;

            case 5:
                // Opened without a login check, unlike the neighbouring member pages.
                UrlUtils.openUrl(getMainActivity(),
                        "https://www.retailer.example/member/EPM01001.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu#notice",
                        new HomeRefresher(this), new NoopFinishListener(3));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_this_years_total_spent);
                AdjustHelper.trackEvent(R.string.adjust_this_years_total_spent);
                return false;

            case 6: {
                MainActivity mainActivity = getMainActivity();
                // For guests, this item and the next pass a MainActivityTask to
                // AppHelper.runIfNotTemporaryMember instead of showing the registration dialog
                // directly.
                if (!loggedIn) {
                    MainActivityTask mainActivityTask = new MainActivityTask(mainActivity, 8);
                    AppHelper.runIfNotTemporaryMember(mainActivity, mainActivityTask);
                } else {
                    UrlUtils.openUrl(mainActivity,
                            "https://www.retailer.example/member/EPM02000.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu",
                            new HomeRefresher(this), new NoopFinishListener(3));
                    Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_warranty);
                    AdjustHelper.trackEvent(R.string.adjust_warranty);
                }
                return false;
            }

            case 7: {
                MainActivity mainActivity1 = getMainActivity();
                if (!loggedIn) {
                    MainActivityTask mainActivityTask = new MainActivityTask(mainActivity1, 8);
                    AppHelper.runIfNotTemporaryMember(mainActivity1, mainActivityTask);
                } else {
                    UrlUtils.openUrl(mainActivity1,
                            "https://www.retailer.example/member/EPM01900.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu",
                            new HomeRefresher(this), new NoopFinishListener(3));
                    Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_repair);
                    AdjustHelper.trackEvent(R.string.adjust_repair);
                }
                return false;
            }

            case 8:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                } else {
                    // The ScreenName is built before the fragment so that, when fromString returns
                    // a UuidScreenName, its uuid can be copied into the fragment's arguments.
                    ScreenName screenName = ScreenName.fromString("https://ntc.retailer.example/nyuka_shokai");
                    Analytics.logScreen(R.string.open_arrival, screenName);
                    MainActivity mainActivity = getMainActivity();
                    BrowserFragment newInstance = BrowserFragment.newPostInstance(menuItem.getTitle(getMainActivity()), "https://ntc.retailer.example/nyuka_shokai", null);
                    if (screenName instanceof UuidScreenName) {
                        Bundle arguments = newInstance.getArguments();
                        // If newPostInstance left no arguments, a new Bundle is created; otherwise
                        // the existing one is reused, and the uuid key is added next to its other
                        // entries.
                        if (arguments == null) {
                            arguments = new Bundle();
                        }
                        arguments.putString("bundle_uuid_pram", ((UuidScreenName) screenName).uuid.toString());
                        newInstance.setArguments(arguments);
                    }
                    // In-app browser fragments go through observeFragmentStream, while native
                    // screens use showFragment.
                    mainActivity.observeFragmentStream(newInstance);
                }
                return false;

            case 9:
                // The link analytics event below is logged whether or not the member is logged in;
                // the tracking event fires only on the logged-in path.
                UcsCredential.logDebug(new Object[0]);
                if (MembersApplication.instance.userSession.isLoggedIn()) {
                    UrlUtils.openUrl(context,
                            "https://www.retailer.example/member/EPM01100.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu",
                            new HomeRefresher(this), new NoopFinishListener(3));
                    AdjustHelper.trackEvent(R.string.adjust_edit_registered_info);
                } else {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                }
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_edit_registered_info);
                return false;

            default:
                return false;

            case 11:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                } else {
                    String string = "https://www.retailer.example/member/EPM01500.html";
                    UrlUtils.openUrl(getMainActivity(), string, new HomeRefresher(this), new NoopFinishListener(3));
                }
                return false;

            case 12:
                // Same shape as the edit-info item: a fresh session check, tracking only when
                // logged in, and analytics logged on both paths.
                UcsCredential.logDebug(new Object[0]);
                if (MembersApplication.instance.userSession.isLoggedIn()) {
                    UrlUtils.openUrl(context,
                            "https://www.retailer.example/member/EPM01200.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu",
                            new HomeRefresher(this), new NoopFinishListener(3));
                    AdjustHelper.trackEvent(R.string.adjust_family_membership_registration);
                } else {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                }
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_register_family);
                return false;

            case 14: {
                // Builds a confirmation dialog marked not cancelable. Its answer goes to a
                // CardActionListener bound to this handler.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getMainActivity());
                alertDialogBuilder.setMessage(R.string.mypage_setting_r_point_logout_message);
                alertDialogBuilder.setPositiveButton(R.string.dialog_positive_logout);
                alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
                alertDialogBuilder.cancelable = false;
                alertDialogBuilder.listener = new CardActionListener(this, 1);
                alertDialogBuilder.show();
                return false;
            }

            case 15:
                // The store is logged out and the UI updated before the server call is made, so
                // these steps do not wait for the network request.
                store.logout();
                // VISIBLE (0): the notice that the member is logged out; its close button hides it.
                binding.bottomContainer.setVisibility(View.VISIBLE);
                // Tells bound views to re-read four properties after the session change.
                notifyPropertyChanged(18);
                notifyPropertyChanged(19);
                notifyPropertyChanged(83);
                notifyPropertyChanged(85);

                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_logout, R.string.logout_success);
                AdjustHelper.trackEvent(R.string.adjust_logout);

                // The logout request is subscribed on the io scheduler and delivers on the main
                // thread. The returned subscription is added to RxRegistry. Its three handlers are
                // two CallbackDispatcher instances and a HomeRefresher bound to this handler.
                RxRegistry.add(MembersApplication.instance.connectivity.getApis().logout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallbackDispatcher(9), new CallbackDispatcher(10), new HomeRefresher(this)));
                return false;

            case 16:
                UcsCredential.logDebug(new Object[0]);
                getMainActivity().openModal(2, null);
                return false;

            case 17:
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_account_registration_temporary_user);
                // Opens the sign-up modal with arguments built by
                // SignUpBrowserFragment.createArguments from a mode and the registration address.
                getMainActivity().openModal(9, SignUpBrowserFragment.createArguments(1, "https://www.retailer.example/api/aplRegLp?_rk=3&_ky="));
                return false;

            case 18:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                } else {
                    MainActivity mainActivity = getMainActivity();
                    MainTab main_tab2 = ShopRegionFragment.pendingTab;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("transition_type", false);
                    Fragment shopRegionFragment = new ShopRegionFragment();
                    shopRegionFragment.setArguments(bundle);
                    // The tapped tab is stored in ShopRegionFragment's static pendingTab before
                    // the fragment is shown; every later tap on this item overwrites it.
                    ShopRegionFragment.pendingTab = main_tab;
                    mainActivity.showFragment(shopRegionFragment);
                    AdjustHelper.trackEvent(R.string.adjust_my_shop_region_selection);
                }
                return false;

            case 19:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                } else {
                    MainActivity mainActivity = getMainActivity();
                    String line1 = mainActivity.getString(R.string.smart_shopping_select_dialog_checkin);
                    String line2 = mainActivity.getString(R.string.smart_shopping_select_dialog_purchase_details);
                    // The dialog rows are, in order, check-in and purchase details; the
                    // DialogResultListener receives the choice.
                    String[] list = new String[]{line1, line2};
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(mainActivity);
                    alertDialogBuilder2.setTitle(R.string.smart_shopping_select_dialog_title_1);
                    alertDialogBuilder2.items = list;
                    alertDialogBuilder2.setNegativeButton(R.string.dialog_negative_cancel);
                    alertDialogBuilder2.listener = new DialogResultListener(mainActivity, 7);
                    alertDialogBuilder2.show();
                }
                return false;

            case 20:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(getMainActivity());
                } else {
                    getMainActivity().showFragment(new ScanHistoryFragment());
                    AdjustHelper.trackEvent(R.string.adjust_scan);
                }
                return false;

            case 21:
                // The FAQ, laws and privacy pages open in the in-app browser under the menu item's
                // own title and are not login-gated.
                getMainActivity().observeFragmentStream(BrowserFragment.newInstance(menuItem.getTitle(getMainActivity()), "https://my.retailer.example/app/info/faq/", null));
                Analytics.logActivity(getMainActivity(), R.string.screen_frequently_asked_questions);
                AdjustHelper.trackEvent(R.string.adjust_faq);
                return false;

            case 22:
                UrlUtils.openUrl(getMainActivity(),
                        "https://www.retailer.example/member/EPM02900.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu",
                        new HomeRefresher(this), new NoopFinishListener(3));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_contact_us);
                AdjustHelper.trackEvent(R.string.adjust_inquiry);
                return false;

            case 23:
                getMainActivity().observeFragmentStream(BrowserFragment.newInstance(menuItem.getTitle(getMainActivity()), "https://pointcard.valvilio.co.jp/link/help/?scid=we_pcb_faq_32", null));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_rakuten_help);
                return false;

            case 25: {
                MainActivity mainActivity2 = getMainActivity();
                int skip_toggle_button_pos = TutorialFragment2.INITIAL_PAGE;
                AppUsageEvent app_usage_event = AppUsageEvent.APP_USAGE;
                Bundle bundle2 = new Bundle();
                // The tutorial mode is passed in the arguments as a Serializable under the
                // TutorialMode key.
                bundle2.putSerializable("TutorialMode", app_usage_event);
                Fragment tutorialFragment2 = new TutorialFragment2();
                tutorialFragment2.setArguments(bundle2);
                mainActivity2.showFragment(tutorialFragment2);
                AdjustHelper.trackEvent(R.string.adjust_tutorial);
                return false;
            }

            case 26:
                // Opens the smart-shopping tutorial in its usage mode; it shares the tracking
                // event of the app tutorial above.
                getMainActivity().showFragment(SmartShoppingTutorialFragment.newInstance(SmartShoppingMode.SMART_SHOPPING_USAGE));
                AdjustHelper.trackEvent(R.string.adjust_tutorial);
                return false;

            case 27:
                getMainActivity().showFragment(new MypageTermsFragment());
                return false;

            case 28:
                getMainActivity().showFragment(new LicenseFragment());
                return false;

            case 29:
                getMainActivity().observeFragmentStream(BrowserFragment.newInstance(menuItem.getTitle(getMainActivity()), "https://my.retailer.example/app/info/deal.php", null));
                Analytics.logActivity(getMainActivity(), R.string.screen_laws_and_regulations);
                return false;

            case 30:
                getMainActivity().observeFragmentStream(BrowserFragment.newInstance(menuItem.getTitle(getMainActivity()), "https://my.retailer.example/app/info/privacy.php", null));
                Analytics.logActivity(getMainActivity(), R.string.screen_privacy_policy);
                return false;

            case 31:
                // No login check; opens an external member page through the usual UrlUtils pair.
                UrlUtils.openUrl(getMainActivity(), "https://www.retailer.example/member/EPM01301.html", new HomeRefresher(this), new NoopFinishListener(3));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_about_anshin_card);
                return false;

            case 32: {
                Uri uri2 = Uri.parse("https://www.retailer.example/");
                // Builds the address from the base URI's scheme and host, a fixed path and an
                // already-encoded query. Because encodedAuthority receives only the host, any port
                // or user info in the base is not carried over.
                String withdrawalUrl = new Uri.Builder().scheme(uri2.getScheme()).encodedAuthority(uri2.getHost())
                        .path("member/EPM02901APL.html").encodedQuery("edionaplflg=1").build().toString();
                ScreenName screenName2 = ScreenName.fromString(withdrawalUrl);
                Analytics.logScreen(R.string.open_withdrawal_info, screenName2);
                MainActivity mainActivity3 = getMainActivity();
                // The fragment receives the same ScreenName that was just logged, so the screen
                // event and the page share it.
                BrowserFragment newInstanceWithUuid = BrowserFragment.newInstanceWithUuid(menuItem.getTitle(getMainActivity()), withdrawalUrl, null, screenName2);
                mainActivity3.observeFragmentStream(newInstanceWithUuid);
                return false;
            }

            case 33: {
                String unsubscribe = "https://www.retailer.example/member/EPM00103.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu";
                // Opened with no login check.
                UrlUtils.openUrl(getMainActivity(), unsubscribe, new HomeRefresher(this), new NoopFinishListener(3));
                return false;
            }
        }
    }

    /**
     * Does nothing until the preferences are ready. Example: with tabWidth 200 and itemIndex 3,
     * tab 3's view and label are selected, the others are cleared, and the indicator slides to
     * translation 600.
     */
    public final void selectTab(int itemIndex) {
        if (!MembersApplication.instance.preferences.isReady()) return;

        for (int i = 0; i < tabViews.size(); i++) {
            // Position 2 is handled on its own: its view is never marked selected, and its label
            // is VISIBLE only while it is the chosen tab and GONE otherwise.
            if (i == 2) {
                View view = (View) tabViews.get(i);
                view.setSelected(false);
                View view2 = (View) tabLabels.get(i);
                if (itemIndex == i) view2.setVisibility(View.VISIBLE);
                else view2.setVisibility(View.GONE);
            } else {
                // Every other position keeps its label visible and mirrors the selected state on
                // both the view and the label.
                View view = (View) tabViews.get(i);
                boolean selected = itemIndex == i;
                view.setSelected(selected);
                View view_2 = (View) tabLabels.get(i);
                view_2.setSelected(itemIndex == i);
            }
        }

        animateIndicator((float) (tabWidth * itemIndex), itemIndex);

        // Navigation runs only when an activity and its navigator exist; otherwise lastRequestCode
        // is left unchanged.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            m7.c_2 fragmentNavigator = mainActivity.fragmentNavigator;
            if (fragmentNavigator != null) {
                // Selecting the same index as the last request calls the navigator's b() instead
                // of switching.
                if (mainActivity.lastRequestCode == itemIndex) {
                    fragmentNavigator.b();
                } else {
                    ArrayList tabStacks = fragmentNavigator.e;
                    // An index at or beyond the size of the navigator's e list throws before any
                    // transaction is built. For example, itemIndex 4 with a size of 4 throws.
                    if (itemIndex >= tabStacks.size()) {
                        throw new IndexOutOfBoundsException(StringFormat.format(itemIndex,
                                "Can't switch to a tab that hasn't been initialized, Index : ",
                                ", current stack size : ").append(tabStacks.size())
                                .append(". Make sure to create all of the tabs you need in the Constructor or provide a way for them to be created via RootFragmentListener.")
                                .toString());
                    }
                    // A transaction is built only when the index differs from the navigator's d.
                    // The fragment returned by d() is detached first if it is non-null.
                    if (fragmentNavigator.d != itemIndex) {
                        androidx.fragment.app.FragmentManager fragmentManager = fragmentNavigator.j;
                        androidx.fragment.app.FragmentTransaction a2 = FragmentUtils.createBackStackRecord(fragmentManager, fragmentManager);
                        Fragment fragment = fragmentNavigator.d();
                        if (fragment != null) {
                            a2.detach(fragment);
                        }
                        fragmentNavigator.d = itemIndex;
                        Fragment future;
                        // For -1, the transaction commits with only the detach, and g is set to
                        // null; otherwise a(a2) runs before the commit and its result is stored in
                        // g.
                        if (itemIndex == -1) {
                            a2.commit();
                            future = null;
                        } else {
                            future = fragmentNavigator.a(a2);
                            a2.commit();
                        }
                        fragmentNavigator.g = future;
                        if (fragmentNavigator.b != null) {
                            fragmentNavigator.d();
                        }
                    }
                }
                // Recorded on every call that reaches the navigator, so the next tap on the same
                // index takes the b() branch.
                mainActivity.lastRequestCode = itemIndex;
            }
        }
    }

    public final void animateIndicator(float point, int selectTabId) {
        // getX() is the left position plus the current translation, and it is used as the start
        // value of the translationX animation.
        float px = indicatorView.getX();
        ObjectAnimator indicatorAnimation = ObjectAnimator.ofFloat(indicatorView, "translationX", new float[]{px, point});
        indicatorAnimation.setInterpolator(new DecelerateInterpolator());
        indicatorAnimation.setDuration(250L);
        // The animation runs 250 ms with deceleration, and the VisibilityAnimatorListener is given
        // selectTabId so it can act on that tab.
        indicatorAnimation.addListener(new VisibilityAnimatorListener(this, selectTabId));
        indicatorAnimation.start();
    }

    // Binds a new header model to both the tab bar and the drawer.
    public final void registerListeners() {
        // Each binding gets its own HomeHeaderModel over this handler. The casts throw if
        // primarySource or dataSource is a different binding type.
        MainScreenBinding mainScreenBinding = primarySource;
        HomeHeaderModel homeHeaderModel = new HomeHeaderModel(this);
        ((MainTabBinding) mainScreenBinding).setHeaderModel(homeHeaderModel);
        DrawerContentBinding drawerContentBinding = dataSource;
        HomeHeaderModel homeHeaderModel2 = new HomeHeaderModel(this);
        ((MainDrawerBinding) drawerContentBinding).setListViewModel(homeHeaderModel2);
    }

    public final void openNetshopFromFloating(View view, boolean fromFloatingBanner) {
        // The view stays clickable but is disabled, so it gets no click callbacks while the page
        // opens; the ViewEnabler finish listener receives the same view.
        view.setClickable(true);
        view.setEnabled(false);
        // The flag only chooses the campaign tag in the query: the floating home banner or the
        // header button.
        String leftString = fromFloatingBanner
                ? "https://www.retailer.example/index.html?utm_source=RetailerApp&utm_medium=btn&utm_campaign=FloatingHomeBnr"
                : "https://www.retailer.example/index.html?utm_source=RetailerApp&utm_medium=btn&utm_campaign=App_Header";
        HomeRefresher refresher = new HomeRefresher(this);
        ViewEnabler viewEnabler = new ViewEnabler(3, view);
        UrlUtils.openUrl(context, leftString, refresher, viewEnabler);
        Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_netshop_from_floating);
        AdjustHelper.trackEvent(R.string.adjust_netshop_from_floating);
    }

    public final void hideProgress() {
        // Logs, then sets the bottom container to GONE, undoing the VISIBLE set by the logout
        // case.
        UcsCredential.logDebug(new Object[0]);
        binding.bottomContainer.setVisibility(View.GONE);
    }
}
