package com.prirenia.members.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.callbacks.UrlUtils;
import app.dispatch.DispatchingCallback;
import app.databinding.MainActivityBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.MainTabBinding;
import app.databinding.OverlayBinding;
import app.dialogs.DialogListener;
import app.drawer.MenuItem;
import app.fragments.BarcodeReaderFragment;
import app.fragments.BaseFragment;
import app.fragments.BrowserFragment;
import app.fragments.CouponMainFragment;
import app.fragments.HomeMainFragment;
import app.fragments.MessageHandler;
import app.fragments.MyPageFragment;
import app.fragments.NewMemberCardFragment;
import app.fragments.ScanHistoryFragment;
import app.fragments.ServiceMainFragment;
import app.fragments.ShopFragment;
import app.fragments.SignUpBrowserFragment;
import app.fragments.SplashFragment;
import app.handlers.BarcodeLayoutListener;
import app.handlers.MainActivityCallback;
import app.handlers.MenuClickHandler;
import app.host.FragmentHost;
import app.menu.DataChangeReceiver;
import app.menu.ToolbarMode;
import app.mypage.MenuAdapter;
import app.rx.RxRegistry;
import app.tasks.ActivityResultNavigator;
import app.util.BroadcastHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.broadcast.AppErrorReceiveBroadcast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m7.c_2;

/**
 * The launcher activity. It shows the splash screen first; MessageHandler's message 1 then builds
 * the five tab stacks (home, coupons, member card, shops, services), unlocks the drawer and
 * builds its menu.
 */
public class MainActivity extends AppCompatActivity implements FragmentHost, c_2.RootFragmentListener {
    public static final String TAG = "MainActivity";

    /** The shop a deep link or a purchase asked for. */
    public static String PENDING_SHOP_ID;
    public static int childClickCount;
    public static int currentPage;
    public static int savedChildIndex;
    public static int savedGroupIndex;
    public static int savedFlags;
    /** Expanded state of the drawer's SETTING and ABOUT groups. */
    public static final Map<String, Boolean> groupExpandedStates = new HashMap<>();

    static {
        groupExpandedStates.put("SETTING", false);
        groupExpandedStates.put("ABOUT", false);
    }

    /**
     * Each tab's root screen, in tab order: the centre tab (selectTab(2)) is my page; the member
     * card, a root that popToFragment returns to, is the sixth, opened by the centre's card circle.
     */
    public static final Class[] TAB_ROOTS = {HomeMainFragment.class, CouponMainFragment.class,
            MyPageFragment.class, ShopFragment.class, ServiceMainFragment.class, NewMemberCardFragment.class};

