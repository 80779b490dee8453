/*
 * Abstract subtype of PullRefreshPresenter2 that adds no members of its own.
 */
package app.handlers;

public abstract class BaseMessageHandler extends PullRefreshPresenter2
{
}
