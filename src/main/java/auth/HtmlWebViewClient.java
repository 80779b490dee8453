package auth;

/**
 * The SMS authentication screen as its presenter sees it (the presenter's view).
 */
public interface HtmlWebViewClient {
}
