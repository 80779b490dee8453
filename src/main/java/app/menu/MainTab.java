package app.menu;

/** The tab a shop screen was opened from, so it can return to that tab's top screen. */
public enum MainTab {
    HOME,
    COUPON,
    SHOP,
    SERVICE
}
