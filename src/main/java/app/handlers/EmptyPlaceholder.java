package app.handlers;

/**
 * Adds nothing to BasePresenter; it only gives the base behaviour its own type.
 */
public final class EmptyPlaceholder extends BasePresenter {
}
