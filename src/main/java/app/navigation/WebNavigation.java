package app.navigation;

/**
 * A web screen whose page can be moved forward from the host's toolbar web-view button.
 */
public interface WebNavigation {

    void goForward();
}
