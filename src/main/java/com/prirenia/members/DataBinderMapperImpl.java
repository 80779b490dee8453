/*
 * Turns an inflated layout's root view into its generated binding object. A static table gives
 * each layout resource id a dense local number from 1 to 130. getDataBinder looks the id up,
 * demands a tag on the root view, then picks a switch by block of fifty: 1 to 50 inline, 51 to 100
 * through getBindingForLayoutRange, and 101 to 130 inline again. Each case compares the view tag
 * with the exact expected folder and file string, then either constructs a binding or throws
 * IllegalArgumentException. getLayoutId runs the other way, from a tag string to a layout id, and
 * collectDependencies names one library mapper to consult as well.
 */
package com.prirenia.members;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountInfoBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.ArrowButtonsBinding;
import app.databinding.BarcodeScreenBinding;
import app.databinding.BrowserScreenBinding;
import app.databinding.CampaignItemBinding;
import app.databinding.CampaignListHeaderBinding;
import app.databinding.CartBinding;
import app.databinding.CartBinding2;
import app.databinding.CartItemBinding;
import app.databinding.CartItemBinding2;
import app.databinding.CartItemBinding3;
import app.databinding.CartItemBinding5;
import app.databinding.CartItemSecondBinding;
import app.databinding.CartListBinding;
import app.databinding.CartListBinding2;
import app.databinding.CategoryItemBinding;
import app.databinding.CoinBalanceBinding;
import app.databinding.CoinBalanceBinding2;
import app.databinding.CoinBinding;
import app.databinding.CoinExchangeBinding;
import app.databinding.CoinHistoryBinding;
import app.databinding.CoinHistoryItemBinding;
import app.databinding.CoinInfoBinding;
import app.databinding.CouponBinding2;
import app.databinding.CouponDetailBinding;
import app.databinding.CouponDetailBinding2;
import app.databinding.CouponDialogBinding;
import app.databinding.CouponListBinding;
import app.databinding.DateTextBinding;
import app.databinding.DetailButtonBinding;
import app.databinding.DialogFrameBinding;
import app.databinding.ExchangeCoinBinding;
import app.databinding.HeaderButtonsBinding;
import app.databinding.HomeBinding;
import app.databinding.HomeCarouselBinding;
import app.databinding.HomeListBinding;
import app.databinding.ImageBinding;
import app.databinding.ImageButtonBinding;
import app.databinding.ImageButtonBinding2;
import app.databinding.ImageGridBinding;
import app.databinding.InfoBinding;
import app.databinding.InformationItemBinding;
import app.databinding.InformationPopupBinding;
import app.databinding.InputDialogBinding;
import app.databinding.ItemBinding2;
import app.databinding.ItemListBinding;
import app.databinding.ItemSummaryBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.ListFooterBinding;
import app.databinding.ListFooterBinding2;
import app.databinding.ListRefreshBinding;
import app.databinding.LoginModalBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.MainTabBinding;
import app.databinding.MemberCardBinding;
import app.databinding.MemberCardBinding2;
import app.databinding.MemberMenuBinding;
import app.databinding.NewsItemBinding;
import app.databinding.NfcScanBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.OrderHistoryBinding;
import app.databinding.OrderHistoryListBinding;
import app.databinding.OrderListAltBinding;
import app.databinding.OrderListBinding;
import app.databinding.OrderListBinding2;
import app.databinding.PageBinding;
import app.databinding.PagedListFooterBinding;
import app.databinding.PagerIndicatorBinding;
import app.databinding.PagerTabBinding;
import app.databinding.PagerTabBinding2;
import app.databinding.ParagraphBinding;
import app.databinding.PointHistoryBinding;
import app.databinding.PointSummaryBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.ProgressModalBinding;
import app.databinding.PullRefreshBinding3;
import app.databinding.PullRefreshListBinding;
import app.databinding.PullRefreshListBinding3;
import app.databinding.PullRefreshBinding4;
import app.databinding.PullRefreshListBinding4;
import app.databinding.RefreshListBinding;
import app.databinding.RegisterCardsBinding;
import app.databinding.ScanItemBinding;
import app.databinding.ScanItemListBinding;
import app.databinding.ScanListBinding;
import app.databinding.ScrollButtonBinding;
import app.databinding.SelectAreaBinding;
import app.databinding.SelectAreaSecondBinding;
import app.databinding.SelectTitleBinding;
import app.databinding.SelectTitleBinding2;
import app.databinding.ServiceItemBinding;
import app.databinding.ServiceItemBinding2;
import app.databinding.ServiceMaintenanceBinding;
import app.databinding.SettingsLoginBinding;
import app.databinding.ShopDetailBinding;
import app.databinding.ShopDetailBinding2;
import app.databinding.ShopDetailBinding3;
import app.databinding.ShopDetailBinding4;
import app.databinding.ShopDetailBinding5;
import app.databinding.ShopRegisterBinding;
import app.databinding.SlideshowTutorialBinding;
import app.databinding.SmartCartItemBinding;
import app.databinding.SmartShoppingCartItemBinding;
import app.databinding.SmartShoppingCartItemBinding2;
import app.databinding.SmartShoppingCartItemBinding3;
import app.databinding.SmartShoppingOrderHistoryItemBinding;
import app.databinding.SmartShoppingTutorialBinding;
import app.databinding.SmartShoppingTutorialBinding2;
import app.databinding.SmartShoppingTutorialBinding3;
import app.databinding.SsTutorialBinding;
import app.databinding.SsTutorialBinding2;
import app.databinding.StickyListFooterBinding;
import app.databinding.SummaryBinding;
import app.databinding.SummaryBinding2;
import app.databinding.TabBinding;
import app.databinding.TabMenuBinding;
import app.databinding.TabPagerBinding3;
import app.databinding.TermsAgreementBinding;
import app.databinding.TermsWebViewBinding;
import app.databinding.TermsWebViewBinding2;
import app.databinding.TextBinding2;
import app.databinding.TextImageBinding;
import app.databinding.TileOverlayBinding;
import app.databinding.TitleDetailBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ToolbarWebViewBinding;
import app.databinding.TopContentsBinding;
import app.databinding.TutorialBinding;
import app.databinding.TutorialBinding2;
import app.databinding.TutorialBinding3;
import app.databinding.TutorialBinding4;
import app.databinding.TutorialBinding5;
import app.databinding.TutorialBinding6;
import app.databinding.TutorialSlideAltBinding;
import app.databinding.TutorialSlideBinding;
import app.databinding.VersionBinding;
import app.databinding.ViewPagerBinding2;
import app.databinding.ViewPagerBinding3;
import app.databinding.WalkThroughButtonBinding;
import app.databinding.WeatherBinding;
import app.databinding.WeatherWidgetBinding;
import app.databinding.WebViewBinding3;
import app.databinding.WebViewBinding4;
import app.databinding.WebViewBinding5;
import app.databinding.WebViewBinding6;
import app.databinding.WebViewBinding7;
import app.databinding.WebViewFragmentBinding;
import app.databinding.WebViewFrameBinding;

