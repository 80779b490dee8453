package app.tasks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

import app.fragments.BaseFragment;

/**
 * Moves between the screens (fragments) of one activity and ends that activity with a result.
 * The activity sets currentActivity, fragmentManager and containerId when it is created.
 * MembersApplication keeps one for the main screen (scheduler) and one for the modal flow
 * (getThreadPool).
 */
public final class ActivityResultNavigator {

    public final int kind;
    public AppCompatActivity currentActivity;
    public FragmentManager fragmentManager;
    public int containerId;

    public ActivityResultNavigator(int kind) {
        this.kind = kind;
    }

    private void open(Bundle args, Class cls, boolean addToBackStack) {
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(currentActivity.getClassLoader(), cls.getName());
        if (args != null) {
            fragment.setArguments(args);
        }
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment, cls.getName());
        if (addToBackStack) {
            transaction.addToBackStack(cls.getName());
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows cls as the first screen, with nothing to go back to. */
    public void setRootScreen(Bundle args, Class cls) {
        open(args, cls, false);
    }

    public void replaceFragmentWithArguments(Bundle args, Class cls) {
        open(args, cls, false);
    }

    public void replaceFragment(Class cls) {
        open(null, cls, false);
    }

    /** Opens cls on top of the current screen; back returns to it. */
    public void navigate(Bundle args, Class cls) {
        open(args, cls, true);
    }

    public void openFragmentWithArgs(Bundle args, Class cls) {
        open(args, cls, true);
    }

    public void openFragment(Bundle args, Class cls) {
        open(args, cls, true);
    }

    public void inlineFragment(Bundle args, Class cls) {
        open(args, cls, true);
    }

    public void startFragment(Bundle args, Class cls) {
        open(args, cls, true);
    }

    public void openFragment(Class cls) {
        open(null, cls, true);
    }

    public void navigateTo(Class cls) {
        open(null, cls, true);
    }

    public void showScreen(Class cls) {
        open(null, cls, true);
    }

    /** Opens this screen on top of the current one; back returns to it. */
    public void showFragment(Fragment fragment) {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(containerId, fragment, fragment.getClass().getName())
                    .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    public BaseFragment getCurrentScreen() {
        if (fragmentManager == null) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    public BaseFragment getCurrentFragment() {
        return getCurrentScreen();
    }

    /** Shows the current screen again from its class and arguments. */
    public void refresh() {
        BaseFragment current = getCurrentScreen();
        if (current != null) {
            open(current.getArguments(), current.getClass(), false);
        }
    }

    /** Returns to the previous screen, or ends the activity from its first screen. */
    public void goBack() {
        // A screen that handles back itself (or blocks it) answers false.
        BaseFragment screen = getCurrentScreen();
        if (screen != null && !screen.isBackAllowed()) {
            return;
        }
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    /** Ends the activity, handing resultCode and data to the screen that opened it. */
    public void finishWithResult(int resultCode, Intent data) {
        if (currentActivity != null) {
            currentActivity.setResult(resultCode, data);
            currentActivity.finish();
        }
    }

    public void sendResult(int resultCode, Intent data) {
        finishWithResult(resultCode, data);
    }

    public void goBackWithResult(int resultCode, Intent data) {
        finishWithResult(resultCode, data);
    }

    public void navigate(int resultCode, Intent data) {
        finishWithResult(resultCode, data);
    }

    public void post(int resultCode, Intent data) {
        finishWithResult(resultCode, data);
    }

    public void postMessage(int resultCode, Intent data) {
        finishWithResult(resultCode, data);
    }

    public void show(int resultCode, Intent data) {
        finishWithResult(resultCode, data);
    }

    /** Ends the activity without a result. */
    public void close() {
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    public void hideProgress() {
        if (currentActivity instanceof MainActivity) {
            ((MainActivity) currentActivity).setLoadingVisible(false);
        } else if (currentActivity instanceof ModalActivity) {
            ((ModalActivity) currentActivity).setLoadingVisible(false);
        }
    }
}
