package m7;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prirenia.members.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

/**
 * The main screen's fragment navigator: one stack of fragment tags per tab, shown in R.id.root.
 * MainActivity fills it when the tabs are built (MessageHandler, message 1).
 */
public final class c_2 {

    /** Bundle keys of a saved navigator: tag count, selected tab, current fragment, stacks. */
    public static final String k = "m7.c_2.TAG_COUNT";
    public static final String l = "m7.c_2.SELECTED_TAB_INDEX";
    public static final String m = "m7.c_2.CURRENT_FRAGMENT";
    public static final String n = "m7.c_2.FRAGMENT_STACK";

    /** Gives each tab's root fragment. */
    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public RootFragmentListener a;
    public Object b;
    /** The selected tab. */
    public int d;
    public final ArrayList<Stack<String>> e = new ArrayList<>();
    /** How many tags were handed out. */
    public int f;
    /** The fragment on screen. */
    public Fragment g;
    public final HashMap<String, WeakReference<Fragment>> i = new HashMap<>();
    public final FragmentManager j;

    public c_2(FragmentManager fragmentManager) {
        this.j = fragmentManager;
    }

    /** The root fragment of tab index. */
    public final Fragment f(int index) {
        return a.getRootFragment(index);
    }

    /** A new tag for fragment. */
    public final String c(Fragment fragment) {
        return fragment.getClass().getName() + (++f);
    }

    /** The fragment added under tag, or null. */
    public final Fragment e(String tag) {
        WeakReference<Fragment> ref = i.get(tag);
        Fragment fragment = ref == null ? null : ref.get();
        return fragment != null ? fragment : j.findFragmentByTag(tag);
    }

    /** The fragment on screen: the top of the selected tab's stack. */
    public final Fragment d() {
        if (g != null && g.isAdded() && !g.isDetached()) {
            return g;
        }
        if (d < 0 || d >= e.size() || e.get(d).isEmpty()) {
            return null;
        }
        Fragment fragment = e(e.get(d).peek());
        if (fragment != null) {
            g = fragment;
        }
        return g;
    }

    /**
     * Shows the top of the selected tab's stack in transaction: attached again when it was added
     * before, else the tab's root fragment is added.
     */
    public final Fragment a(FragmentTransaction transaction) {
        Stack<String> stack = e.get(d);
        if (!stack.isEmpty()) {
            Fragment fragment = e(stack.peek());
            if (fragment != null) {
                transaction.attach(fragment);
                return fragment;
            }
            stack.clear();
        }
        Fragment root = f(d);
        String tag = c(root);
        stack.push(tag);
        i.put(tag, new WeakReference<>(root));
        transaction.add(R.id.root, root, tag);
        return root;
    }

    /** Clears the selected tab back to its root fragment. */
    public final void b() {
        Stack<String> stack = e.get(d);
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = j.beginTransaction();
        while (stack.size() > 1) {
            String tag = stack.pop();
            Fragment fragment = e(tag);
            i.remove(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        g = a(transaction);
        transaction.commit();
    }

    /** Removes the top fragment of the selected tab's stack and shows the one below. */
    public final void pop() {
        Stack<String> stack = e.get(d);
        if (stack.size() <= 1) {
            return;
        }
        FragmentTransaction transaction = j.beginTransaction();
        String tag = stack.pop();
        Fragment fragment = e(tag);
        i.remove(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        g = a(transaction);
        transaction.commit();
    }

    /** Shows fragment on top of the selected tab's stack. */
    public final void navigate(Fragment fragment) {
        FragmentTransaction transaction = j.beginTransaction();
        Fragment current = d();
        if (current != null) {
            transaction.detach(current);
        }
        String tag = c(fragment);
        e.get(d).push(tag);
        i.put(tag, new WeakReference<>(fragment));
        transaction.add(R.id.root, fragment, tag);
        transaction.commit();
        g = fragment;
    }

    /** Switches to tab index, showing the top of its stack. */
    public final void selectTab(int index) {
        if (index == d) {
            return;
        }
        FragmentTransaction transaction = j.beginTransaction();
        Fragment current = d();
        if (current != null) {
            transaction.detach(current);
        }
        d = index;
        g = a(transaction);
        transaction.commit();
    }
}
