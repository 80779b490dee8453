/*
 * Declares an empty abstract subclass of PullRefreshPresenter2 that adds no members of its own.
 */
package app.handlers;

public abstract class HomeBasePresenter extends PullRefreshPresenter2 {

}