import java.util.ArrayList;
import java.util.List;

import app.api.LayoutFileMap;

import util.Strings;

/**
 * Holds no instance state of its own. Every lookup reads the static table and the tag of the view
 * passed in, so separate instances of this mapper answer the same way for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local numbers used as case labels below. The
   * capacity of 130 equals the number of entries the static block puts. SparseIntArray grows if
   * more are added, and its get returns 0 for an absent key, which the lookups treat as a layout
   * this mapper does not handle. Being public and static, the table is shared by all instances and
   * readable from other classes.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(130);

  static {
    // Numbers run from 1 upward in strict order, with no gaps or repeats, following the
    // alphabetical order of the layout names. The block arithmetic in getDataBinder depends on
    // this: number n is served by the switch for block (n - 1) / 50. Adding a layout therefore
    // means giving it a new number here and adding a case to the switch for that block; otherwise
    // the lookup returns null. Putting the same layout id twice would keep only the later number.
    layoutIdMap.put(R.layout.activity_main, 1);
    layoutIdMap.put(R.layout.activity_modal, 2);
    layoutIdMap.put(R.layout.dialog_acquire_coins, 3);
    layoutIdMap.put(R.layout.dialog_barcode_reader, 4);
    layoutIdMap.put(R.layout.dialog_initial_login_coupon, 5);
    layoutIdMap.put(R.layout.fragment_about_2factor_auth, 6);
    layoutIdMap.put(R.layout.fragment_about_2factor_code, 7);
    layoutIdMap.put(R.layout.fragment_about_barcode, 8);
    layoutIdMap.put(R.layout.fragment_about_nfc, 9);
    layoutIdMap.put(R.layout.fragment_article_list, 10);
    layoutIdMap.put(R.layout.fragment_article_list_top, 11);
    layoutIdMap.put(R.layout.fragment_barcode_reader, 12);
    layoutIdMap.put(R.layout.fragment_browser_screen, 13);
    layoutIdMap.put(R.layout.fragment_coin_detail, 14);
    layoutIdMap.put(R.layout.fragment_coin_exchange_description, 15);
    layoutIdMap.put(R.layout.fragment_coin_exchange_form, 16);
    layoutIdMap.put(R.layout.fragment_coin_exchange_result, 17);
    layoutIdMap.put(R.layout.fragment_coin_history, 18);
    layoutIdMap.put(R.layout.fragment_confirmation_code_input, 19);
    layoutIdMap.put(R.layout.fragment_confirmation_code_request, 20);
    layoutIdMap.put(R.layout.fragment_coupon_detail, 21);
    layoutIdMap.put(R.layout.fragment_coupon_list, 22);
    layoutIdMap.put(R.layout.fragment_coupon_main, 23);
    layoutIdMap.put(R.layout.fragment_home_article_list, 24);
    layoutIdMap.put(R.layout.fragment_home_carousel, 25);
    layoutIdMap.put(R.layout.fragment_home_main, 26);
    layoutIdMap.put(R.layout.fragment_information_campaign_list, 27);
    layoutIdMap.put(R.layout.fragment_information_info_list, 28);
    layoutIdMap.put(R.layout.fragment_information_news_list, 29);
    layoutIdMap.put(R.layout.fragment_information_top_list, 30);
    layoutIdMap.put(R.layout.fragment_maintenance_status, 31);
    layoutIdMap.put(R.layout.fragment_member_card, 32);
    layoutIdMap.put(R.layout.fragment_mypage_license, 33);
    layoutIdMap.put(R.layout.fragment_mypage_main, 34);
    layoutIdMap.put(R.layout.fragment_mypage_my_shop_region, 35);
    layoutIdMap.put(R.layout.fragment_mypage_my_shop_shop, 36);
    layoutIdMap.put(R.layout.fragment_mypage_repair, 37);
    layoutIdMap.put(R.layout.fragment_mypage_repair_detail, 38);
    layoutIdMap.put(R.layout.fragment_mypage_security, 39);
    layoutIdMap.put(R.layout.fragment_mypage_security_detail, 40);
    layoutIdMap.put(R.layout.fragment_mypage_service_charge, 41);
    layoutIdMap.put(R.layout.fragment_mypage_setting, 42);
    layoutIdMap.put(R.layout.fragment_mypage_terms, 43);
    layoutIdMap.put(R.layout.fragment_new_member_card, 44);
    layoutIdMap.put(R.layout.fragment_news_notification, 45);
    layoutIdMap.put(R.layout.fragment_news_notification_top, 46);
    layoutIdMap.put(R.layout.fragment_point_detail, 47);
    layoutIdMap.put(R.layout.fragment_scan_history, 48);
    layoutIdMap.put(R.layout.fragment_scan_nfc, 49);
    layoutIdMap.put(R.layout.fragment_select_user_registration_type, 50);
    layoutIdMap.put(R.layout.fragment_service_main, 51);
    layoutIdMap.put(R.layout.fragment_shop_main, 52);
    layoutIdMap.put(R.layout.fragment_sign_up_browser_screen, 53);
    layoutIdMap.put(R.layout.fragment_smart_shopping_cart, 54);
    layoutIdMap.put(R.layout.fragment_smart_shopping_order_detail, 55);
    layoutIdMap.put(R.layout.fragment_smart_shopping_order_history, 56);
    layoutIdMap.put(R.layout.fragment_smart_shopping_product_detail, 57);
    layoutIdMap.put(R.layout.fragment_smart_shopping_product_scan, 58);
    layoutIdMap.put(R.layout.fragment_smart_shopping_shop_detail, 59);
    layoutIdMap.put(R.layout.fragment_smart_shopping_tutorial, 60);
    layoutIdMap.put(R.layout.fragment_smart_shopping_tutorial_first, 61);
    layoutIdMap.put(R.layout.fragment_smart_shopping_tutorial_second, 62);
    layoutIdMap.put(R.layout.fragment_smart_shopping_tutorial_third, 63);
    layoutIdMap.put(R.layout.fragment_splash, 64);
    layoutIdMap.put(R.layout.fragment_start_up_card_register, 65);
    layoutIdMap.put(R.layout.fragment_start_up_login, 66);
    layoutIdMap.put(R.layout.fragment_start_up_my_shop_register, 67);
    layoutIdMap.put(R.layout.fragment_t_login_cooperation, 68);
    layoutIdMap.put(R.layout.fragment_t_point_cooperation, 69);
    layoutIdMap.put(R.layout.fragment_temporary_membership_description, 70);
    layoutIdMap.put(R.layout.fragment_tutorial, 71);
    layoutIdMap.put(R.layout.fragment_tutorial_coin, 72);
    layoutIdMap.put(R.layout.fragment_tutorial_coupon, 73);
    layoutIdMap.put(R.layout.fragment_tutorial_point, 74);
    layoutIdMap.put(R.layout.fragment_tutorial_shop, 75);
    layoutIdMap.put(R.layout.fragment_tutorial_terms, 76);
    layoutIdMap.put(R.layout.fragment_update_request_status, 77);
    layoutIdMap.put(R.layout.fragment_weather_region, 78);
    layoutIdMap.put(R.layout.fragment_weather_region_detail, 79);
    layoutIdMap.put(R.layout.fragment_weather_top, 80);
    // Item layouts start at 81. item_article through item_list_footer_24 fall in the second block,
    // and the remaining item layouts fall in the third, together with the layout_, toolbar_ and
    // view_ entries.
    layoutIdMap.put(R.layout.item_article, 81);
    layoutIdMap.put(R.layout.item_browser_bottombar, 82);
    layoutIdMap.put(R.layout.item_campaign_list_header, 83);
    layoutIdMap.put(R.layout.item_coin_history, 84);
    layoutIdMap.put(R.layout.item_coin_history_header, 85);
    layoutIdMap.put(R.layout.item_coupon, 86);
    // item_footer_88 (87) and item_list_footer_88 (101) are separate layouts with separate
    // numbers. Both resolve to PullRefreshBinding4, but with different first arguments, 4 and 10.
    layoutIdMap.put(R.layout.item_footer_88, 87);
    layoutIdMap.put(R.layout.item_home_article, 88);
    layoutIdMap.put(R.layout.item_home_article_type2, 89);
    layoutIdMap.put(R.layout.item_home_article_type3, 90);
    layoutIdMap.put(R.layout.item_home_category_pager_tab, 91);
    layoutIdMap.put(R.layout.item_home_tile, 92);
    layoutIdMap.put(R.layout.item_information_campaign, 93);
    layoutIdMap.put(R.layout.item_information_info, 94);
    layoutIdMap.put(R.layout.item_information_news, 95);
    layoutIdMap.put(R.layout.item_list_0, 96);
    layoutIdMap.put(R.layout.item_list_12, 97);
    layoutIdMap.put(R.layout.item_list_16, 98);
    layoutIdMap.put(R.layout.item_list_footer_16, 99);
    layoutIdMap.put(R.layout.item_list_footer_24, 100);
    layoutIdMap.put(R.layout.item_list_footer_88, 101);
    layoutIdMap.put(R.layout.item_menu_footer_content, 102);
    layoutIdMap.put(R.layout.item_mypage_coin, 103);
    layoutIdMap.put(R.layout.item_mypage_header, 104);
    layoutIdMap.put(R.layout.item_mypage_limited_point, 105);
    layoutIdMap.put(R.layout.item_mypage_myshop, 106);
    layoutIdMap.put(R.layout.item_mypage_point, 107);
    layoutIdMap.put(R.layout.item_mypage_type1, 108);
    layoutIdMap.put(R.layout.item_mypage_type2, 109);
    layoutIdMap.put(R.layout.item_mypage_type3, 110);
    layoutIdMap.put(R.layout.item_paragraph, 111);
    layoutIdMap.put(R.layout.item_point_history, 112);
    layoutIdMap.put(R.layout.item_scan_history, 113);
    layoutIdMap.put(R.layout.item_service_header, 114);
    layoutIdMap.put(R.layout.item_service_type1, 115);
    layoutIdMap.put(R.layout.item_service_type2, 116);
    layoutIdMap.put(R.layout.item_smart_shopping_cart, 117);
    layoutIdMap.put(R.layout.item_smart_shopping_order, 118);
    layoutIdMap.put(R.layout.item_smart_shopping_order_history, 119);
    layoutIdMap.put(R.layout.item_weather_region, 120);
    layoutIdMap.put(R.layout.item_weather_region_header, 121);
    layoutIdMap.put(R.layout.layout_main, 122);
    layoutIdMap.put(R.layout.toolbar_main, 123);
    layoutIdMap.put(R.layout.toolbar_modal, 124);
    layoutIdMap.put(R.layout.view_custom_bottom_navigation, 125);
    layoutIdMap.put(R.layout.view_home_weather, 126);
    layoutIdMap.put(R.layout.view_page_count, 127);
    layoutIdMap.put(R.layout.view_weather_l, 128);
    layoutIdMap.put(R.layout.view_weather_m, 129);
    // This entry brings the count to 130, the initial capacity given above. The third block's
    // switch has cases only up to 130, so a number from 131 to 150 added here would still be
    // routed to that block, hit its default and yield null.
    layoutIdMap.put(R.layout.view_weather_s, 130);
  }

  // Creates the binding for localized layout ids 51 to 100.
  public static ViewDataBinding getBindingForLayoutRange(int localizedLayoutId, View view, Object tag) {
    // Public and static, so it can be reached without getDataBinder's checks. A null tag is not
    // rejected up front here; it fails every equals comparison and ends in
    // IllegalArgumentException for any id from 51 to 100. An id outside that range, including 0 or
    // a negative value, hits default and returns null without looking at the tag or the view.
    // Otherwise the view goes straight to the chosen binding constructor.
    switch (localizedLayoutId) {
      // A single-folder case accepts exactly one tag: the folder "layout", then the file name and
      // the suffix "_0". Anything else throws before a binding is built, including a tag from a
      // qualified folder or a tag that is not a String, because equals is called on the constant.
      case 51:
        {
          if (!"layout/fragment_service_main_0".equals(tag)) {
            // The message is built by passing the received tag, whatever its type, to
            // Strings.prefixed along with fixed text naming the layout that was expected. Every
            // failing case in this class builds its message this way.
            String message = Strings.prefixed(tag, "The tag for fragment_service_main is invalid. Received: ");
            // Nothing in this class catches the exception, so it propagates out of getDataBinder
            // unchanged to whoever asked for the binding.
            throw new IllegalArgumentException(message);
          }
          // fragment_service_main resolves to StickyListFooterBinding. Throughout this class,
          // binding class names do not follow layout names, so find a layout's class in these
          // switches rather than deriving it from the name.
          return new StickyListFooterBinding(view);
        }
      case 52:
        {
          if (!"layout/fragment_shop_main_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_shop_main is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new WebViewBinding6(view);
        }
      case 53:
        {
          if (!"layout/fragment_sign_up_browser_screen_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_sign_up_browser_screen is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new WebViewBinding7(view);
        }
      // fragment_smart_shopping_cart exists in five resource folders, and the tag names the folder
      // that was inflated. On a screen at least 400dp wide and 720dp high, the tag begins
      // "layout-w400dp-h720dp/" and this case returns CartListBinding2. On a device matching no
      // qualifier, the tag starts with plain "layout/" and falls through the four checks to
      // CartBinding. Each check is an exact string match, so the order of the checks does not
      // change the result.
      case 54:
        if ("layout-w360dp/fragment_smart_shopping_cart_0".equals(tag)) {
          return new CartBinding2(view);
        }
        if ("layout-w360dp-h720dp/fragment_smart_shopping_cart_0".equals(tag)) {
          return new CartListBinding(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_cart_0".equals(tag)) {
          return new CartListBinding2(view);
        }
        // Both tall w400dp folders give CartListBinding2, so the h720dp and h840dp variants share
        // one class. The two w360dp folders get separate classes, CartBinding2 and
        // CartListBinding.
        if ("layout-w400dp-h840dp/fragment_smart_shopping_cart_0".equals(tag)) {
          return new CartListBinding2(view);
        }
        // The unqualified folder is tested last and negated. A tag matching none of the five
        // strings, such as one from a folder not listed here, throws rather than returning any
        // binding.
        if (!"layout/fragment_smart_shopping_cart_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_cart is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CartBinding(view);
      // Same five folders as the cart case, but each gets its own class here. The checks run in a
      // different order from the cart case, which has no effect on the result because the five
      // strings are mutually exclusive.
      case 55:
        if ("layout-w400dp-h840dp/fragment_smart_shopping_order_detail_0".equals(tag)) {
          return new OrderListBinding2(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_order_detail_0".equals(tag)) {
          return new OrderListAltBinding(view);
        }
        if ("layout-w360dp/fragment_smart_shopping_order_detail_0".equals(tag)) {
          return new OrderHistoryBinding(view);
        }
        if ("layout-w360dp-h720dp/fragment_smart_shopping_order_detail_0".equals(tag)) {
          return new OrderListBinding(view);
        }
        if (!"layout/fragment_smart_shopping_order_detail_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_order_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Reached only for the exact unqualified tag. Every qualified tag has already returned
        // above, and any other tag has thrown.
        return new OrderDetailBinding(view);
      case 56:
        {
          if (!"layout/fragment_smart_shopping_order_history_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_order_history is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new OrderHistoryListBinding(view);
        }
      // Here the unqualified folder is checked among the others, and the w400dp-h840dp folder is
      // left for the final, throwing check. Either way, a tag outside the five listed strings
      // throws.
      case 57:
        if ("layout-w360dp/fragment_smart_shopping_product_detail_0".equals(tag)) {
          return new CartItemBinding5(view);
        }
        if ("layout-w360dp-h720dp/fragment_smart_shopping_product_detail_0".equals(tag)) {
          return new CartItemBinding3(view);
        }
        if ("layout/fragment_smart_shopping_product_detail_0".equals(tag)) {
          return new ProductDetailBinding(view);
        }
        // Both w400dp folders build CartItemSecondBinding: the h720dp one here and the h840dp one
        // after the last check. The other three folders each get a different class.
        if ("layout-w400dp-h720dp/fragment_smart_shopping_product_detail_0".equals(tag)) {
          return new CartItemSecondBinding(view);
        }
        if (!"layout-w400dp-h840dp/fragment_smart_shopping_product_detail_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_product_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CartItemSecondBinding(view);
      // Five folders again. w400dp-h720dp and w400dp-h840dp both give SelectAreaSecondBinding,
      // w360dp-h720dp gives SelectAreaBinding, w360dp gives SelectTitleBinding2, and the plain
      // folder gives SelectTitleBinding.
      case 58:
        if ("layout-w400dp-h720dp/fragment_smart_shopping_product_scan_0".equals(tag)) {
          return new SelectAreaSecondBinding(view);
        }
        if ("layout/fragment_smart_shopping_product_scan_0".equals(tag)) {
          return new SelectTitleBinding(view);
        }
        if ("layout-w360dp-h720dp/fragment_smart_shopping_product_scan_0".equals(tag)) {
          return new SelectAreaBinding(view);
        }
        if ("layout-w360dp/fragment_smart_shopping_product_scan_0".equals(tag)) {
          return new SelectTitleBinding2(view);
        }
        if (!"layout-w400dp-h840dp/fragment_smart_shopping_product_scan_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_product_scan is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SelectAreaSecondBinding(view);
      // Unlike the cart, product detail and scan cases, the shop detail layout maps all five of
      // its folders to different classes, ShopDetailBinding through ShopDetailBinding5. The
      // w400dp-h840dp folder is the one tested by the final negated check.
      case 59:
        if ("layout-w360dp-h720dp/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          return new ShopDetailBinding3(view);
        }
        if ("layout-w360dp/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          return new ShopDetailBinding2(view);
        }
        if ("layout/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          return new ShopDetailBinding(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          return new ShopDetailBinding4(view);
        }
        if (!"layout-w400dp-h840dp/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_shop_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ShopDetailBinding5(view);
      // Only the plain folder is accepted for fragment_smart_shopping_tutorial. Its first, second
      // and third page layouts that follow each accept five folders.
      case 60:
        {
          if (!"layout/fragment_smart_shopping_tutorial_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new ViewPagerBinding2(view);
        }
      case 61:
        {
          // All five folder variants of this layout bind the same views. Only the binding class
          // differs, chosen by the folder part of the tag.
          if ("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            return new SsTutorialBinding(view);
          }
          if ("layout/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            return new SmartShoppingTutorialBinding2(view);
          }
          if ("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            return new TutorialSlideAltBinding(view);
          }
          if ("layout-w360dp/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            return new SlideshowTutorialBinding(view);
          }
          // w360dp-h720dp is the folder left for the final check. It gives TutorialSlideBinding,
          // so the five folders of the first page yield five different classes.
          if (!"layout-w360dp-h720dp/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_tutorial_first is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new TutorialSlideBinding(view);
        }
      // The second tutorial page also maps five folders to five distinct classes. w360dp-h720dp is
      // handled by the negated check at the end, so any unlisted tag throws there.
      case 62:
        {
          if ("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            return new SsTutorialBinding2(view);
          }
          if ("layout/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            return new TutorialBinding6(view);
          }
          if ("layout-w360dp/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            return new TutorialBinding4(view);
          }
          if ("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            return new SmartShoppingTutorialBinding3(view);
          }
          if (!"layout-w360dp-h720dp/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            String message = Strings.prefixed(tag,
                "The tag for fragment_smart_shopping_tutorial_second is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new TutorialBinding5(view);
        }
      // The third page maps five folders to four classes. Both w400dp folders give
      // TutorialBinding3, the plain folder gives SmartShoppingTutorialBinding, and w360dp, tested
      // last, gives TutorialBinding.
      case 63:
        if ("layout-w360dp-h720dp/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          return new TutorialBinding2(view);
        }
        if ("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          return new TutorialBinding3(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          return new TutorialBinding3(view);
        }
        if ("layout/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          return new SmartShoppingTutorialBinding(view);
        }
        if (!"layout-w360dp/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_tutorial_third is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TutorialBinding(view);
      // Cases with and without braces behave the same; the braces only give the local message
      // variable its own scope. Every path in this switch returns or throws, so no case falls
      // through to the next label.
      case 64:
        {
          if (!"layout/fragment_splash_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_splash is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new VersionBinding(view);
        }
      case 65:
        if (!"layout/fragment_start_up_card_register_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_start_up_card_register is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new HeaderButtonsBinding(view);
      case 66:
        if (!"layout/fragment_start_up_login_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_start_up_login is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new LoginModalBinding(view);
      case 67:
        if (!"layout/fragment_start_up_my_shop_register_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_start_up_my_shop_register is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ShopRegisterBinding(view);
      case 68:
        {
          if (!"layout/fragment_t_login_cooperation_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_t_login_cooperation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new WebViewBinding5(view);
        }
      case 69:
        {
          if (!"layout/fragment_t_point_cooperation_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_t_point_cooperation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new TermsAgreementBinding(view);
        }
      case 70:
        if (!"layout/fragment_temporary_membership_description_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_temporary_membership_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ActionButtonsBinding(view);
      case 71:
        {
          if (!"layout/fragment_tutorial_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new ViewPagerBinding3(view);
        }
      // The tutorial layouts numbered 71 to 76 each accept only the plain folder, unlike the smart
      // shopping tutorial pages 61 to 63, which accept five.
      case 72:
        {
          if (!"layout/fragment_tutorial_coin_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_coin is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new ImageBinding(view);
        }
      case 73:
        {
          if (!"layout/fragment_tutorial_coupon_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_coupon is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new ImageButtonBinding(view);
        }
      case 74:
        {
          if (!"layout/fragment_tutorial_point_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_point is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new ImageButtonBinding2(view);
        }
      case 75:
        {
          if (!"layout/fragment_tutorial_shop_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_shop is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new WalkThroughButtonBinding(view);
        }
      case 76:
        {
          if (!"layout/fragment_tutorial_terms_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_terms is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new TermsWebViewBinding2(view);
        }
      case 77:
        if (!"layout/fragment_update_request_status_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_update_request_status is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemTitleBinding(view);
      case 78:
        if (!"layout/fragment_weather_region_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_weather_region is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ListFooterBinding(view);
      case 79:
        {
          if (!"layout/fragment_weather_region_detail_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_weather_region_detail is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new PagedListFooterBinding(view);
        }
      case 80:
        {
          if (!"layout/fragment_weather_top_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_weather_top is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new WeatherBinding(view);
        }
      case 81:
        if (!"layout/item_article_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_article is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TopContentsBinding(view);
      case 82:
        if (!"layout/item_browser_bottombar_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_browser_bottombar is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ArrowButtonsBinding(view);
      case 83:
        if (!"layout/item_campaign_list_header_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_campaign_list_header is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CampaignListHeaderBinding(view);
      case 84:
        if (!"layout/item_coin_history_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_coin_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CoinHistoryItemBinding(view);
      case 85:
        {
          if (!"layout/item_coin_history_header_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_coin_history_header is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new DateTextBinding(view);
        }
      case 86:
        if (!"layout/item_coupon_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_coupon is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CouponBinding2(view);
      case 87:
        // A tag taken from item_list_footer_88 does not satisfy this check even though the names
        // end alike. That layout is number 101 and is handled by the third block.
        if (!"layout/item_footer_88_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_footer_88 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // PullRefreshBinding4 serves several layouts that have no dedicated binding class. This one
        // passes 4. The other shared layouts pass other values from 0 to 11, each tied to its own
        // layout.
        return new PullRefreshBinding4(4, view);
      case 88:
        {
          if (!"layout/item_home_article_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_article is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new InfoBinding(view);
        }
      case 89:
        {
          if (!"layout/item_home_article_type2_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_article_type2 is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new ScanItemBinding(view);
        }
      // item_home_article_type2 and item_home_article_type3 both build ScanItemBinding. The two
      // cases differ only in the tag they require, so a type2 tag passed with the type3 layout id
      // still throws.
      case 90:
        {
          if (!"layout/item_home_article_type3_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_article_type3 is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new ScanItemBinding(view);
        }
      case 91:
        {
          if (!"layout/item_home_category_pager_tab_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_category_pager_tab is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new TabBinding(view);
        }
      case 92:
        {
          if (!"layout/item_home_tile_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_tile is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          return new TileOverlayBinding(view);
        }
      case 93:
        if (!"layout/item_information_campaign_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_information_campaign is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CampaignItemBinding(view);
      case 94:
        if (!"layout/item_information_info_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_information_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new InformationItemBinding(view);
      case 95:
        if (!"layout/item_information_news_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_information_news is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new NewsItemBinding(view);
      // The file is named item_list_0, so its tag ends in "_0_0": the file name's own _0 followed
      // by the suffix that every tag here carries.
      case 96:
        if (!"layout/item_list_0_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_0 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Values 5 to 9 go to the five consecutive layouts item_list_0 through
        // item_list_footer_24. The value rises by one with each local number from 96 to 100, for
        // example 98 passes 7.
        return new PullRefreshBinding4(5, view);
      case 97:
        if (!"layout/item_list_12_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_12 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PullRefreshBinding4(6, view);
      case 98:
        if (!"layout/item_list_16_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_16 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PullRefreshBinding4(7, view);
      case 99:
        if (!"layout/item_list_footer_16_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_footer_16 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PullRefreshBinding4(8, view);
      // 100 is the last number this method handles: (100 - 1) / 50 is 1, while 101 gives 2 and is
      // served by the third block in getDataBinder.
      case 100:
        if (!"layout/item_list_footer_24_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_footer_24 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new PullRefreshBinding4(9, view);
      // getDataBinder only passes numbers from 51 to 100, and each of those has a case above. This
      // branch therefore serves direct calls with other ids, which get null.
      default:
        return null;
    }
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper from the data binding library. A mapper that merges dependencies can then consult that
   * library mapper for layouts and ids this class does not know.
   */
  @Override
  public final List collectDependencies() {
    // Capacity 1 matches the single dependency added below; adding more entries would only grow
    // the list.
    ArrayList list = new ArrayList<>(1);
    // Written fully qualified because this class has the same simple name, DataBinderMapperImpl.
    // An import of the library class would clash with the class being declared.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  // Creates the binding for a single root view of the given layout.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id not in the table, so 0 stands for a layout this
    // mapper does not handle. No real entry uses 0 because numbering starts at 1.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only the third block assigns result. The first block uses its own local, and the second
    // returns the helper's value directly.
    ViewDataBinding result = null;
    // For an unknown layout, neither the view nor its tag is examined, and the method falls to the
    // final return of null.
    if (localizedLayoutId > 0) {
      // The tag is read once here and the same object is used by every comparison below, including
      // inside getBindingForLayoutRange.
      Object tag = view.getTag();
      // A mapped layout with no tag fails here with a plain RuntimeException before any case runs.
      // The IllegalArgumentException branches below therefore only ever see a non-null tag whose
      // value is wrong.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Localized layout ids are handled in blocks of 50
      int range = (localizedLayoutId - 1) / 50;
      // Worked through: fragment_select_user_registration_type is 50, and (50 - 1) / 50 = 0, so
      // this block. fragment_service_main is 51, and 50 / 50 = 1, so the helper method.
      // item_list_footer_88 is 101, and 100 / 50 = 2, so the last block. Integer division keeps
      // each block exactly fifty numbers wide, and the highest number, 130, gives 129 / 50 = 2.
      if (range == 0) {
        ViewDataBinding binding;
        // Every case either throws or assigns binding and breaks. Default sets null, which a
        // number from 1 to 50 taken from the table cannot reach, because each such number has a
        // case.
        switch (localizedLayoutId) {
          case 1:
            // Every case checks the tag and calls the binding's constructor, which maps the views,
            // clears their binding tags and sets the root tag.
            if (!"layout/activity_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for activity_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // activity_main resolves to MainDrawerBinding, while layout_main (122) resolves to
            // MainActivityBinding. Check the switch rather than matching class names to layout
            // names.
            binding = new MainDrawerBinding(view);
            break;
          case 2:
            if (!"layout/activity_modal_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for activity_modal is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ProgressModalBinding(view);
            break;
          case 3:
            if (!"layout/dialog_acquire_coins_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for dialog_acquire_coins is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CoinBalanceBinding(view);
            break;
          case 4:
            if (!"layout/dialog_barcode_reader_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for dialog_barcode_reader is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new TitleDetailBinding(view);
            break;
          case 5:
            if (!"layout/dialog_initial_login_coupon_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for dialog_initial_login_coupon is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CouponDialogBinding(view);
            break;
          // The four about pages, numbers 6 to 9, each take a different web view class:
          // WebViewFragmentBinding, WebViewBinding3, WebViewBinding4 and WebViewFrameBinding.
          case 6:
            if (!"layout/fragment_about_2factor_auth_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_about_2factor_auth is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new WebViewFragmentBinding(view);
            break;
          case 7:
            if (!"layout/fragment_about_2factor_code_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_about_2factor_code is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new WebViewBinding3(view);
            break;
          case 8:
            if (!"layout/fragment_about_barcode_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_about_barcode is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new WebViewBinding4(view);
            break;
          case 9:
            if (!"layout/fragment_about_nfc_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_about_nfc is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new WebViewFrameBinding(view);
            break;
          case 10:
            if (!"layout/fragment_article_list_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_article_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // fragment_article_list uses PullRefreshListBinding4.
            // fragment_information_campaign_list (27) uses the unsuffixed PullRefreshListBinding
            // and fragment_mypage_main (34) uses PullRefreshListBinding3, so the suffixes separate
            // classes and are not an order.
            binding = new PullRefreshListBinding4(view);
            break;
          case 11:
            if (!"layout/fragment_article_list_top_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_article_list_top is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new PagerTabBinding2(view);
            break;
          case 12:
            if (!"layout/fragment_barcode_reader_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_barcode_reader is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new BarcodeScreenBinding(view);
            break;
          case 13:
            if (!"layout/fragment_browser_screen_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_browser_screen is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new BrowserScreenBinding(view);
            break;
          case 14:
            if (!"layout/fragment_coin_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coin_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CoinInfoBinding(view);
            break;
          case 15:
            if (!"layout/fragment_coin_exchange_description_0".equals(tag)) {
              String message = Strings.prefixed(tag,
                  "The tag for fragment_coin_exchange_description is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CoinExchangeBinding(view);
            break;
          case 16:
            if (!"layout/fragment_coin_exchange_form_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coin_exchange_form is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ExchangeCoinBinding(view);
            break;
          case 17:
            if (!"layout/fragment_coin_exchange_result_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coin_exchange_result is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DetailButtonBinding(view);
            break;
          case 18:
            if (!"layout/fragment_coin_history_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coin_history is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CoinHistoryBinding(view);
            break;
          case 19:
            if (!"layout/fragment_confirmation_code_input_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_confirmation_code_input is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new InputDialogBinding(view);
            break;
          case 20:
            if (!"layout/fragment_confirmation_code_request_0".equals(tag)) {
              String message = Strings.prefixed(tag,
                  "The tag for fragment_confirmation_code_request is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new AccountInfoBinding(view);
            break;
          case 21:
            if (!"layout/fragment_coupon_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coupon_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CouponDetailBinding(view);
            break;
          case 22:
            if (!"layout/fragment_coupon_list_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coupon_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new CouponListBinding(view);
            break;
          case 23:
            if (!"layout/fragment_coupon_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coupon_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new TabPagerBinding3(view);
            break;
          case 24:
            if (!"layout/fragment_home_article_list_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_home_article_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new HomeListBinding(view);
            break;
          case 25:
            if (!"layout/fragment_home_carousel_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_home_carousel is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new HomeCarouselBinding(view);
            break;
          case 26:
            if (!"layout/fragment_home_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_home_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new HomeBinding(view);
            break;
          case 27:
            if (!"layout/fragment_information_campaign_list_0".equals(tag)) {
              String message = Strings.prefixed(tag,
                  "The tag for fragment_information_campaign_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new PullRefreshListBinding(view);
            break;
          case 28:
            {
              if (!"layout/fragment_information_info_list_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for fragment_information_info_list is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
            binding = new RefreshListBinding(view);

              break;
            }
          case 29:
            {
              if (!"layout/fragment_information_news_list_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for fragment_information_news_list is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
            binding = new ListRefreshBinding(view);

              break;
            }
          case 30:
            if (!"layout/fragment_information_top_list_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_information_top_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // fragment_information_top_list takes PagerTabBinding, while fragment_article_list_top
            // (11) takes PagerTabBinding2.
            binding = new PagerTabBinding(view);
            break;
          case 31:
            if (!"layout/fragment_maintenance_status_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_maintenance_status is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ServiceMaintenanceBinding(view);
            break;
          case 32:
            if (!"layout/fragment_member_card_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_member_card is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // fragment_member_card gets MemberCardBinding2, while fragment_new_member_card (44)
            // gets the unsuffixed MemberCardBinding.
            binding = new MemberCardBinding2(view);
            break;
          case 33:
            if (!"layout/fragment_mypage_license_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_license is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ListFooterBinding2(view);
            break;
          case 34:
            if (!"layout/fragment_mypage_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new PullRefreshListBinding3(view);
            break;
          case 35:
            if (!"layout/fragment_mypage_my_shop_region_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_my_shop_region is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // fragment_mypage_my_shop_region uses PullRefreshBinding3, a separate class from the
            // shared PullRefreshBinding4 taken by the four mypage cases that follow.
            binding = new PullRefreshBinding3(view);
            break;
          case 36:
            if (!"layout/fragment_mypage_my_shop_shop_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_my_shop_shop is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ItemListBinding(view);
            break;
          case 37:
            if (!"layout/fragment_mypage_repair_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_repair is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // Four mypage layouts, repair, repair detail, security and security detail, share
            // PullRefreshBinding4 and pass 0 to 3 in localized id order.
            binding = new PullRefreshBinding4(0, view);
            break;
          case 38:
            if (!"layout/fragment_mypage_repair_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_repair_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new PullRefreshBinding4(1, view);
            break;
          case 39:
            if (!"layout/fragment_mypage_security_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_security is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new PullRefreshBinding4(2, view);
            break;
          case 40:
            if (!"layout/fragment_mypage_security_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_security_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new PullRefreshBinding4(3, view);
            break;
          case 41:
            if (!"layout/fragment_mypage_service_charge_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_service_charge is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ScrollButtonBinding(view);
            break;
          case 42:
            if (!"layout/fragment_mypage_setting_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_setting is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new SettingsLoginBinding(view);
            break;
          case 43:
            {
              if (!"layout/fragment_mypage_terms_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for fragment_mypage_terms is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
            binding = new TermsWebViewBinding(view);

              break;
            }
          case 44:
            if (!"layout/fragment_new_member_card_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_new_member_card is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new MemberCardBinding(view);
            break;
          case 45:
            if (!"layout/fragment_news_notification_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_news_notification is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new InformationPopupBinding(view);
            break;
          case 46:
            {
              if (!"layout/fragment_news_notification_top_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for fragment_news_notification_top is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
            binding = new PagerIndicatorBinding(view);

              break;
            }
          case 47:
            if (!"layout/fragment_point_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_point_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new PointHistoryBinding(view);
            break;
          case 48:
            {
              if (!"layout/fragment_scan_history_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for fragment_scan_history is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
            binding = new ScanListBinding(view);

              break;
            }
          case 49:
            {
              if (!"layout/fragment_scan_nfc_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for fragment_scan_nfc is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
            binding = new NfcScanBinding(view);

              break;
            }
          case 50:
            if (!"layout/fragment_select_user_registration_type_0".equals(tag)) {
              String message = Strings.prefixed(tag,
                  "The tag for fragment_select_user_registration_type is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new MemberMenuBinding(view);
            break;
          default:
            binding = null;
            break;
        }
        // Returned at once so that a first-block number never reaches the range 1 or range 2 tests
        // below.
        return binding;
      }
      // The tag handed on is already known to be non-null. The helper returns null for an id
      // outside 51 to 100, which cannot happen here because range 1 is exactly that interval.
      if (range == 1) {
        return getBindingForLayoutRange(localizedLayoutId, view, tag);
      }
      // Numbers 101 to 150 would land here, but the table stops at 130, so only 101 to 130 have
      // cases.
      if (range == 2) {
        // Cases in this switch write into result, declared before the tag check, and the single
        // return after the switch hands it back. Default leaves result null.
        switch (localizedLayoutId) {
          case 101:
            if (!"layout/item_list_footer_88_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_list_footer_88 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // item_list_footer_88 passes 10, continuing the run in which item_list_footer_16
            // passed 8 and item_list_footer_24 passed 9 in the second block.
            result = new PullRefreshBinding4(10, view);
            break;
          case 102:
            {
              if (!"layout/item_menu_footer_content_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_menu_footer_content is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new RegisterCardsBinding(view);

              break;
            }
          case 103:
            if (!"layout/item_mypage_coin_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_coin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // item_mypage_coin gives CoinBalanceBinding2. Its unsuffixed sibling
            // CoinBalanceBinding serves dialog_acquire_coins, number 3.
            result = new CoinBalanceBinding2(view);
            break;
          case 104:
            if (!"layout/item_mypage_header_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_header is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // item_mypage_header passes 11, the highest value used with PullRefreshBinding4 here.
            result = new PullRefreshBinding4(11, view);
            break;
          case 105:
            if (!"layout/item_mypage_limited_point_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_limited_point is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new CoinBinding(view);
            break;
          case 106:
            if (!"layout/item_mypage_myshop_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_myshop is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new TextBinding2(view);
            break;
          case 107:
            if (!"layout/item_mypage_point_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_point is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new PointSummaryBinding(view);
            break;
          case 108:
            if (!"layout/item_mypage_type1_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_type1 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new TextImageBinding(view);
            break;
          case 109:
            if (!"layout/item_mypage_type2_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_type2 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // SummaryBinding2 here and SummaryBinding for view_weather_s (130) are distinct
            // classes built for distinct layouts.
            result = new SummaryBinding2(view);
            break;
          case 110:
            if (!"layout/item_mypage_type3_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_type3 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // item_mypage_type3 builds CouponDetailBinding2, a different class from the
            // CouponDetailBinding that fragment_coupon_detail (21) uses.
            result = new CouponDetailBinding2(view);
            break;
          case 111:
            if (!"layout/item_paragraph_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_paragraph is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ParagraphBinding(view);
            break;
          case 112:
            {
              if (!"layout/item_point_history_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_point_history is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new ItemBinding2(view);

              break;
            }
          case 113:
            {
              if (!"layout/item_scan_history_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_scan_history is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new ScanItemListBinding(view);

              break;
            }
          case 114:
            {
              if (!"layout/item_service_header_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_service_header is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new CategoryItemBinding(view);

              break;
            }
          case 115:
            if (!"layout/item_service_type1_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_service_type1 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ServiceItemBinding(view);
            break;
          case 116:
            if (!"layout/item_service_type2_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_service_type2 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ServiceItemBinding2(view);
            break;
          // The cart item row has the same five folders as the cart screen, and all five get
          // different classes. Here each matching folder breaks out of the switch with result set,
          // instead of returning.
          case 117:
            {
              if ("layout-w400dp-h720dp/item_smart_shopping_cart_0".equals(tag)) {
                result = new SmartShoppingCartItemBinding2(view);

                // The break inside the if leaves the whole switch, not just the braces, so the
                // remaining checks for this case are skipped once a folder matches.
                break;
              }
              if ("layout/item_smart_shopping_cart_0".equals(tag)) {
                result = new CartItemBinding(view);

                break;
              }
              if ("layout-w360dp-h720dp/item_smart_shopping_cart_0".equals(tag)) {
                result = new SmartShoppingCartItemBinding(view);

                break;
              }
              if ("layout-w360dp/item_smart_shopping_cart_0".equals(tag)) {
                result = new CartItemBinding2(view);

                break;
              }
              // w400dp-h840dp is the folder kept for the last check. A tag matching none of the
              // five strings throws here rather than leaving result null.
              if (!"layout-w400dp-h840dp/item_smart_shopping_cart_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_smart_shopping_cart is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new SmartShoppingCartItemBinding3(view);

              break;
            }
          case 118:
            {
              if (!"layout/item_smart_shopping_order_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_smart_shopping_order is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new SmartCartItemBinding(view);

              break;
            }
          case 119:
            {
              if (!"layout/item_smart_shopping_order_history_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for item_smart_shopping_order_history is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new SmartShoppingOrderHistoryItemBinding(view);

              break;
            }
          case 120:
            if (!"layout/item_weather_region_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_weather_region is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new TitleTextBinding(view);
            break;
          case 121:
            if (!"layout/item_weather_region_header_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_weather_region_header is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new DialogFrameBinding(view);
            break;
          case 122:
            if (!"layout/layout_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for layout_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new MainActivityBinding(view);
            break;
          case 123:
            if (!"layout/toolbar_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for toolbar_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new MainTabBinding(view);
            break;
          case 124:
            if (!"layout/toolbar_modal_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for toolbar_modal is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ToolbarWebViewBinding(view);
            break;
          case 125:
            {
              if (!"layout/view_custom_bottom_navigation_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for view_custom_bottom_navigation is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new TabMenuBinding(view);

              break;
            }
          case 126:
            if (!"layout/view_home_weather_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for view_home_weather is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ImageGridBinding(view);
            break;
          case 127:
            {
              if (!"layout/view_page_count_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for view_page_count is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
                result = new PageBinding(view);

              break;
            }
          // The three weather widget sizes each map to their own class: view_weather_l to
          // WeatherWidgetBinding, view_weather_m to ItemSummaryBinding and view_weather_s to
          // SummaryBinding.
          case 128:
            if (!"layout/view_weather_l_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for view_weather_l is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new WeatherWidgetBinding(view);
            break;
          case 129:
            if (!"layout/view_weather_m_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for view_weather_m is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemSummaryBinding(view);
            break;
          case 130:
            if (!"layout/view_weather_s_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for view_weather_s is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new SummaryBinding(view);
            break;
          // Not reached for table numbers 101 to 130, which all have cases. It would apply only to
          // a number from 131 to 150 added to the table without a matching case.
          default:
            break;
        }
        return result;
      }
    }
    // Reached when the layout id is not in the table, so the lookup gave 0, or for a number above
    // 150, whose range would be 3 or more. In both cases no binding is made.
    return null;
  }

  /**
   * Overload taking an array of root views instead of one. An empty array gives null. A mapped
   * layout whose first view has no tag throws the same RuntimeException as the single-view
   * overload. Any other input, including a mapped layout with a tagged first view, also returns
   * null, because no case here constructs a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array. A null array would
    // throw NullPointerException at the length read.
    if (views.length == 0) {
      return null;
    }
    // Only the first view's tag is inspected; the other entries in the array are not read. For an
    // unmapped layout id, the short-circuit && skips the tag test entirely.
    if (layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps a view tag string back to a layout id through LayoutFileMap.layoutFiles. A null tag and a
   * tag missing from the lookup both give 0, so a caller cannot tell them apart from the result.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Named fallback returned when the lookup finds nothing. The null-tag branch returns the same
    // value 0 directly.
    int defaultId = 0;
    if (tag == null) {
      // Checked before the lookup, so LayoutFileMap.layoutFiles is never queried with a null key.
      return 0;
    }
    // The lookup result is cast to Integer. A value of another type stored under a tag would raise
    // ClassCastException here rather than yield 0.
    Integer id = (Integer) LayoutFileMap.layoutFiles.get(tag);
    // Unboxed only after the null check, so a tag absent from the lookup gives 0 instead of a
    // NullPointerException. For a tag such as "layout/fragment_splash_0", the result is whatever
    // id the lookup holds under that exact string.
    return id != null ? id.intValue() : defaultId;
  }

  /**
   * This module declares no bindable properties of its own, so it knows no BR names. The merged
   * mapper asks the library mappers for theirs.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Gives null for every localId, whether positive, zero or negative, without reading any table.
    return null;
  }
}