    public MainDrawerBinding binding;
    public OverlayBinding layoutBinding;
    public DrawerLayout drawerLayout;
    public MenuClickHandler toolbarHelper;
    public c_2 fragmentNavigator;
    /** The tab shown last. */
    public int lastRequestCode;
    public final MessageHandler uiHandler = new MessageHandler(this);
    public DispatchingCallback lifecycleHelper;
    public DialogListener dialogHost;
    /** One error dialog at a time; cleared when it is closed. */
    public boolean errorDialogShown;
    /** A modal is opened only when the previous one has come back. */
    public boolean modalAllowed = true;
    /** NFC was off when the user chose the NFC scan. */
    public boolean nfcScanPending;
    /** The camera scan mode waiting for the camera permission, or 0 for none. */
    private int pendingScanMode;
    /** The push notification that started the app, as MessageHandler's message 3 reads it. */
    public Bundle pushSearch;
    public AppErrorReceiveBroadcast errorReceiver;
    public DataChangeReceiver dataChangedReceiver;
    public DataChangeReceiver loginStatusReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A recreated or restored activity starts again from the splash: the tab screens need what
        // the start-up hands them, so the fragments of the saved state are not restored.
        super.onCreate(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        layoutBinding = binding.drawerContent;
        drawerLayout = binding.drawerLayout;
        // The drawer opens only once the tabs are built.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        toolbarHelper = new MenuClickHandler();
        toolbarHelper.context = this;
        toolbarHelper.binding = layoutBinding;
        toolbarHelper.dataSource = binding;
        toolbarHelper.primarySource = layoutBinding.navBinding;
        toolbarHelper.indicatorView = layoutBinding.contentBinding.divider;
        toolbarHelper.tabViews = Arrays.asList(layoutBinding.contentBinding.icon1, layoutBinding.contentBinding.icon2,
                layoutBinding.centerIcon, layoutBinding.contentBinding.icon3, layoutBinding.contentBinding.icon4);
        toolbarHelper.tabLabels = Arrays.asList(layoutBinding.contentBinding.label1, layoutBinding.contentBinding.label2,
                layoutBinding.contentBinding.titleText, layoutBinding.contentBinding.label3, layoutBinding.contentBinding.label4);
        FrameLayout bar = layoutBinding.contentBinding.container;
        bar.getViewTreeObserver().addOnGlobalLayoutListener(new BarcodeLayoutListener(toolbarHelper, bar, 0));
        layoutBinding.overlayViewModel = toolbarHelper;
        layoutBinding.navBinding.mainModel = toolbarHelper;
        layoutBinding.contentBinding.presenter = toolbarHelper;
        binding.navViewModel = toolbarHelper;
        binding.invalidateAll();
        binding.menuList.setOnGroupClickListener((list, view, group, id) -> onDrawerRow(list, group, -1));
        binding.menuList.setOnChildClickListener((list, view, group, child, id) -> onDrawerRow(list, group, child));
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawer) {
                childClickCount = 0;
                // The my shop row shows the shop chosen since the menu was built.
                MenuAdapter menu = (MenuAdapter) binding.menuList.getExpandableListAdapter();
                menu.shopModel = MembersApplication.getSharedObjects().shop;
                menu.notifyDataSetChanged();
            }
        });
        layoutBinding.centerIcon.setOnClickListener(view -> toolbarHelper.selectTab(5));

        ActivityResultNavigator navigator = MembersApplication.instance.scheduler;
        navigator.currentActivity = this;
        navigator.fragmentManager = getSupportFragmentManager();
        navigator.containerId = R.id.root;
        navigator.setRootScreen(null, SplashFragment.class);
        // A push still waiting for the tabs is kept over a recreate; one already opened is not.
        pushSearch = savedInstanceState == null ? pushSearch(getIntent()) : savedInstanceState.getBundle("pushSearch");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("pushSearch", pushSearch);
    }

    /**
     * A drawer row tapped: SETTING and ABOUT open or close (MenuAdapter re-applies the state at each
     * layout); any other row counts the tap, does its work and closes the drawer. A second tap
     * since the drawer opened only closes it (MenuClickHandler.onChildClick).
     */
    private boolean onDrawerRow(ExpandableListView list, int group, int child) {
        String row = ((MenuItem) list.getExpandableListAdapter().getGroup(group)).name();
        if (child == -1 && groupExpandedStates.containsKey(row)) {
            groupExpandedStates.put(row, !list.isGroupExpanded(group));
            return false;
        }
        childClickCount++;
        boolean handled = toolbarHelper.onChildClick(list, group, child, null);
        drawerLayout.closeDrawers();
        return handled;
    }

    /** The fields a push notification puts on the intent (FcmMessagingService), or null. */
    private static Bundle pushSearch(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("message_id")) {
            return null;
        }
        Bundle data = new Bundle();
        String[][] names = {{"PUSH_SEARCH_TYPE", "type"}, {"PUSH_SEARCH_NO", "id"}, {"PUSH_SEARCH_TITLE", "title"},
                {"PUSH_SEARCH_LINK_URL", "link_url"}, {"PUSH_SEARCH_LINK_URL_PARAMETER", "link_url_parameter"},
                {"PUSH_SEARCH_LINK_METHOD_TYPE", "link_method_type"}, {"PUSH_SEARCH_LINK_DISPLAY_TYPE", "link_display_type"}};
        for (String[] name : names) {
            Object value = extras.get(name[1]);
            data.putString(name[0], value == null ? null : String.valueOf(value));
        }
        return data;
    }

    @Override
    public void onResume() {
        super.onResume();
        MembersApplication.instance.scheduler.currentActivity = this;
        uiHandler.flushPending();
    }

    @Override
    public void onPause() {
        uiHandler.paused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // After the fragments have gone: the splash registers the receivers as its view goes.
        super.onDestroy();
        releaseReceivers();
    }

    /** Unregisters the three app-wide receivers that SplashFragment registers as its view goes. */
    public final void releaseReceivers() {
        for (android.content.BroadcastReceiver receiver : new android.content.BroadcastReceiver[]{errorReceiver, dataChangedReceiver, loginStatusReceiver}) {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        }
        errorReceiver = null;
        dataChangedReceiver = null;
        loginStatusReceiver = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A modal came back, so the next one may open.
        uiHandler.sendEmptyMessage(2);
        // "Register as a member" on the temporary-membership screen (105 with a session, else 102)
        // opens the member registration page with the temporary member's key, as the drawer's Sign up does.
        if (resultCode == 102 || resultCode == 105) {
            uiHandler.post(() -> openModal(9, SignUpBrowserFragment.createArguments(1, "https://www.retailer.example/api/aplRegLp?_rk=3&_ky=")));
        }
        // Home goes on with what waited for the modal (the popups after a login); not after a cancel.
        if (resultCode != RESULT_CANCELED && getCurrentScreen() instanceof HomeMainFragment) {
            uiHandler.post(((HomeMainFragment) getCurrentScreen()).binding.viewModel::processPendingNavigation);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (fragmentNavigator == null || fragmentNavigator.e.get(fragmentNavigator.d).size() > 1) {
            // Before the tabs, the start-up's screen answers whether back may leave it (isBackAllowed).
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    public final MessageHandler getUiHandler() {
        return uiHandler;
    }

    @Override
    public final Fragment getRootFragment(int index) {
        try {
            Fragment root = (Fragment) TAB_ROOTS[index].newInstance();
            String link = getIntent().getDataString();
            String[] form = linkForm(link);
            if (index == 0 && link != null) {
                // A link that started the app is followed by the home tab once it shows.
                Bundle args = new Bundle();
                if (form != null) {
                    args.putString(form[1], form[3] == null ? link : Uri.parse(link).getLastPathSegment());
                }
                root.setArguments(args);
                getIntent().setData(null);
            }
            return root;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The links into the app (shopapp://FORM/ID, shopapp://FORM): the form, the home tab's argument
     * that a start link sets, MessageHandler's message for a link while the app runs and its key.
     */
    private static final String[][] LINK_FORMS = {{"coupon", "urlSchemeCouponIdKey", "4", "URL_SCHEME_COUPON_ID"},
            {"news", "urlSchemeNewsIdKey", "5", "URL_SCHEME_NEWS_ID"},
            {"campaign", "urlSchemeCampaignIdKey", "6", "URL_SCHEME_CAMPAIGN_ID"},
            {"shop", "urlSchemeShopIdKey", "8", "URL_SCHEME_SHOP_ID"}};

    /** The form of a link: one of LINK_FORMS, the shop flyer (shopapp://shop), the point details, or null. */
    private static String[] linkForm(String link) {
        Uri uri = link == null ? null : Uri.parse(link);
        if (UrlUtils.isPointUrl(link)) {
            return new String[]{"point", "urlSchemePointDetailsKey", "10", null};
        } else if (uri == null || !"shopapp".equals(uri.getScheme())) {
            return null;
        } else if (uri.getLastPathSegment() == null) {
            return "shop".equals(uri.getHost()) ? new String[]{"shop", "urlSchemeShopKey", "9", null} : null;
        }
        for (String[] form : LINK_FORMS) {
            if (form[0].equals(uri.getHost())) {
                return form;
            }
        }
        return null;
    }

    /** A link into the app while it runs opens what it names; so does a push notification tapped. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String link = intent.getDataString();
        String[] form = linkForm(link);
        if (form != null) {
            android.os.Message message = uiHandler.obtainMessage(Integer.parseInt(form[2]));
            if (form[3] != null) {
                message.getData().putString(form[3], Uri.parse(link).getLastPathSegment());
            }
            uiHandler.sendMessage(message);
        }
        Bundle push = pushSearch(intent);
        if (push != null && fragmentNavigator == null) {
            // The tabs are not built yet: buildMenu sends it once they are.
            pushSearch = push;
        } else if (push != null) {
            android.os.Message message = uiHandler.obtainMessage(3);
            message.setData(push);
            uiHandler.sendMessage(message);
        }
    }

    /** Shows fragment on top of the current tab; before the tabs exist, in place of the splash. */
    @Override
    public final void showFragment(Fragment fragment) {
        if (fragmentNavigator != null) {
            fragmentNavigator.navigate(fragment);
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.root, fragment).commit();
        }
    }

    @Override
    public final void showScreen(Class klass) {
        try {
            showFragment((Fragment) klass.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows a browser screen once the session check passes. */
    public final void observeFragmentStream(BrowserFragment fragment) {
        RxRegistry.register(BrowserFragment.createSessionObservable(new MainActivityCallback(this, 1))
                .subscribe(granted -> {
                    if ((Boolean) granted) {
                        showFragment(fragment);
                    }
                }, error -> setLoadingVisible(false)));
    }

    /** Goes back one screen in the current tab. */
    @Override
    public final void goBack() {
        if (fragmentNavigator != null) {
            fragmentNavigator.pop();
        } else {
            MembersApplication.instance.scheduler.goBack();
        }
    }

    /** Goes back one screen in the current tab (the toolbar's back; callers leaving two screens call it twice). */
    public final void handleEmptyStack() {
        if (fragmentNavigator != null) {
            fragmentNavigator.pop();
        }
    }

    /** Shows the tab whose root screen is klass, cleared back to that root. */
    public final void popToFragment(Class klass) {
        int index = Arrays.asList(TAB_ROOTS).indexOf(klass);
        if (index >= 0 && fragmentNavigator != null) {
            toolbarHelper.selectTab(index);
            fragmentNavigator.b();
        }
    }

    public final FragmentManager getActiveFragmentManager() {
        return getSupportFragmentManager();
    }

    public final BaseFragment getCurrentScreen() {
        if (fragmentNavigator == null) {
            return MembersApplication.instance.scheduler.getCurrentScreen();
        }
        Fragment fragment = fragmentNavigator.d();
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    /**
     * Opens ModalActivity on SETUP_SCREENS[code - 1]: 1 member card, 2 login, 3 shop register,
     * 4 login, 5 card register, 8 temporary membership, 9 sign-up browser.
     */
    public final void openModal(int code, Bundle args) {
        if (!modalAllowed) {
            return;
        }
        modalAllowed = false;
        Intent intent = new Intent(this, ModalActivity.class);
        intent.setFlags(code - 1);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivityForResult(intent, code);
        overridePendingTransition(0, 0);
    }

    /** 1 opens the NFC scan (over the scan history), any other mode the camera scanner. */
    public final void startScannerWithPermission(int mode) {
        if (mode == 1) {
            ScanHistoryFragment history = new ScanHistoryFragment();
            history.openModal = true;
            showFragment(history);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingScanMode = mode;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1000);
        } else {
            // The reader's formats run one below the chooser's modes: 2 barcode is format 1, 3 QR is 2.
            showFragment(BarcodeReaderFragment.newInstance(mode - 1));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The smart-shopping scans ask with the same code and leave no mode waiting.
        int mode = pendingScanMode;
        pendingScanMode = 0;
        if (requestCode == 1000 && mode != 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScannerWithPermission(mode);
        }
    }

    public final void closeScanScreen() {
        goBack();
    }

    /** Listens again for the app-wide error broadcast after a screen used its own receiver. */
    public final void registerErrorReceiver() {
        if (errorReceiver == null) {
            errorReceiver = new AppErrorReceiveBroadcast(this);
            BroadcastHelper.registerReceiverCompat(this, errorReceiver, new IntentFilter("com.prirenia.members.ACTION_ERROR_OCCURRED"));
        }
    }

    public final void openShopFlyer() {
        uiHandler.sendEmptyMessage(9);
    }

    /**
     * Fills the drawer: the rows for a member or a guest, and the SETTING and ABOUT groups. A
     * temporary member has the guest's rows: login, and the sign-up that carries their key.
     */
    public final void buildMenu() {
        boolean loggedIn = MembersApplication.instance.userSession.isSessionReady()
                && !MembersApplication.instance.preferences.isCurrentUserTemporary();
        List<MenuItem> groups = new ArrayList<>(loggedIn
                ? Arrays.asList(MenuItem.LOGIN_DATE, MenuItem.INFORMATION_INFO, MenuItem.INFORMATION_NEW,
                MenuItem.PURCHASE_HISTORY, MenuItem.FAVORITE, MenuItem.REVIEW, MenuItem.TOTAL_SPENT,
                MenuItem.WARRANTY, MenuItem.REPAIR, MenuItem.ARRIVAL, MenuItem.EDIT_REGISTERED_INFO,
                MenuItem.CARD_REGISTER, MenuItem.FAMILY_REGISTER, MenuItem.MY_SHOP, MenuItem.SMART_SHOPPING,
                MenuItem.SCAN_HISTORY, MenuItem.SETTING, MenuItem.FAQ, MenuItem.CONTACT, MenuItem.ABOUT,
                MenuItem.LOGOUT)
                : Arrays.asList(MenuItem.LOGIN, MenuItem.SIGN_UP, MenuItem.INFORMATION_INFO,
                MenuItem.INFORMATION_NEW, MenuItem.SMART_SHOPPING, MenuItem.SETTING, MenuItem.FAQ,
                MenuItem.CONTACT, MenuItem.ABOUT));
        List<List<MenuItem>> children = new ArrayList<>();
        for (MenuItem group : groups) {
            if (group == MenuItem.SETTING) {
                children.add(loggedIn
                        ? Arrays.asList(MenuItem.SAVE_LOGINID, MenuItem.R_POINT_LOGOUT, MenuItem.WITHDRAWAL, MenuItem.UNSUBSCRIBE)
                        : Arrays.asList(MenuItem.SAVE_LOGINID));
            } else if (group == MenuItem.ABOUT) {
                children.add(Arrays.asList(MenuItem.TUTORIAL, MenuItem.SMART_SHOPPING_TUTORIAL, MenuItem.TERMS,
                        MenuItem.LICENSE, MenuItem.LAWS, MenuItem.PRIVACY, MenuItem.R_POINT_HELP, MenuItem.ANSHIN_CARD));
            } else {
                children.add(new ArrayList<>());
            }
        }
        MenuAdapter adapter = new MenuAdapter();
        adapter.context = this;
        adapter.groups = groups;
        adapter.children = children;
        adapter.loginModel = MembersApplication.getSharedObjects().ecaLogin;
        adapter.shopModel = MembersApplication.getSharedObjects().shop;
        adapter.unreadModel = MembersApplication.getSharedObjects().unreadModel;
        // The footer holds the second announcement area that the tab screens load.
        if (binding.menuList.getFooterViewsCount() == 0) {
            binding.menuList.addFooterView(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_menu_footer_content, binding.menuList, false).getRoot());
        }
        binding.menuList.setAdapter(adapter);
        // The tabs exist now: the push that started the app opens what it names.
        if (pushSearch != null && fragmentNavigator != null) {
            android.os.Message message = uiHandler.obtainMessage(3);
            message.setData(pushSearch);
            pushSearch = null;
            uiHandler.sendMessage(message);
        }
    }

    @Override
    public final void setDialogHost(DialogListener dialogListener) {
        this.dialogHost = dialogListener;
    }

    @Override
    public final void setLoadingVisible(boolean shown) {
        if (layoutBinding == null) {
            return;
        }
        layoutBinding.touchLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            layoutBinding.progressView.startAnimation();
        } else {
            layoutBinding.progressView.stopAnimation();
        }
    }

    /** Shows the toolbar part the screen asks for, with its title; full screen hides the bars. */
    @Override
    public final void applyScreenMode(ToolbarMode mode, String title) {
        MainTabBinding toolbar = (MainTabBinding) layoutBinding.navBinding;
        int bars = mode == ToolbarMode.FULL_SCREEN ? View.GONE : View.VISIBLE;
        toolbar.getRoot().setVisibility(bars);
        layoutBinding.contentBinding.getRoot().setVisibility(bars);
        ((MainActivityBinding) layoutBinding).contentArea.setVisibility(bars);
        int[] parts = {R.id.visible_mark_layout, R.id.title_back_button_layout, R.id.title_cross_button_layout,
                R.id.title_webview_button_layout, R.id.title_history_button_layout, R.id.tab_top_layout, R.id.tab_mypege_layout};
        int shown;
        TextView label;
        switch (mode) {
            case VISIBLE_PRIRENIA_MARK:
                shown = R.id.visible_mark_layout;
                label = null;
                break;
            case VISIBLE_TITLE_BACK_BUTTON:
            case VISIBLE_TITLE_BACK_BUTTON_SETTING:
            case VISIBLE_TITLE_TAB_BACK_BUTTON:
                shown = R.id.title_back_button_layout;
                label = toolbar.backButtonLabel;
                break;
            case VISIBLE_TITLE_CROSS_BUTTON:
            case VISIBLE_TITLE_TAB_CROSS_BUTTON:
                shown = R.id.title_cross_button_layout;
                label = toolbar.crossButtonLabel;
                break;
            case VISIBLE_TITLE_WEBVIEW_BUTTON:
                shown = R.id.title_webview_button_layout;
                label = toolbar.webViewButtonLabel;
                break;
            case VISIBLE_TITLE_CROSS_DELETE_ALL:
                shown = R.id.title_history_button_layout;
                label = toolbar.historyButtonLabel;
                break;
            case TAB_MY_PAGE_TOP:
                shown = R.id.tab_mypege_layout;
                label = null;
                break;
            case TAB_BASIC_TOP:
            case TAB_COUPON_TOP:
                shown = R.id.tab_top_layout;
                label = null;
                break;
            default:
                shown = 0;
                label = null;
        }
        for (int part : parts) {
            toolbar.getRoot().findViewById(part).setVisibility(part == shown ? View.VISIBLE : View.GONE);
        }
        if (label != null) {
            label.setText(title);
        }
    }

    @Override
    public final void setForwardEnabled(boolean enabled) {
        layoutBinding.navBinding.getRoot().findViewById(R.id.web_view_forward).setEnabled(enabled);
    }
}
