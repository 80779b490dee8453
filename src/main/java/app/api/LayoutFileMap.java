/*
 * Static lookup from a layout key to the generated R.layout id. Each key is a resource folder, a
 * slash, the layout name and the suffix _0. The static initializer fills all 166 entries once,
 * when the class is initialized, and callers only read them; get returns null for any key not
 * listed. Several keys can share one id, because Android gives each layout name a single id across
 * all qualifier folders and chooses the folder variant when the layout is inflated.
 */
package app.api;

import com.prirenia.members.R;

import java.util.HashMap;

/**
 * Has only static members, so it is never instantiated and serves only as a holder for the map.
 */
public abstract class LayoutFileMap {

    /**
     * HashMap turns capacity 166 into a 256-bucket table with a resize threshold of 192 at the
     * default 0.75 load factor, so the 166 entries fit with no rehash. The map is not
     * synchronized, but class initialization finishes every put before other code can read the
     * field.
     */
    public static final HashMap<String, Integer> layoutFiles = new HashMap<>(166);

    static {
        // Keys must match exactly, with the folder prefix and trailing _0; for example
        // get("layout/activity_main") returns null, and unboxing that null to int throws
        // NullPointerException.
        layoutFiles.put("layout/activity_main_0", R.layout.activity_main);
        layoutFiles.put("layout/activity_modal_0", R.layout.activity_modal);
        layoutFiles.put("layout/dialog_acquire_coins_0", R.layout.dialog_acquire_coins);
        layoutFiles.put("layout/dialog_barcode_reader_0", R.layout.dialog_barcode_reader);
        layoutFiles.put("layout/dialog_initial_login_coupon_0", R.layout.dialog_initial_login_coupon);
        // Layout names may contain digits, as in fragment_about_2factor_auth; only the final _0 is
        // the suffix the key adds.
        layoutFiles.put("layout/fragment_about_2factor_auth_0", R.layout.fragment_about_2factor_auth);
        layoutFiles.put("layout/fragment_about_2factor_code_0", R.layout.fragment_about_2factor_code);
        layoutFiles.put("layout/fragment_about_barcode_0", R.layout.fragment_about_barcode);
        layoutFiles.put("layout/fragment_about_nfc_0", R.layout.fragment_about_nfc);
        layoutFiles.put("layout/fragment_article_list_0", R.layout.fragment_article_list);
        layoutFiles.put("layout/fragment_article_list_top_0", R.layout.fragment_article_list_top);
        layoutFiles.put("layout/fragment_barcode_reader_0", R.layout.fragment_barcode_reader);
        layoutFiles.put("layout/fragment_browser_screen_0", R.layout.fragment_browser_screen);
        layoutFiles.put("layout/fragment_coin_detail_0", R.layout.fragment_coin_detail);
        layoutFiles.put("layout/fragment_coin_exchange_description_0", R.layout.fragment_coin_exchange_description);
        layoutFiles.put("layout/fragment_coin_exchange_form_0", R.layout.fragment_coin_exchange_form);
        layoutFiles.put("layout/fragment_coin_exchange_result_0", R.layout.fragment_coin_exchange_result);
        layoutFiles.put("layout/fragment_coin_history_0", R.layout.fragment_coin_history);
        layoutFiles.put("layout/fragment_confirmation_code_input_0", R.layout.fragment_confirmation_code_input);
        layoutFiles.put("layout/fragment_confirmation_code_request_0", R.layout.fragment_confirmation_code_request);
        layoutFiles.put("layout/fragment_coupon_detail_0", R.layout.fragment_coupon_detail);
        layoutFiles.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
        layoutFiles.put("layout/fragment_coupon_main_0", R.layout.fragment_coupon_main);
        layoutFiles.put("layout/fragment_home_article_list_0", R.layout.fragment_home_article_list);
        layoutFiles.put("layout/fragment_home_carousel_0", R.layout.fragment_home_carousel);
        layoutFiles.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
        layoutFiles.put("layout/fragment_information_campaign_list_0", R.layout.fragment_information_campaign_list);
        layoutFiles.put("layout/fragment_information_info_list_0", R.layout.fragment_information_info_list);
        layoutFiles.put("layout/fragment_information_news_list_0", R.layout.fragment_information_news_list);
        layoutFiles.put("layout/fragment_information_top_list_0", R.layout.fragment_information_top_list);
        layoutFiles.put("layout/fragment_maintenance_status_0", R.layout.fragment_maintenance_status);
        layoutFiles.put("layout/fragment_member_card_0", R.layout.fragment_member_card);
        layoutFiles.put("layout/fragment_mypage_license_0", R.layout.fragment_mypage_license);
        layoutFiles.put("layout/fragment_mypage_main_0", R.layout.fragment_mypage_main);
        layoutFiles.put("layout/fragment_mypage_my_shop_region_0", R.layout.fragment_mypage_my_shop_region);
        layoutFiles.put("layout/fragment_mypage_my_shop_shop_0", R.layout.fragment_mypage_my_shop_shop);
        layoutFiles.put("layout/fragment_mypage_repair_0", R.layout.fragment_mypage_repair);
        layoutFiles.put("layout/fragment_mypage_repair_detail_0", R.layout.fragment_mypage_repair_detail);
        layoutFiles.put("layout/fragment_mypage_security_0", R.layout.fragment_mypage_security);
        layoutFiles.put("layout/fragment_mypage_security_detail_0", R.layout.fragment_mypage_security_detail);
        layoutFiles.put("layout/fragment_mypage_service_charge_0", R.layout.fragment_mypage_service_charge);
        layoutFiles.put("layout/fragment_mypage_setting_0", R.layout.fragment_mypage_setting);
        layoutFiles.put("layout/fragment_mypage_terms_0", R.layout.fragment_mypage_terms);
        layoutFiles.put("layout/fragment_new_member_card_0", R.layout.fragment_new_member_card);
        layoutFiles.put("layout/fragment_news_notification_0", R.layout.fragment_news_notification);
        layoutFiles.put("layout/fragment_news_notification_top_0", R.layout.fragment_news_notification_top);
        layoutFiles.put("layout/fragment_point_detail_0", R.layout.fragment_point_detail);
        layoutFiles.put("layout/fragment_scan_history_0", R.layout.fragment_scan_history);
        layoutFiles.put("layout/fragment_scan_nfc_0", R.layout.fragment_scan_nfc);
        layoutFiles.put("layout/fragment_select_user_registration_type_0", R.layout.fragment_select_user_registration_type);
        layoutFiles.put("layout/fragment_service_main_0", R.layout.fragment_service_main);
        layoutFiles.put("layout/fragment_shop_main_0", R.layout.fragment_shop_main);
        layoutFiles.put("layout/fragment_sign_up_browser_screen_0", R.layout.fragment_sign_up_browser_screen);
        // Ten layouts, from fragment_smart_shopping_cart here to item_smart_shopping_cart later,
        // each have five keys: layout, layout-w360dp, layout-w360dp-h720dp, layout-w400dp-h720dp
        // and layout-w400dp-h840dp. All five keys return the same id, so the id cannot tell the
        // variants apart.
        layoutFiles.put("layout-w360dp/fragment_smart_shopping_cart_0", R.layout.fragment_smart_shopping_cart);
        // w360dp means an available width of at least 360dp and h720dp a height of at least 720dp;
        // the map only records these folder names and does no matching itself.
        layoutFiles.put("layout-w360dp-h720dp/fragment_smart_shopping_cart_0", R.layout.fragment_smart_shopping_cart);
        layoutFiles.put("layout-w400dp-h720dp/fragment_smart_shopping_cart_0", R.layout.fragment_smart_shopping_cart);
        layoutFiles.put("layout-w400dp-h840dp/fragment_smart_shopping_cart_0", R.layout.fragment_smart_shopping_cart);
        layoutFiles.put("layout/fragment_smart_shopping_cart_0", R.layout.fragment_smart_shopping_cart);
        // The put order inside each five-key group varies, which has no effect because a HashMap
        // keeps no insertion order and the five keys in each group are distinct.
        layoutFiles.put("layout-w400dp-h840dp/fragment_smart_shopping_order_detail_0", R.layout.fragment_smart_shopping_order_detail);
        layoutFiles.put("layout-w400dp-h720dp/fragment_smart_shopping_order_detail_0", R.layout.fragment_smart_shopping_order_detail);
        layoutFiles.put("layout-w360dp/fragment_smart_shopping_order_detail_0", R.layout.fragment_smart_shopping_order_detail);
        layoutFiles.put("layout-w360dp-h720dp/fragment_smart_shopping_order_detail_0", R.layout.fragment_smart_shopping_order_detail);
        layoutFiles.put("layout/fragment_smart_shopping_order_detail_0", R.layout.fragment_smart_shopping_order_detail);
        // Unlike the groups around it, fragment_smart_shopping_order_history has only the default
        // folder, so a qualified key for it returns null.
        layoutFiles.put("layout/fragment_smart_shopping_order_history_0", R.layout.fragment_smart_shopping_order_history);
        layoutFiles.put("layout-w360dp/fragment_smart_shopping_product_detail_0", R.layout.fragment_smart_shopping_product_detail);
        layoutFiles.put("layout-w360dp-h720dp/fragment_smart_shopping_product_detail_0", R.layout.fragment_smart_shopping_product_detail);
        layoutFiles.put("layout/fragment_smart_shopping_product_detail_0", R.layout.fragment_smart_shopping_product_detail);
        layoutFiles.put("layout-w400dp-h720dp/fragment_smart_shopping_product_detail_0", R.layout.fragment_smart_shopping_product_detail);
        layoutFiles.put("layout-w400dp-h840dp/fragment_smart_shopping_product_detail_0", R.layout.fragment_smart_shopping_product_detail);
        layoutFiles.put("layout-w400dp-h720dp/fragment_smart_shopping_product_scan_0", R.layout.fragment_smart_shopping_product_scan);
        layoutFiles.put("layout/fragment_smart_shopping_product_scan_0", R.layout.fragment_smart_shopping_product_scan);
        layoutFiles.put("layout-w360dp-h720dp/fragment_smart_shopping_product_scan_0", R.layout.fragment_smart_shopping_product_scan);
        layoutFiles.put("layout-w360dp/fragment_smart_shopping_product_scan_0", R.layout.fragment_smart_shopping_product_scan);
        layoutFiles.put("layout-w400dp-h840dp/fragment_smart_shopping_product_scan_0", R.layout.fragment_smart_shopping_product_scan);
        layoutFiles.put("layout-w360dp-h720dp/fragment_smart_shopping_shop_detail_0", R.layout.fragment_smart_shopping_shop_detail);
        layoutFiles.put("layout-w360dp/fragment_smart_shopping_shop_detail_0", R.layout.fragment_smart_shopping_shop_detail);
        layoutFiles.put("layout/fragment_smart_shopping_shop_detail_0", R.layout.fragment_smart_shopping_shop_detail);
        layoutFiles.put("layout-w400dp-h720dp/fragment_smart_shopping_shop_detail_0", R.layout.fragment_smart_shopping_shop_detail);
        layoutFiles.put("layout-w400dp-h840dp/fragment_smart_shopping_shop_detail_0", R.layout.fragment_smart_shopping_shop_detail);
        // fragment_smart_shopping_tutorial also has only the layout folder, while the first,
        // second and third tutorial pages each have all five folders.
        layoutFiles.put("layout/fragment_smart_shopping_tutorial_0", R.layout.fragment_smart_shopping_tutorial);
        layoutFiles.put("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_first_0", R.layout.fragment_smart_shopping_tutorial_first);
        layoutFiles.put("layout/fragment_smart_shopping_tutorial_first_0", R.layout.fragment_smart_shopping_tutorial_first);
        layoutFiles.put("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_first_0", R.layout.fragment_smart_shopping_tutorial_first);
        layoutFiles.put("layout-w360dp/fragment_smart_shopping_tutorial_first_0", R.layout.fragment_smart_shopping_tutorial_first);
        layoutFiles.put("layout-w360dp-h720dp/fragment_smart_shopping_tutorial_first_0", R.layout.fragment_smart_shopping_tutorial_first);
        layoutFiles.put("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_second_0", R.layout.fragment_smart_shopping_tutorial_second);
        layoutFiles.put("layout/fragment_smart_shopping_tutorial_second_0", R.layout.fragment_smart_shopping_tutorial_second);
        layoutFiles.put("layout-w360dp/fragment_smart_shopping_tutorial_second_0", R.layout.fragment_smart_shopping_tutorial_second);
        layoutFiles.put("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_second_0", R.layout.fragment_smart_shopping_tutorial_second);
        layoutFiles.put("layout-w360dp-h720dp/fragment_smart_shopping_tutorial_second_0", R.layout.fragment_smart_shopping_tutorial_second);
        layoutFiles.put("layout-w360dp-h720dp/fragment_smart_shopping_tutorial_third_0", R.layout.fragment_smart_shopping_tutorial_third);
        layoutFiles.put("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_third_0", R.layout.fragment_smart_shopping_tutorial_third);
        layoutFiles.put("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_third_0", R.layout.fragment_smart_shopping_tutorial_third);
        layoutFiles.put("layout/fragment_smart_shopping_tutorial_third_0", R.layout.fragment_smart_shopping_tutorial_third);
        layoutFiles.put("layout-w360dp/fragment_smart_shopping_tutorial_third_0", R.layout.fragment_smart_shopping_tutorial_third);
        layoutFiles.put("layout/fragment_splash_0", R.layout.fragment_splash);
        layoutFiles.put("layout/fragment_start_up_card_register_0", R.layout.fragment_start_up_card_register);
        layoutFiles.put("layout/fragment_start_up_login_0", R.layout.fragment_start_up_login);
        layoutFiles.put("layout/fragment_start_up_my_shop_register_0", R.layout.fragment_start_up_my_shop_register);
        layoutFiles.put("layout/fragment_t_login_cooperation_0", R.layout.fragment_t_login_cooperation);
        layoutFiles.put("layout/fragment_t_point_cooperation_0", R.layout.fragment_t_point_cooperation);
        layoutFiles.put("layout/fragment_temporary_membership_description_0", R.layout.fragment_temporary_membership_description);
        layoutFiles.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
        layoutFiles.put("layout/fragment_tutorial_coin_0", R.layout.fragment_tutorial_coin);
        layoutFiles.put("layout/fragment_tutorial_coupon_0", R.layout.fragment_tutorial_coupon);
        layoutFiles.put("layout/fragment_tutorial_point_0", R.layout.fragment_tutorial_point);
        layoutFiles.put("layout/fragment_tutorial_shop_0", R.layout.fragment_tutorial_shop);
        layoutFiles.put("layout/fragment_tutorial_terms_0", R.layout.fragment_tutorial_terms);
        layoutFiles.put("layout/fragment_update_request_status_0", R.layout.fragment_update_request_status);
        layoutFiles.put("layout/fragment_weather_region_0", R.layout.fragment_weather_region);
        layoutFiles.put("layout/fragment_weather_region_detail_0", R.layout.fragment_weather_region_detail);
        layoutFiles.put("layout/fragment_weather_top_0", R.layout.fragment_weather_top);
        // The item_ layouts are in the default folder only, except the item_smart_shopping_cart
        // group below.
        layoutFiles.put("layout/item_article_0", R.layout.item_article);
        layoutFiles.put("layout/item_browser_bottombar_0", R.layout.item_browser_bottombar);
        layoutFiles.put("layout/item_campaign_list_header_0", R.layout.item_campaign_list_header);
        layoutFiles.put("layout/item_coin_history_0", R.layout.item_coin_history);
        layoutFiles.put("layout/item_coin_history_header_0", R.layout.item_coin_history_header);
        layoutFiles.put("layout/item_coupon_0", R.layout.item_coupon);
        layoutFiles.put("layout/item_footer_88_0", R.layout.item_footer_88);
        layoutFiles.put("layout/item_home_article_0", R.layout.item_home_article);
        layoutFiles.put("layout/item_home_article_type2_0", R.layout.item_home_article_type2);
        layoutFiles.put("layout/item_home_article_type3_0", R.layout.item_home_article_type3);
        layoutFiles.put("layout/item_home_category_pager_tab_0", R.layout.item_home_category_pager_tab);
        layoutFiles.put("layout/item_home_tile_0", R.layout.item_home_tile);
        layoutFiles.put("layout/item_information_campaign_0", R.layout.item_information_campaign);
        layoutFiles.put("layout/item_information_info_0", R.layout.item_information_info);
        layoutFiles.put("layout/item_information_news_0", R.layout.item_information_news);
        // item_list_0 already ends in _0, so its key ends in _0_0; recovering a name from a key
        // must strip only the last _0.
        layoutFiles.put("layout/item_list_0_0", R.layout.item_list_0);
        // The numbers in item_list_12, item_list_16 and the footer names are part of the layout
        // names; the map does not read them as values.
        layoutFiles.put("layout/item_list_12_0", R.layout.item_list_12);
        layoutFiles.put("layout/item_list_16_0", R.layout.item_list_16);
        layoutFiles.put("layout/item_list_footer_16_0", R.layout.item_list_footer_16);
        layoutFiles.put("layout/item_list_footer_24_0", R.layout.item_list_footer_24);
        layoutFiles.put("layout/item_list_footer_88_0", R.layout.item_list_footer_88);
        layoutFiles.put("layout/item_menu_footer_content_0", R.layout.item_menu_footer_content);
        layoutFiles.put("layout/item_mypage_coin_0", R.layout.item_mypage_coin);
        layoutFiles.put("layout/item_mypage_header_0", R.layout.item_mypage_header);
        layoutFiles.put("layout/item_mypage_limited_point_0", R.layout.item_mypage_limited_point);
        layoutFiles.put("layout/item_mypage_myshop_0", R.layout.item_mypage_myshop);
        layoutFiles.put("layout/item_mypage_point_0", R.layout.item_mypage_point);
        layoutFiles.put("layout/item_mypage_type1_0", R.layout.item_mypage_type1);
        layoutFiles.put("layout/item_mypage_type2_0", R.layout.item_mypage_type2);
        layoutFiles.put("layout/item_mypage_type3_0", R.layout.item_mypage_type3);
        layoutFiles.put("layout/item_paragraph_0", R.layout.item_paragraph);
        layoutFiles.put("layout/item_point_history_0", R.layout.item_point_history);
        layoutFiles.put("layout/item_scan_history_0", R.layout.item_scan_history);
        layoutFiles.put("layout/item_service_header_0", R.layout.item_service_header);
        layoutFiles.put("layout/item_service_type1_0", R.layout.item_service_type1);
        layoutFiles.put("layout/item_service_type2_0", R.layout.item_service_type2);
        // The last five-key group. The ten groups hold 50 keys, and the other 116 are
        // default-folder keys, so there are 126 distinct ids in all.
        layoutFiles.put("layout-w400dp-h720dp/item_smart_shopping_cart_0", R.layout.item_smart_shopping_cart);
        layoutFiles.put("layout/item_smart_shopping_cart_0", R.layout.item_smart_shopping_cart);
        layoutFiles.put("layout-w360dp-h720dp/item_smart_shopping_cart_0", R.layout.item_smart_shopping_cart);
        layoutFiles.put("layout-w360dp/item_smart_shopping_cart_0", R.layout.item_smart_shopping_cart);
        layoutFiles.put("layout-w400dp-h840dp/item_smart_shopping_cart_0", R.layout.item_smart_shopping_cart);
        // item_smart_shopping_order and item_smart_shopping_order_history have only the default
        // folder.
        layoutFiles.put("layout/item_smart_shopping_order_0", R.layout.item_smart_shopping_order);
        layoutFiles.put("layout/item_smart_shopping_order_history_0", R.layout.item_smart_shopping_order_history);
        layoutFiles.put("layout/item_weather_region_0", R.layout.item_weather_region);
        layoutFiles.put("layout/item_weather_region_header_0", R.layout.item_weather_region_header);
        // The main layout, the toolbars and the custom views below are all default-folder only.
        layoutFiles.put("layout/layout_main_0", R.layout.layout_main);
        layoutFiles.put("layout/toolbar_main_0", R.layout.toolbar_main);
        layoutFiles.put("layout/toolbar_modal_0", R.layout.toolbar_modal);
        layoutFiles.put("layout/view_custom_bottom_navigation_0", R.layout.view_custom_bottom_navigation);
        layoutFiles.put("layout/view_home_weather_0", R.layout.view_home_weather);
        layoutFiles.put("layout/view_page_count_0", R.layout.view_page_count);
        layoutFiles.put("layout/view_weather_l_0", R.layout.view_weather_l);
        layoutFiles.put("layout/view_weather_m_0", R.layout.view_weather_m);
        // A new layout needs one key per folder it exists in; growing past 192 entries makes the
        // map resize once, with no change in lookups.
        layoutFiles.put("layout/view_weather_s_0", R.layout.view_weather_s);
    }
}
