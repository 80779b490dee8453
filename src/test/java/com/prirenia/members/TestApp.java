package com.prirenia.members;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.prirenia.members.activities.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the backend stand-in, a returning user, the launch and the looper. */
public final class TestApp {

    private TestApp() {
    }

    /** A fresh backend stand-in that the app's API clients talk to. */
    public static BackendServer backend() throws IOException {
        return new BackendServer().start(0).useAsApiHost();
    }

    /** The first-launch tutorial was seen on an earlier run. */
    public static void tutorialSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0).edit()
                .putBoolean("TutorialDisplayed", true).commit();
    }

    /**
     * A member who signed in on an earlier run: the stored credentials the app reads at start, so
     * the start-up signs in again with them (call before launch()).
     */
    public static void signedIn(String loginId, String password) {
        com.prirenia.members.sharedobjects.SessionStore store =
                (com.prirenia.members.sharedobjects.SessionStore) MembersApplication.instance.userSession.store;
        store.loginId = loginId;
        store.password = password;
        store.customerCode = "";
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the main looper, its clock 25 ms on at a time, while the app's requests come back on
     * their own threads, until done holds (20 s at most, for a loaded machine).
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(25);
        }
        return false;
    }

    /** A returning user launched and shown the home tab. */
    public static MainActivity launchHome() throws InterruptedException {
        MainActivity activity = launch();
        if (!idleUntil(() -> activity.getCurrentScreen() instanceof app.fragments.HomeMainFragment)) {
            throw new AssertionError("the home tab did not show");
        }
        return activity;
    }

    /** The drawer rows (groups) as MenuItems, in order. */
    public static java.util.List<app.drawer.MenuItem> drawerRows(MainActivity activity) {
        android.widget.ExpandableListAdapter adapter = activity.binding.menuList.getExpandableListAdapter();
        java.util.List<app.drawer.MenuItem> rows = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            rows.add((app.drawer.MenuItem) adapter.getGroup(i));
        }
        return rows;
    }

    /** Opens the drawer and taps a row (a group) with a finger. */
    public static void tapDrawerRow(MainActivity activity, app.drawer.MenuItem item) {
        int group = drawerRows(activity).indexOf(item);
        if (group < 0) {
            throw new AssertionError(item + " is not in the drawer");
        }
        touchDrawerRow(activity, android.widget.ExpandableListView.getPackedPositionForGroup(group));
    }

    /**
     * Opens the drawer, scrolls its list to the row at the packed position and touches the row. A
     * list that a data change rebuilt between the finger's down and up drops the tap, as on a
     * device: the finger taps again until the drawer shuts or the tapped group opens or closes.
     */
    private static void touchDrawerRow(MainActivity activity, long packedPosition) {
        android.widget.ExpandableListView list = activity.binding.menuList;
        int group = android.widget.ExpandableListView.getPackedPositionGroup(packedPosition);
        boolean expanded = list.isGroupExpanded(group);
        for (int attempt = 0; attempt < 5; attempt++) {
            // A drawer closed by the last tap slides shut over frames that nothing draws here: it
            // ends closed before the finger opens it again.
            activity.drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START, false);
            activity.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
            int position = list.getFlatListPosition(packedPosition);
            android.view.View row = null;
            // The list lays its rows out at the next frame; a data change that rebuilds the drawer
            // meanwhile scrolls it back to the top, so the finger scrolls again.
            for (int i = 0; i < 20 && row == null; i++) {
                list.setSelection(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                row = list.getChildAt(position - list.getFirstVisiblePosition());
            }
            touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
            // The list clicks the row once the finger's pressed state has shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The frames that a device draws slide a closing drawer shut (computeScroll).
            for (int i = 0; i < 30; i++) {
                activity.drawerLayout.computeScroll();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            }
            if (!activity.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)
                    || android.widget.ExpandableListView.getPackedPositionType(packedPosition)
                    == android.widget.ExpandableListView.PACKED_POSITION_TYPE_GROUP
                    && list.isGroupExpanded(group) != expanded) {
                return;
            }
        }
    }

    /** Starts the ModalActivity the activity asked for last and runs it to its first screen. */
    public static com.prirenia.members.activities.ModalActivity startModal(android.app.Activity from)
            throws InterruptedException {
        return startModalController(from).get();
    }

    /** The screen the modal flow shows now (null when no modal flow runs). */
    public static app.fragments.BaseFragment modalScreen() {
        MembersApplication app = MembersApplication.instance;
        return app.hasThreadPool() ? app.getThreadPool().getCurrentScreen() : null;
    }

    /** The message of the dialog shown last, or null. */
    public static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps the item with the text in the list dialog shown last (waits for it to show). */
    public static void tapDialogItem(String text) throws InterruptedException {
        if (!idleUntil(() -> dialogItem(text) >= 0)) {
            throw new AssertionError(text + " is not offered");
        }
        tapDialogItem(dialogItem(text));
    }

    private static int dialogItem(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()
                || ((androidx.appcompat.app.AlertDialog) dialog).getListView() == null) {
            return -1;
        }
        android.widget.ListAdapter items = ((androidx.appcompat.app.AlertDialog) dialog).getListView().getAdapter();
        for (int i = 0; items != null && i < items.getCount(); i++) {
            if (text.equals(String.valueOf(items.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The camera of the code reader now showing reads a code (an HmsScan type), handed in as the
     * scan kit hands its results to the reader (there is no camera under Robolectric).
     */
    public static void cameraReads(MainActivity activity, int type, String code) throws InterruptedException {
        if (!idleUntil(() -> activity.getCurrentScreen() instanceof app.fragments.BarcodeReaderFragment)) {
            throw new AssertionError("the code reader did not show");
        }
        app.fragments.BarcodeReaderFragment reader = (app.fragments.BarcodeReaderFragment) activity.getCurrentScreen();
        com.huawei.hms.ml.scan.HmsScan result = new com.huawei.hms.ml.scan.HmsScan(type, code);
        new scan.ScanTrailerFactory((scan.ScanFragment) reader.scannerPresenter).create(result).objectCreateCallback(0, result);
    }

    /** A rule: a fresh backend stand-in for each test, stopped after it, and the tutorial seen. */
    public static final class Server extends org.junit.rules.ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Throwable {
            server = backend();
            tutorialSeen();
        }

        @Override
        protected void after() {
            server.stop();
            forgetSharedState();
        }
    }

    /** Opens the drawer, taps a group open (unless it is open) and taps its child row, by finger. */
    public static void tapDrawerChild(MainActivity activity, app.drawer.MenuItem group, app.drawer.MenuItem child) {
        int groupIndex = drawerRows(activity).indexOf(group);
        android.widget.ExpandableListView list = activity.binding.menuList;
        int childIndex = -1;
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(groupIndex); i++) {
            if (list.getExpandableListAdapter().getChild(groupIndex, i) == child) {
                childIndex = i;
            }
        }
        if (childIndex < 0) {
            throw new AssertionError(child + " is not under " + group);
        }
        if (!list.isGroupExpanded(groupIndex)) {
            tapDrawerRow(activity, group);
        }
        touchDrawerRow(activity, android.widget.ExpandableListView.getPackedPositionForChild(groupIndex, childIndex));
    }

    /** The URL the WebView of the browser screen shown now last loaded, or null. */
    public static String browserUrl(MainActivity activity) {
        app.fragments.BaseFragment screen = activity.getCurrentScreen();
        return screen instanceof app.fragments.BrowserFragment
                ? shadowOf(((app.fragments.BrowserFragment) screen).binding.webView).getLastLoadedUrl() : null;
    }

    /** The texts of the shown TextViews under a view, in order. */
    public static java.util.List<String> shownTexts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view != null && view.isShown()) {
            if (view instanceof android.widget.TextView) {
                texts.add(((android.widget.TextView) view).getText().toString());
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** The first shown TextView under a view with exactly this text (an AssertionError if none). */
    public static android.view.View viewWithText(android.view.View view, String text) {
        if (view != null && view.isShown()) {
            if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
                return view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    try {
                        return viewWithText(((android.view.ViewGroup) view).getChildAt(i), text);
                    } catch (AssertionError notHere) {
                        // the next child
                    }
                }
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Types text into the shown field whose hint is hint, as a keyboard would. */
    public static void typeInto(android.view.View root, String hint, String text) {
        android.widget.EditText field = fieldWithHint(root, hint);
        if (field == null) {
            throw new AssertionError("no field asks for " + hint);
        }
        field.setText(text);
    }

    private static android.widget.EditText fieldWithHint(android.view.View view, String hint) {
        if (view instanceof android.widget.EditText && view.isShown()
                && hint.contentEquals(String.valueOf(((android.widget.EditText) view).getHint()))) {
            return (android.widget.EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText field = fieldWithHint(((android.view.ViewGroup) view).getChildAt(i), hint);
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /** Taps the shown text as a finger would: the nearest clickable view that holds it. */
    public static void tapText(android.view.View root, String text) {
        clickableWithText(root, text).performClick();
    }

    /** The nearest clickable view that holds the shown text (the view a tap on the text reaches). */
    public static android.view.View clickableWithText(android.view.View root, String text) {
        android.view.View view = viewWithText(root, text);
        while (!view.isClickable() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /**
     * A finger on the shown text: the window is touched where the text is drawn, and whatever lies
     * there takes the tap, as on a device (a label drawn over an icon taps the icon). The finger
     * waits while the app shows its progress, whose overlay takes every touch.
     */
    public static void touchText(android.view.View root, String text) throws InterruptedException {
        android.view.View progress = root.getRootView().findViewById(com.prirenia.members.R.id.progress_area);
        if (progress != null && !idleUntil(() -> !progress.isShown())) {
            throw new AssertionError("the app stays busy");
        }
        android.view.View view = viewWithText(root, text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /**
     * A finger drags the view's content up by its height, from its bottom to its top at its left
     * edge, and rests before it lifts (no fling).
     */
    public static void swipeUp(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + 4, bottom = at[1] + view.getHeight() - 4;
        android.view.View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50 * i, android.view.MotionEvent.ACTION_MOVE,
                    x, bottom - (view.getHeight() - 8) * i / 10f, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_UP,
                x, bottom - view.getHeight() + 8, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }

    /** A finger down and up at (x, y) of the view's own coordinates. */
    private static void touch(android.view.View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first-login set-up (card and my-shop steps) was finished on an earlier run. */
    public static void firstLoginFinished() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0).edit()
                .putBoolean("SavedFirstLoginFinish", true).commit();
    }

    /** The tab bar and header of the main screen (card, points and coins buttons). */
    public static app.databinding.MainTabBinding tabBar(MainActivity activity) {
        return (app.databinding.MainTabBinding) activity.layoutBinding.navBinding;
    }

    /** A member who signed in, saw the tutorial and finished the first login on an earlier run. */
    public static void signedInBefore(String loginId, String password) {
        // System animations off (a device setting the member card reads): its endless card
        // animations would keep the paused looper busy.
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        tutorialSeen();
        firstLoginFinished();
        signedIn(loginId, password);
    }

    /** A signed-in member launched on the home tab, with the session ready. */
    public static MainActivity launchSignedIn(String loginId, String password) throws InterruptedException {
        signedInBefore(loginId, password);
        MainActivity activity = launchHome();
        if (!idleUntil(() -> MembersApplication.instance.userSession.isSessionReady())) {
            throw new AssertionError("the session did not become ready");
        }
        return activity;
    }

    /** Answers every activity the start-up opened (a news popup, a set-up step) as cancelled; closes the coin grant popup. */
    public static void closeStartedModals(MainActivity activity) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        // A popup may follow once the home has loaded: answer each until a second passes quietly.
        for (int quiet = 0; quiet < 40; quiet++) {
            android.content.Intent intent = shadow.getNextStartedActivity();
            if (intent != null) {
                shadow.receiveResult(intent, android.app.Activity.RESULT_CANCELED, null);
                idleUntil(() -> activity.modalAllowed);
                quiet = 0;
            }
            // The day's coin grant popup on the home tab closes with a tap, as the user closes it.
            androidx.fragment.app.Fragment coins = activity.getCurrentScreen() instanceof app.fragments.HomeMainFragment
                    ? activity.getCurrentScreen().getChildFragmentManager().findFragmentByTag("CoinGrantDialog") : null;
            if (coins != null && coins.isAdded() && coins.getView() != null) {
                coins.getView().performClick();
                quiet = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog shown last. */
    public static void tapDialogButton(int which) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
    }

    /** The entries of the list dialog shown last. */
    public static java.util.List<String> dialogItems() {
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        java.util.List<String> items = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }

    /** Taps an entry of the list dialog shown last. */
    public static void tapDialogItem(int position) {
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps the row of a list (ListView) that shows this text, as the list's item click would. */
    public static void tapListRow(android.view.View root, String text) {
        android.view.View row = viewWithText(root, text);
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (android.view.View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Forgets what the app shares in static fields (MembersApplication.sharedObjects: the signed-in
     * member's models), which Robolectric keeps from one test to the next in the same JVM, while a
     * real process starts without it. Call in @After of a test that signed in.
     */
    public static void forgetSharedState() {
        MembersApplication.sharedObjects = null;
        // So are the R point SDK's singletons, which the start installs once per process.
        if (jp.co.valvilio.pointpartner.partnersdk.RPCManager.INSTANCE instanceof jp.co.valvilio.pointpartner.partnersdk.PartnerSdkManager) {
            ((jp.co.valvilio.pointpartner.partnersdk.PartnerSdkManager) jp.co.valvilio.pointpartner.partnersdk.RPCManager.INSTANCE).requestQueue.stop();
        }
        jp.co.valvilio.pointpartner.partnersdk.RPCManager.INSTANCE = new jp.co.valvilio.pointpartner.partnersdk.RPCManager();
        app.auth.AuthSession.instance = new app.auth.UninitializedAuthSession();
        barcode.sdk.BarcodeSdkStub.instance = new barcode.sdk.BarcodeSdkStub();
        app.api.PointsHost.instance = new app.api.PointsHost();
        jp.co.valvilio.sdtd.analytics.AnalyticsManager.INSTANCE.trackers.clear();
        // The local broadcasts the SDK's receivers hear go through a process-wide instance bound
        // to the application that first asked for it; the next test's application gets its own.
        try {
            java.lang.reflect.Field local = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            local.setAccessible(true);
            local.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The R point card as a device runs it from the barcode screen the app just started (from):
     * the device's sticky battery and connectivity broadcasts, each SDK screen started in turn and
     * its result handed back, the sign-in page redirecting with a code the stand-in issued for the
     * member, the terms page reaching its completion URL (mail magazine wished), the SMS check's
     * OK. Returns the barcode screen.
     */
    public static jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity rPointCard(android.app.Activity from,
            BackendServer server, String loginId) throws InterruptedException {
        return rPointCard(from, server, loginId, true);
    }

    /** rPointCard, the terms accepted, or (acceptTerms false) left with the back key on their page. */
    public static jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity rPointCard(android.app.Activity from,
            BackendServer server, String loginId, boolean acceptTerms) throws InterruptedException {
        deviceBroadcasts();
        jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity card = started(from, jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity.class);
        android.app.Activity init = started(card, jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity.class);
        jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity signIn = started(init, jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity.class);
        String redirect = android.net.Uri.parse(shadowOf(signIn.webView).getLastLoadedUrl()).getQueryParameter("redirect_uri");
        load(signIn.webView, redirect + "?code=" + server.rSignInCode(loginId));
        jp.co.valvilio.pointpartner.partnersdk.web.RPCWebViewActivity terms = finished(signIn, init,
                jp.co.valvilio.pointpartner.partnersdk.web.RPCTermsAndConditionsRPCWebViewActivity.class);
        if (!acceptTerms) {
            terms.getOnBackPressedDispatcher().onBackPressed();
        } else {
            load(terms.webView, "https://pointcard.example/sp/inc/app_sdk/tnc/complete.html?mail_maga=1");
            android.app.Activity sms = started(terms, jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity.class);
            tapText(sms.getWindow().getDecorView(), "OK");
            finished(sms, terms, null);
        }
        finished(terms, init, null);
        finished(init, card, null);
        return card;
    }

    /** The sticky broadcasts a device always has: the battery state and the connectivity. */
    public static void deviceBroadcasts() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 80).putExtra("scale", 100).putExtra("status", 2));
        app.sendStickyBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * A signed-in member opens the R point card from the card tab's R icon, signs in to it
     * (rPointCard) and closes it again.
     */
    public static void rPointSignedIn(MainActivity activity, BackendServer server, String loginId) throws InterruptedException {
        ((app.databinding.MemberCardBinding) showCardTab(activity).binding).fourthIcon.performClick();
        android.app.Activity card = rPointCard(activity, server, loginId);
        card.findViewById(jp.co.valvilio.pointpartner.partnersdk.R.id.rpcsdk_btn_main_close).performClick();
        finished(card, activity, null);
    }

    /** The activity from started last (waits for it), created and resumed. */
    private static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> type) throws InterruptedException {
        if (!idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent + " started instead of " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of the finished activity back to the one that started it, then what it starts next. */
    private static <T extends android.app.Activity> T finished(android.app.Activity done, android.app.Activity caller, Class<T> next)
            throws InterruptedException {
        if (!idleUntil(done::isFinishing)) {
            throw new AssertionError(done.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        return next == null ? null : started(caller, next);
    }

    /** The page of the web view navigates to the URL (pages don't load here: only its client hears it). */
    private static void load(android.webkit.WebView webView, String url) {
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
    }

    /** The backend stand-in, and member01 signed in on an earlier run who saw the tutorial. */
    public static BackendServer memberBackend() throws IOException {
        BackendServer server = backend();
        tutorialSeen();
        signedIn("member01", "Passw0rd1");
        return server;
    }

    /** Stops the stand-in and forgets the app's static shared state (for @After). */
    public static void stop(BackendServer server) {
        server.stop();
        forgetSharedState();
    }

    /** A signed-in member on the home tab, the start-up popups answered. */
    public static MainActivity signedInHome(String loginId, String password) throws InterruptedException {
        MainActivity activity = launchSignedIn(loginId, password);
        closeStartedModals(activity);
        return activity;
    }

    /**
     * Turns the phone to orientation (Configuration.ORIENTATION_*): the activity is recreated and the
     * system shows its new window (Robolectric's recreate leaves it detached). Returns the new activity.
     */
    public static MainActivity turn(org.robolectric.android.controller.ActivityController<MainActivity> controller, int orientation) {
        android.content.res.Configuration turned = new android.content.res.Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = orientation;
        return controller.configurationChange(turned).visible().get();
    }

    /** Like startModal, but hands back the controller, so a test can end the modal it started. */
    public static org.robolectric.android.controller.ActivityController<com.prirenia.members.activities.ModalActivity>
            startModalController(android.app.Activity from) throws InterruptedException {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        org.robolectric.android.controller.ActivityController<com.prirenia.members.activities.ModalActivity> modal =
                Robolectric.buildActivity(com.prirenia.members.activities.ModalActivity.class, intent).setup();
        idleUntil(() -> modalScreen() != null);
        return modal;
    }

    /** Opens the drawer as the user would and gives the texts its row shows (label, my shop, badge count). */
    public static java.util.List<String> drawerRowTexts(MainActivity activity, app.drawer.MenuItem item) {
        return shownTexts(drawerRow(activity, item));
    }

    /** Opens the drawer as the user would and gives the row (a group) as it is laid out. */
    public static android.view.View drawerRow(MainActivity activity, app.drawer.MenuItem item) {
        activity.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        android.widget.ExpandableListView list = activity.binding.menuList;
        int group = drawerRows(activity).indexOf(item);
        list.setSelectedGroup(group);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        int position = list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(group));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the centre's card circle and waits for the member card screen. */
    public static app.fragments.NewMemberCardFragment showCardTab(MainActivity activity) throws InterruptedException {
        activity.layoutBinding.centerIcon.performClick();
        if (!idleUntil(() -> activity.getCurrentScreen() instanceof app.fragments.NewMemberCardFragment)) {
            throw new AssertionError("the card tab did not show");
        }
        return (app.fragments.NewMemberCardFragment) activity.getCurrentScreen();
    }
}
