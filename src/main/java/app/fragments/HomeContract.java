package app.fragments;

/**
 * The home screen's presenter (HomePresenter) as seen by the lists that read its top contents
 * per category.
 */
public interface HomeContract {
}
