package app.navigation;

/**
 * A screen the host asks before it handles the back press: false keeps the screen (it used the
 * press itself, or back is refused there).
 */
public interface BackPressHandler {

    boolean isBackAllowed();
}
