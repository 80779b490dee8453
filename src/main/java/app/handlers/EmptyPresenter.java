/*
 * Presenter subclass with no members; it inherits everything from PullRefreshPresenter2.
 */
package app.handlers;

public final class EmptyPresenter extends PullRefreshPresenter2 {
}
