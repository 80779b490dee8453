package lib.point.sdk.core.type;

/**
 * What the setting web view screen opens with; value is what an intent carries.
 */
public enum WebViewStartMode {
    WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL(0),
    WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE(1),
    WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING(2),
    WEB_VIEW_START_MODE_POINT_DETAILS(3);

    public final int value;

    WebViewStartMode(int value) {
        this.value = value;
    }

    public static WebViewStartMode getDefault() {
        return WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL;
    }

    /** The mode with that value, the default for an unknown one. */
    public static WebViewStartMode fromValue(int value) {
        for (WebViewStartMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return getDefault();
    }
}
