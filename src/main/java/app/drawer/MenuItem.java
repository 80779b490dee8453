package app.drawer;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prirenia.members.R;

/**
 * The rows of the side menu (drawer) and of its SETTING and ABOUT groups. MenuClickHandler
 * switches on the ordinal, so the order of the constants is fixed: 10, 13 and 24 are rows that do
 * nothing when tapped (the last-login line and the two group headers). targetBlank marks rows
 * that open a page outside the app.
 */
public enum MenuItem {
    INFORMATION_INFO(R.string.menu_item_information_info, false),
    INFORMATION_NEW(R.string.menu_item_information_new, false),
    PURCHASE_HISTORY(R.string.menu_item_purchase_history, true),
    FAVORITE(R.string.menu_item_favorite, true),
    REVIEW(R.string.menu_item_review, true),
    TOTAL_SPENT(R.string.menu_item_total_spent, true),
    WARRANTY(R.string.menu_item_warranty, true),
    REPAIR(R.string.menu_item_repair, true),
    ARRIVAL(R.string.menu_item_arrival, false),
    EDIT_REGISTERED_INFO(R.string.menu_item_edit_registered_info, true),
    LOGIN_DATE(R.string.menu_item_login_date, false),
    CARD_REGISTER(R.string.menu_item_card_register, true),
    FAMILY_REGISTER(R.string.menu_item_family_register, true),
    SETTING(R.string.menu_item_setting, false),
    R_POINT_LOGOUT(R.string.menu_item_r_point_logout, false),
    LOGOUT(R.string.menu_item_logout, false),
    LOGIN(R.string.menu_item_login, false),
    SIGN_UP(R.string.menu_item_sign_up, false),
    MY_SHOP(R.string.menu_item_my_shop, false),
    SMART_SHOPPING(R.string.menu_item_smart_shopping, false),
    SCAN_HISTORY(R.string.menu_item_scan_history, false),
    FAQ(R.string.menu_item_faq, false),
    CONTACT(R.string.menu_item_contact, true),
    R_POINT_HELP(R.string.menu_item_r_point_help, false),
    ABOUT(R.string.menu_item_about, false),
    TUTORIAL(R.string.menu_item_tutorial, false),
    SMART_SHOPPING_TUTORIAL(R.string.menu_item_smart_shopping_tutorial, false),
    TERMS(R.string.menu_item_terms, false),
    LICENSE(R.string.menu_item_license, false),
    LAWS(R.string.menu_item_laws, false),
    PRIVACY(R.string.menu_item_privacy, false),
    ANSHIN_CARD(R.string.menu_item_anshin_card, true),
    WITHDRAWAL(R.string.menu_item_withdrawal, false),
    UNSUBSCRIBE(R.string.menu_item_unsubscribe, true),
    SAVE_LOGINID(R.string.menu_item_save_loginid, false);

    private final int textRes;
    private final boolean targetBlank;

    MenuItem(int textRes, boolean targetBlank) {
        this.textRes = textRes;
        this.targetBlank = targetBlank;
    }

    public String getText(Context context) {
        return context.getString(this.textRes);
    }

    /** The title of the page the row opens is the row's own label. */
    public String getTitle(Context context) {
        return getText(context);
    }

    /** The last-login line is shown dimmed; every other row in black. */
    public int getTextColor(Context context) {
        return ContextCompat.getColor(context, this == LOGIN_DATE ? R.color.black_alpha_54 : R.color.black);
    }

    /** Rows have no icon (-1). */
    public int getIconRes() {
        return -1;
    }

    public boolean isTargetBlank() {
        return this.targetBlank;
    }
}
