package lib.point.sdk.core.base.listener;

/**
 * What the SDK's web view fragments tell the screen that hosts them.
 */
public interface WebViewHostListener {

    void onTitleChanged(String title);

    void onCardRegistered();

    void onFinishRequested();
}
