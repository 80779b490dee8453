package initflow;

/**
 * The screen the partner SDK's init flow drives: it opens the login web view when the flow needs
 * the user to log in.
 */
public interface InitView {

    void launchLoginWebView();
}
