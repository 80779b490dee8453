/*
 * Presenter subclass that only passes its navigator to PullRefreshPresenter2.
 */
package app.handlers;

public final class ActionFragment extends PullRefreshPresenter2 {

    public ActionFragment(FragmentCallback navigator) {
        super(navigator);
    }
}
