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

    /** Taps the shown text as a finger would: the nearest clickable view that holds it. */
    public static void tapText(android.view.View root, String text) {
        android.view.View view = viewWithText(root, text);
        while (!view.isClickable() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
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
}
