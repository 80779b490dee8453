package web;

/**
 * Marks the app's own screens and helpers (ModalActivity, SharedHelper) that web pages may call
 * back into; it declares nothing of its own.
 */
public interface HtmlWebViewClient {
}
