package app.menu;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prirenia.members.R;

/**
 * The rows of the My Page menu. MyPageFragment and MyPageAdapter switch on the ordinal, so the
 * order here is the order their cases give (0 point, 1 coin, 7 and 8 information, 9 my shop, 10
 * settings, ...). Rows with the same header id share one sticky header.
 */
public enum MenuItemType {
    POINT(R.string.menu_item_point, 0),
    COIN(R.string.menu_item_coin, 0),
    WARRANTY(R.string.menu_item_warranty, 0),
    REPAIR(R.string.menu_item_repair, 1),
    PURCHASE_HISTORY(R.string.menu_item_purchase_history, 1),
    CARD_INFO_RESISTER(R.string.menu_item_card_info_register, 1),
    SERVICE_CHARGE(R.string.mypage_service_charge, 1),
    INFORMATION_NEW(R.string.information_tab_new, 2),
    INFORMATION_INFO(R.string.information_tab_info, 2),
    MY_SHOP(R.string.mypage_myshop, 3),
    SETTING(R.string.mypage_setting, 3),
    SCAN_HISTORY(R.string.menu_item_scan_history, 3),
    ALL_PURCHASE_HISTORY(R.string.menu_item_all_purchase_history, 4),
    PRIRENIA_CARD(R.string.menu_item_prirenia_card, 4),
    SECURITY_CARD(R.string.menu_item_security_card, 4),
    TUTORIAL(R.string.menu_item_tutorial, 5),
    FAQ(R.string.screen_frequently_asked_questions, 5),
    CONTACT_US(R.string.menu_item_contact_us, 5),
    TERMS(R.string.menu_item_terms, 5),
    LAWS_AND_REGULATIONS(R.string.screen_laws_and_regulations, 5),
    PRIVACY_POLICY(R.string.screen_privacy_policy, 5),
    LOGIN_DATE(R.string.menu_item_login_date, 6);

    private final int titleRes;
    private final long headerId;

    MenuItemType(int titleRes, long headerId) {
        this.titleRes = titleRes;
        this.headerId = headerId;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    /** The last-login row is greyed; every other row uses the normal text colour. */
    public int getTextColor(Context context) {
        return ContextCompat.getColor(context, this == LOGIN_DATE ? R.color.black_alpha_54 : R.color.black);
    }

    public long getHeaderId() {
        return headerId;
    }
}
