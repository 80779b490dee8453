package app.menu;

/** How the top bar looks for a screen: which title, buttons, tabs or mark it shows, or none. */
public enum ToolbarMode {
    FULL_SCREEN,
    VISIBLE_PRIRENIA_MARK,
    VISIBLE_TITLE_BACK_BUTTON,
    VISIBLE_TITLE_BACK_BUTTON_SETTING,
    VISIBLE_TITLE_CROSS_BUTTON,
    VISIBLE_TITLE_CROSS_DELETE_ALL,
    VISIBLE_TITLE_TAB_BACK_BUTTON,
    VISIBLE_TITLE_TAB_CROSS_BUTTON,
    VISIBLE_TITLE_WEBVIEW_BUTTON,
    TAB_BASIC_TOP,
    TAB_COUPON_TOP,
    TAB_MY_PAGE_TOP
}
