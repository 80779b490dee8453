package app.handlers;

/**
 * The home screen (HomeMainFragment) as its presenter sees it: the view HomePresenter reports its
 * loaded contents and deep-link targets to.
 */
public interface HomeCallback {
}
