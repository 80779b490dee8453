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
     * their own threads, until done holds (10 s at most).
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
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

    /** Taps a drawer row as the drawer's list would. */
    public static void tapDrawerRow(MainActivity activity, app.drawer.MenuItem item) {
        int group = drawerRows(activity).indexOf(item);
        if (group < 0) {
            throw new AssertionError(item + " is not in the drawer");
        }
        activity.binding.menuList.performItemClick(null,
                activity.binding.menuList.getFlatListPosition(
                        android.widget.ExpandableListView.getPackedPositionForGroup(group)), group);
    }

    /** Starts the ModalActivity the activity asked for last and runs it to its first screen. */
    public static com.prirenia.members.activities.ModalActivity startModal(android.app.Activity from)
            throws InterruptedException {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        com.prirenia.members.activities.ModalActivity modal =
                Robolectric.buildActivity(com.prirenia.members.activities.ModalActivity.class, intent).setup().get();
        idleUntil(() -> modalScreen() != null);
        return modal;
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

    /** The first-login set-up (card and my-shop steps) was finished on an earlier run. */
    public static void firstLoginFinished() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0).edit()
                .putBoolean("SavedFirstLoginFinish", true).commit();
    }

    /** The tab bar and header of the main screen (card, points and coins buttons). */
    public static app.databinding.MainTabBinding tabBar(MainActivity activity) {
        return (app.databinding.MainTabBinding) activity.layoutBinding.navBinding;
    }

    /** A signed-in member launched on the home tab, with the session ready. */
    public static MainActivity launchSignedIn(String loginId, String password) throws InterruptedException {
        // System animations off (a device setting the member card reads): its endless card
        // animations would keep the paused looper busy.
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        tutorialSeen();
        firstLoginFinished();
        signedIn(loginId, password);
        MainActivity activity = launchHome();
        if (!idleUntil(() -> MembersApplication.instance.userSession.isSessionReady())) {
            throw new AssertionError("the session did not become ready");
        }
        return activity;
    }

    /** Answers every activity the start-up opened (a news popup, a set-up step) as cancelled. */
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

    /** A signed-in member on the home tab, the start-up popups answered. */
    public static MainActivity signedInHome(String loginId, String password) throws InterruptedException {
        MainActivity activity = launchSignedIn(loginId, password);
        closeStartedModals(activity);
        return activity;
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
}
