package app.handlers;

/**
 * Adds nothing to PullRefreshPresenter2; it only gives the base behaviour its own type.
 */
public final class EmptyPlaceholder extends PullRefreshPresenter2 {
}
