/*
 * Connects loading and completion events to the home screen. Loading changes toggle the owning
 * MenuClickHandler's busy state. The Rx completion action clears the shared login and turns
 * pull-to-refresh back on in the home fragment.
 */
package app.handlers;

import com.prirenia.members.MembersApplication;

import app.fragments.LoadingListener;
import app.dispatch.DispatchingCallback;
import app.fragments.HomeMainFragment;
import io.reactivex.functions.Action;

public final class HomeRefresher implements LoadingListener, Action
{
    public final MenuClickHandler owner;

    public HomeRefresher(final MenuClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingChanged(final boolean toggled) {
        this.owner.setBusy(toggled);
    }

    @Override
    public void run() {
        this.owner.getClass();
        // The cast below requires the main activity's lifecycle helper to target a
        // HomeMainFragment; any other target throws ClassCastException.
        final DispatchingCallback lifecycleHelper = MenuClickHandler.getMainActivity().lifecycleHelper;
        lifecycleHelper.getClass();
        MembersApplication.getSharedObjects().setEcaLogin(null);
        ((HomeMainFragment)lifecycleHelper.target).binding.pullRefreshLayout.setEnabled(true);
    }
}
