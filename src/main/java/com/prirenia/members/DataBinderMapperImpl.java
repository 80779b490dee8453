package com.prirenia.members;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import databinding.ActivityMainBindingImpl;
import databinding.ActivityModalBindingImpl;
import databinding.DialogAcquireCoinsBindingImpl;
import databinding.DialogBarcodeReaderBindingImpl;
import databinding.DialogInitialLoginCouponBindingImpl;
import databinding.FragmentAbout2factorAuthBindingImpl;
import databinding.FragmentAbout2factorCodeBindingImpl;
import databinding.FragmentAboutBarcodeBindingImpl;
import databinding.FragmentAboutNfcBindingImpl;
import databinding.FragmentArticleListBindingImpl;
import databinding.FragmentArticleListTopBindingImpl;
import databinding.FragmentBarcodeReaderBindingImpl;
import databinding.FragmentBrowserScreenBindingImpl;
import databinding.FragmentCoinDetailBindingImpl;
import databinding.FragmentCoinExchangeDescriptionBindingImpl;
import databinding.FragmentCoinExchangeFormBindingImpl;
import databinding.FragmentCoinExchangeResultBindingImpl;
import databinding.FragmentCoinHistoryBindingImpl;
import databinding.FragmentConfirmationCodeInputBindingImpl;
import databinding.FragmentConfirmationCodeRequestBindingImpl;
import databinding.FragmentCouponDetailBindingImpl;
import databinding.FragmentCouponListBindingImpl;
import databinding.FragmentCouponMainBindingImpl;
import databinding.FragmentHomeArticleListBindingImpl;
import databinding.FragmentHomeCarouselBindingImpl;
import databinding.FragmentHomeMainBindingImpl;
import databinding.FragmentInformationCampaignListBindingImpl;
import databinding.FragmentInformationInfoListBindingImpl;
import databinding.FragmentInformationNewsListBindingImpl;
import databinding.FragmentInformationTopListBindingImpl;
import databinding.FragmentMaintenanceStatusBindingImpl;
import databinding.FragmentMemberCardBindingImpl;
import databinding.FragmentMypageLicenseBindingImpl;
import databinding.FragmentMypageMainBindingImpl;
import databinding.FragmentMypageMyShopRegionBindingImpl;
import databinding.FragmentMypageMyShopShopBindingImpl;
import databinding.FragmentMypageServiceChargeBindingImpl;
import databinding.FragmentMypageSettingBindingImpl;
import databinding.FragmentMypageTermsBindingImpl;
import databinding.FragmentNewMemberCardBindingImpl;
import databinding.FragmentNewsNotificationBindingImpl;
import databinding.FragmentNewsNotificationTopBindingImpl;
import databinding.FragmentPointDetailBindingImpl;
import databinding.FragmentScanHistoryBindingImpl;
import databinding.FragmentScanNfcBindingImpl;
import databinding.FragmentSelectUserRegistrationTypeBindingImpl;
import databinding.FragmentServiceMainBindingImpl;
import databinding.FragmentShopMainBindingImpl;
import databinding.FragmentSignUpBrowserScreenBindingImpl;
import databinding.FragmentSmartShoppingCartBindingImpl;
import databinding.FragmentSmartShoppingCartBindingW360dpH720dpImpl;
import databinding.FragmentSmartShoppingCartBindingW360dpImpl;
import databinding.FragmentSmartShoppingCartBindingW400dpH720dpImpl;
import databinding.FragmentSmartShoppingCartBindingW400dpH840dpImpl;
import databinding.FragmentSmartShoppingOrderDetailBindingImpl;
import databinding.FragmentSmartShoppingOrderDetailBindingW360dpH720dpImpl;
import databinding.FragmentSmartShoppingOrderDetailBindingW360dpImpl;
import databinding.FragmentSmartShoppingOrderDetailBindingW400dpH720dpImpl;
import databinding.FragmentSmartShoppingOrderDetailBindingW400dpH840dpImpl;
import databinding.FragmentSmartShoppingOrderHistoryBindingImpl;
import databinding.FragmentSmartShoppingProductDetailBindingImpl;
import databinding.FragmentSmartShoppingProductDetailBindingW360dpH720dpImpl;
import databinding.FragmentSmartShoppingProductDetailBindingW360dpImpl;
import databinding.FragmentSmartShoppingProductDetailBindingW400dpH720dpImpl;
import databinding.FragmentSmartShoppingProductDetailBindingW400dpH840dpImpl;
import databinding.FragmentSmartShoppingProductScanBindingImpl;
import databinding.FragmentSmartShoppingProductScanBindingW360dpH720dpImpl;
import databinding.FragmentSmartShoppingProductScanBindingW360dpImpl;
import databinding.FragmentSmartShoppingProductScanBindingW400dpH720dpImpl;
import databinding.FragmentSmartShoppingProductScanBindingW400dpH840dpImpl;
import databinding.FragmentSmartShoppingShopDetailBindingImpl;
import databinding.FragmentSmartShoppingShopDetailBindingW360dpH720dpImpl;
import databinding.FragmentSmartShoppingShopDetailBindingW360dpImpl;
import databinding.FragmentSmartShoppingShopDetailBindingW400dpH720dpImpl;
import databinding.FragmentSmartShoppingShopDetailBindingW400dpH840dpImpl;
import databinding.FragmentSmartShoppingTutorialBindingImpl;
import databinding.FragmentSmartShoppingTutorialFirstBindingImpl;
import databinding.FragmentSmartShoppingTutorialFirstBindingW360dpH720dpImpl;
import databinding.FragmentSmartShoppingTutorialFirstBindingW360dpImpl;
import databinding.FragmentSmartShoppingTutorialFirstBindingW400dpH720dpImpl;
import databinding.FragmentSmartShoppingTutorialFirstBindingW400dpH840dpImpl;
import databinding.FragmentSmartShoppingTutorialSecondBindingImpl;
import databinding.FragmentSmartShoppingTutorialSecondBindingW360dpH720dpImpl;
import databinding.FragmentSmartShoppingTutorialSecondBindingW360dpImpl;
import databinding.FragmentSmartShoppingTutorialSecondBindingW400dpH720dpImpl;
import databinding.FragmentSmartShoppingTutorialSecondBindingW400dpH840dpImpl;
import databinding.FragmentSmartShoppingTutorialThirdBindingImpl;
import databinding.FragmentSmartShoppingTutorialThirdBindingW360dpH720dpImpl;
import databinding.FragmentSmartShoppingTutorialThirdBindingW360dpImpl;
import databinding.FragmentSmartShoppingTutorialThirdBindingW400dpH720dpImpl;
import databinding.FragmentSmartShoppingTutorialThirdBindingW400dpH840dpImpl;
import databinding.FragmentSplashBindingImpl;
import databinding.FragmentStartUpCardRegisterBindingImpl;
import databinding.FragmentStartUpLoginBindingImpl;
import databinding.FragmentStartUpMyShopRegisterBindingImpl;
import databinding.FragmentTLoginCooperationBindingImpl;
import databinding.FragmentTPointCooperationBindingImpl;
import databinding.FragmentTemporaryMembershipDescriptionBindingImpl;
import databinding.FragmentTutorialBindingImpl;
import databinding.FragmentTutorialCoinBindingImpl;
import databinding.FragmentTutorialCouponBindingImpl;
import databinding.FragmentTutorialPointBindingImpl;
import databinding.FragmentTutorialShopBindingImpl;
import databinding.FragmentTutorialTermsBindingImpl;
import databinding.FragmentUpdateRequestStatusBindingImpl;
import databinding.FragmentWeatherRegionBindingImpl;
import databinding.FragmentWeatherRegionDetailBindingImpl;
import databinding.FragmentWeatherTopBindingImpl;
import databinding.ItemArticleBindingImpl;
import databinding.ItemBrowserBottombarBindingImpl;
import databinding.ItemCampaignListHeaderBindingImpl;
import databinding.ItemCoinHistoryBindingImpl;
import databinding.ItemCoinHistoryHeaderBindingImpl;
import databinding.ItemCouponBindingImpl;
import databinding.ItemHomeArticleBindingImpl;
import databinding.ItemHomeArticleType2BindingImpl;
import databinding.ItemHomeArticleType3BindingImpl;
import databinding.ItemHomeCategoryPagerTabBindingImpl;
import databinding.ItemHomeTileBindingImpl;
import databinding.ItemInformationCampaignBindingImpl;
import databinding.ItemInformationInfoBindingImpl;
import databinding.ItemInformationNewsBindingImpl;
import databinding.ItemMenuFooterContentBindingImpl;
import databinding.ItemMypageCoinBindingImpl;
import databinding.ItemMypageLimitedPointBindingImpl;
import databinding.ItemMypageMyshopBindingImpl;
import databinding.ItemMypagePointBindingImpl;
import databinding.ItemMypageType1BindingImpl;
import databinding.ItemMypageType2BindingImpl;
import databinding.ItemMypageType3BindingImpl;
import databinding.ItemParagraphBindingImpl;
import databinding.ItemPointHistoryBindingImpl;
import databinding.ItemScanHistoryBindingImpl;
import databinding.ItemServiceHeaderBindingImpl;
import databinding.ItemServiceType1BindingImpl;
import databinding.ItemServiceType2BindingImpl;
import databinding.ItemSmartShoppingCartBindingImpl;
import databinding.ItemSmartShoppingCartBindingW360dpH720dpImpl;
import databinding.ItemSmartShoppingCartBindingW360dpImpl;
import databinding.ItemSmartShoppingCartBindingW400dpH720dpImpl;
import databinding.ItemSmartShoppingCartBindingW400dpH840dpImpl;
import databinding.ItemSmartShoppingOrderBindingImpl;
import databinding.ItemSmartShoppingOrderHistoryBindingImpl;
import databinding.ItemWeatherRegionBindingImpl;
import databinding.ItemWeatherRegionHeaderBindingImpl;
import databinding.LayoutMainBindingImpl;
import databinding.SimpleLayoutBinding;
import databinding.ToolbarMainBindingImpl;
import databinding.ToolbarModalBindingImpl;
import databinding.ViewCustomBottomNavigationBindingImpl;
import databinding.ViewHomeWeatherBindingImpl;
import databinding.ViewPageCountBindingImpl;
import databinding.ViewWeatherLBinding;
import databinding.ViewWeatherLBindingImpl;
import databinding.ViewWeatherMBindingImpl;
import databinding.ViewWeatherSBindingImpl;

import com.prirenia.members.views.customs.FixedAspectFrameLayout;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.prirenia.members.views.customs.ViewPagerIndicator;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import lookup.InnerLayoutIdLookup;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import util.Strings;

/**
 * Data binding mapper for this module's layouts. It turns an R.layout id and an inflated root view
 * into the matching ViewDataBinding subclass. Before building anything, it checks that the root
 * view's tag belongs to that layout. Layouts that also exist in width/height qualifier folders,
 * such as w360dp or w400dp-h840dp, have one binding class per folder. The class is chosen by the
 * folder part of the tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a localized id from 1 to 130. The localized ids are contiguous, and
   * the initial capacity of 130 equals the number of entries. Because b dispatches on blocks of
   * 50, any entry added here also needs a case in the switch for its block. Without that case, b
   * returns null for the layout.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(130);

  static {
    // Localized ids follow the alphabetical order of the layout names, from activity_main as 1 to
    // view_weather_s as 130. Inserting a layout in name order renumbers every later entry, and
    // every matching case label in b and getBindingForLayoutRange must move with it.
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
    layoutIdMap.put(R.layout.item_article, 81);
    layoutIdMap.put(R.layout.item_browser_bottombar, 82);
    layoutIdMap.put(R.layout.item_campaign_list_header, 83);
    layoutIdMap.put(R.layout.item_coin_history, 84);
    layoutIdMap.put(R.layout.item_coin_history_header, 85);
    layoutIdMap.put(R.layout.item_coupon, 86);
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
    layoutIdMap.put(R.layout.view_weather_s, 130);
  }

  // Creates the binding for localized layout ids 51 to 100.
  public static ViewDataBinding getBindingForLayoutRange(int localizedLayoutId, View view, Object tag) {
    // This method does no null check on the tag, because b performs it before calling. When called
    // directly, a null tag fails every equals check below and takes its case's
    // IllegalArgumentException path. Ids outside 51 to 100 go to default and return null. When
    // called from b, every id from 51 to 100 has a case, so that default is not reached.
    switch (localizedLayoutId) {
      case 51:
        {
          // Expected tags have the form resource folder, slash, layout name, then "_0". An exact
          // mismatch means the tag does not belong to this layout id. Checking first stops
          // construction before any cast can throw a ClassCastException that would hide the real
          // cause.
          if (!"layout/fragment_service_main_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_service_main is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentServiceMainBindingImpl.viewsWithIds;
          // The count 4 is one more than the highest index read below (0 through 3). Every
          // hand-built case keeps this pairing. If the layout's tagged or id'd views change, the
          // count, the indices and the casts must change together.
          Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentServiceMainBindingImpl.viewsWithIds);
          // Each cast depends on the element at that index having this type. A layout edit that
          // reorders or retypes those views throws ClassCastException here, before any binding is
          // returned.
          TextView view1 = (TextView) bindings[3];
          PullToRefreshLayout layout = (PullToRefreshLayout) bindings[2];
          StickyListHeadersListView view2 = (StickyListHeadersListView) bindings[1];
          // The fourth constructor argument is null. The other arguments are the root, the
          // TextView from index 3, the PullToRefreshLayout from index 2 and the list view from
          // index 1, in that order, which is not index order.
          FragmentServiceMainBindingImpl binding = new FragmentServiceMainBindingImpl(view, view1, layout, null, view2);
          // -1L has all 64 bits set. As in every hand-built case here, it is assigned right after
          // construction and before any tags are cleared, setRootTag runs, or invalidateAll runs.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          // Only the root element and listView have their tags cleared. The TextView and the
          // PullToRefreshLayout keep whatever tags they had.
          binding.listView.setTag(null);
          // setRootTag and invalidateAll come last in every hand-built case, after all fields and
          // tags are in place.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 52:
        {
          if (!"layout/fragment_shop_main_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_shop_main is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentShopMainBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentShopMainBindingImpl.viewsWithIds);
          PtrFrameLayout layout = (PtrFrameLayout) bindings[1];
          WebView view1 = (WebView) bindings[2];
          // Here the first argument is null and the root view comes second, unlike the
          // fragment_service_main constructor. Each Impl constructor has its own parameter order,
          // so arguments cannot be copied from one case to another.
          FragmentShopMainBindingImpl binding = new FragmentShopMainBindingImpl(null, view, layout, view1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 53:
        {
          if (!"layout/fragment_sign_up_browser_screen_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_sign_up_browser_screen is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentSignUpBrowserScreenBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 2, null, FragmentSignUpBrowserScreenBindingImpl.viewsWithIds);
          WebView view1 = (WebView) bindings[1];
          FragmentSignUpBrowserScreenBindingImpl binding = new FragmentSignUpBrowserScreenBindingImpl(null, view, view1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 54:
        // Qualified variants are checked before the plain layout/ tag. Every check is an exact
        // string comparison, so a tag matches at most one branch, and the order of the checks does
        // not change which class gets built. A new qualifier folder for this layout needs its own
        // branch here, or its tag falls through to the exception.
        if ("layout-w360dp/fragment_smart_shopping_cart_0".equals(tag)) {
          return new FragmentSmartShoppingCartBindingW360dpImpl(view);
        }
        if ("layout-w360dp-h720dp/fragment_smart_shopping_cart_0".equals(tag)) {
          return new FragmentSmartShoppingCartBindingW360dpH720dpImpl(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_cart_0".equals(tag)) {
          return new FragmentSmartShoppingCartBindingW400dpH720dpImpl(view);
        }
        if ("layout-w400dp-h840dp/fragment_smart_shopping_cart_0".equals(tag)) {
          return new FragmentSmartShoppingCartBindingW400dpH840dpImpl(view);
        }
        // Only after all four qualified tags have failed does the plain tag decide the outcome.
        // Any other string throws, and only the exact plain tag reaches the single-argument
        // constructor of the unqualified class.
        if (!"layout/fragment_smart_shopping_cart_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_cart is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSmartShoppingCartBindingImpl(view);
      case 55:
        // Same rule as the shopping cart layout: five tags for five folder variants, each mapped
        // to its own class. Here the checks start with w400dp-h840dp and end with the plain
        // folder.
        if ("layout-w400dp-h840dp/fragment_smart_shopping_order_detail_0".equals(tag)) {
          return new FragmentSmartShoppingOrderDetailBindingW400dpH840dpImpl(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_order_detail_0".equals(tag)) {
          return new FragmentSmartShoppingOrderDetailBindingW400dpH720dpImpl(view);
        }
        if ("layout-w360dp/fragment_smart_shopping_order_detail_0".equals(tag)) {
          return new FragmentSmartShoppingOrderDetailBindingW360dpImpl(view);
        }
        if ("layout-w360dp-h720dp/fragment_smart_shopping_order_detail_0".equals(tag)) {
          return new FragmentSmartShoppingOrderDetailBindingW360dpH720dpImpl(view);
        }
        // A tag matching none of the five strings throws. The plain folder's class is built only
        // for the exact layout/ tag.
        if (!"layout/fragment_smart_shopping_order_detail_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_order_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSmartShoppingOrderDetailBindingImpl(view);
      case 56:
        {
          if (!"layout/fragment_smart_shopping_order_history_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_order_history is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentSmartShoppingOrderHistoryBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentSmartShoppingOrderHistoryBindingImpl.viewsWithIds);
          FrameLayout layout = (FrameLayout) bindings[0];
          RecyclerView view1 = (RecyclerView) bindings[2];
          LinearLayout layout1 = (LinearLayout) bindings[1];
          LinearLayout layout2 = (LinearLayout) bindings[3];
          FragmentSmartShoppingOrderHistoryBindingImpl binding = new FragmentSmartShoppingOrderHistoryBindingImpl(null, view, layout);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 57:
        // For product detail, the plain folder is checked in the middle of the chain. The order
        // has no effect on the result because every comparison is exact.
        if ("layout-w360dp/fragment_smart_shopping_product_detail_0".equals(tag)) {
          return new FragmentSmartShoppingProductDetailBindingW360dpImpl(view);
        }
        if ("layout-w360dp-h720dp/fragment_smart_shopping_product_detail_0".equals(tag)) {
          return new FragmentSmartShoppingProductDetailBindingW360dpH720dpImpl(view);
        }
        if ("layout/fragment_smart_shopping_product_detail_0".equals(tag)) {
          return new FragmentSmartShoppingProductDetailBindingImpl(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_product_detail_0".equals(tag)) {
          return new FragmentSmartShoppingProductDetailBindingW400dpH720dpImpl(view);
        }
        // In this chain the w400dp-h840dp tag comes last, not the plain one. A tag matching none
        // of the five throws, and only the exact w400dp-h840dp tag falls through to its
        // constructor.
        if (!"layout-w400dp-h840dp/fragment_smart_shopping_product_detail_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_product_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSmartShoppingProductDetailBindingW400dpH840dpImpl(view);
      case 58:
        // Product scan uses the same five folders, checked in a different order. Each branch
        // builds only the class named for its own folder.
        if ("layout-w400dp-h720dp/fragment_smart_shopping_product_scan_0".equals(tag)) {
          return new FragmentSmartShoppingProductScanBindingW400dpH720dpImpl(view);
        }
        if ("layout/fragment_smart_shopping_product_scan_0".equals(tag)) {
          return new FragmentSmartShoppingProductScanBindingImpl(view);
        }
        if ("layout-w360dp-h720dp/fragment_smart_shopping_product_scan_0".equals(tag)) {
          return new FragmentSmartShoppingProductScanBindingW360dpH720dpImpl(view);
        }
        if ("layout-w360dp/fragment_smart_shopping_product_scan_0".equals(tag)) {
          return new FragmentSmartShoppingProductScanBindingW360dpImpl(view);
        }
        // Again the w400dp-h840dp variant is the one that falls through after the throw check. Any
        // unknown folder or layout name in the tag throws.
        if (!"layout-w400dp-h840dp/fragment_smart_shopping_product_scan_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_product_scan is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSmartShoppingProductScanBindingW400dpH840dpImpl(view);
      case 59:
        // Shop detail uses the same five folders. The w360dp-h720dp and w360dp tags are separate
        // strings, so neither can match the other.
        if ("layout-w360dp-h720dp/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          return new FragmentSmartShoppingShopDetailBindingW360dpH720dpImpl(view);
        }
        if ("layout-w360dp/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          return new FragmentSmartShoppingShopDetailBindingW360dpImpl(view);
        }
        if ("layout/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          return new FragmentSmartShoppingShopDetailBindingImpl(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          return new FragmentSmartShoppingShopDetailBindingW400dpH720dpImpl(view);
        }
        // The last check is for w400dp-h840dp. Every other unmatched tag throws.
        if (!"layout-w400dp-h840dp/fragment_smart_shopping_shop_detail_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_shop_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSmartShoppingShopDetailBindingW400dpH840dpImpl(view);
      case 60:
        {
          if (!"layout/fragment_smart_shopping_tutorial_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Tutorial pager layout: TouchInterceptLayout at 3, ViewPager at 1 and
          // ViewPagerIndicator at 2. The constructor takes them in that order, after a null and
          // the root view.
          Object viewsWithIds = FragmentSmartShoppingTutorialBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentSmartShoppingTutorialBindingImpl.viewsWithIds);
          TouchInterceptLayout layout = (TouchInterceptLayout) bindings[3];
          ViewPager pager = (ViewPager) bindings[1];
          ViewPagerIndicator indicator = (ViewPagerIndicator) bindings[2];
          FragmentSmartShoppingTutorialBindingImpl binding = new FragmentSmartShoppingTutorialBindingImpl(null, view, layout, pager, indicator);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 61:
        {
          // All five folder variants of this layout use the same count of 5, the same indices and
          // the same constructor shape. Only the class and the viewsWithIds it reads differ. Each
          // if block declares its own locals and returns, so no branch sees another branch's
          // variables.
          if ("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            Object viewsWithIds = FragmentSmartShoppingTutorialFirstBindingW400dpH720dpImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialFirstBindingW400dpH720dpImpl.viewsWithIds);
            Button button = (Button) bindings[1];
            ImageView view1 = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[3];
            FragmentSmartShoppingTutorialFirstBindingW400dpH720dpImpl binding = new FragmentSmartShoppingTutorialFirstBindingW400dpH720dpImpl(null, view, button);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            Object viewsWithIds = FragmentSmartShoppingTutorialFirstBindingImpl.viewsWithIds;
            // The plain-folder variant is checked second here. Because each branch returns, the
            // order of the tag checks only affects which string comparisons run before a match.
            Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialFirstBindingImpl.viewsWithIds);
            Button button = (Button) bindings[1];
            ImageView view1 = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[3];
            FragmentSmartShoppingTutorialFirstBindingImpl binding = new FragmentSmartShoppingTutorialFirstBindingImpl(null, view, button);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            Object viewsWithIds = FragmentSmartShoppingTutorialFirstBindingW400dpH840dpImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialFirstBindingW400dpH840dpImpl.viewsWithIds);
            Button button = (Button) bindings[1];
            ImageView view1 = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[3];
            FragmentSmartShoppingTutorialFirstBindingW400dpH840dpImpl binding = new FragmentSmartShoppingTutorialFirstBindingW400dpH840dpImpl(null, view, button);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout-w360dp/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            Object viewsWithIds = FragmentSmartShoppingTutorialFirstBindingW360dpImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialFirstBindingW360dpImpl.viewsWithIds);
            Button button = (Button) bindings[1];
            ImageView view1 = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[3];
            FragmentSmartShoppingTutorialFirstBindingW360dpImpl binding = new FragmentSmartShoppingTutorialFirstBindingW360dpImpl(null, view, button);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // In this case the w360dp-h720dp variant is the one reached after the throw check. A tag
          // that is neither this string nor one of the four above throws before any cast.
          if (!"layout-w360dp-h720dp/fragment_smart_shopping_tutorial_first_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_tutorial_first is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // This final variant needs no if block of its own. The braces around the whole case keep
          // these locals from clashing with same-named locals in other cases of the switch.
          Object viewsWithIds = FragmentSmartShoppingTutorialFirstBindingW360dpH720dpImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialFirstBindingW360dpH720dpImpl.viewsWithIds);
          Button button = (Button) bindings[1];
          ImageView view1 = (ImageView) bindings[2];
          LinearLayout layout = (LinearLayout) bindings[4];
          LinearLayout layout1 = (LinearLayout) bindings[3];
          FragmentSmartShoppingTutorialFirstBindingW360dpH720dpImpl binding = new FragmentSmartShoppingTutorialFirstBindingW360dpH720dpImpl(null, view, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 62:
        {
          // Same structure as the first tutorial page: five folder variants, a count of 5, the
          // Button at 1 passed to the constructor, and the root and button tags cleared.
          if ("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            Object viewsWithIds = FragmentSmartShoppingTutorialSecondBindingW400dpH720dpImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialSecondBindingW400dpH720dpImpl.viewsWithIds);
            Button button = (Button) bindings[1];
            ImageView view1 = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[3];
            FragmentSmartShoppingTutorialSecondBindingW400dpH720dpImpl binding = new FragmentSmartShoppingTutorialSecondBindingW400dpH720dpImpl(null, view, button);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            Object viewsWithIds = FragmentSmartShoppingTutorialSecondBindingImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialSecondBindingImpl.viewsWithIds);
            Button button = (Button) bindings[1];
            ImageView view1 = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[3];
            FragmentSmartShoppingTutorialSecondBindingImpl binding = new FragmentSmartShoppingTutorialSecondBindingImpl(null, view, button);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout-w360dp/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            Object viewsWithIds = FragmentSmartShoppingTutorialSecondBindingW360dpImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialSecondBindingW360dpImpl.viewsWithIds);
            Button button = (Button) bindings[1];
            ImageView view1 = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[3];
            FragmentSmartShoppingTutorialSecondBindingW360dpImpl binding = new FragmentSmartShoppingTutorialSecondBindingW360dpImpl(null, view, button);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          if ("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            Object viewsWithIds = FragmentSmartShoppingTutorialSecondBindingW400dpH840dpImpl.viewsWithIds;
            Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialSecondBindingW400dpH840dpImpl.viewsWithIds);
            Button button = (Button) bindings[1];
            ImageView view1 = (ImageView) bindings[2];
            LinearLayout layout = (LinearLayout) bindings[4];
            LinearLayout layout1 = (LinearLayout) bindings[3];
            FragmentSmartShoppingTutorialSecondBindingW400dpH840dpImpl binding = new FragmentSmartShoppingTutorialSecondBindingW400dpH840dpImpl(null, view, button);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.button.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Here too the w360dp-h720dp tag is the fall-through variant. Everything else throws.
          if (!"layout-w360dp-h720dp/fragment_smart_shopping_tutorial_second_0".equals(tag)) {
            String message = Strings.prefixed(tag,
                "The tag for fragment_smart_shopping_tutorial_second is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentSmartShoppingTutorialSecondBindingW360dpH720dpImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentSmartShoppingTutorialSecondBindingW360dpH720dpImpl.viewsWithIds);
          Button button = (Button) bindings[1];
          ImageView view1 = (ImageView) bindings[2];
          LinearLayout layout = (LinearLayout) bindings[4];
          LinearLayout layout1 = (LinearLayout) bindings[3];
          FragmentSmartShoppingTutorialSecondBindingW360dpH720dpImpl binding = new FragmentSmartShoppingTutorialSecondBindingW360dpH720dpImpl(null, view, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 63:
        // The third tutorial page uses single-argument constructors for every folder variant. Only
        // the tag decides which class is built.
        if ("layout-w360dp-h720dp/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          return new FragmentSmartShoppingTutorialThirdBindingW360dpH720dpImpl(view);
        }
        if ("layout-w400dp-h840dp/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          return new FragmentSmartShoppingTutorialThirdBindingW400dpH840dpImpl(view);
        }
        if ("layout-w400dp-h720dp/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          return new FragmentSmartShoppingTutorialThirdBindingW400dpH720dpImpl(view);
        }
        if ("layout/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          return new FragmentSmartShoppingTutorialThirdBindingImpl(view);
        }
        // In this case the w360dp tag is reached last, after the throw check.
        if (!"layout-w360dp/fragment_smart_shopping_tutorial_third_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_smart_shopping_tutorial_third is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentSmartShoppingTutorialThirdBindingW360dpImpl(view);
      case 64:
        {
          if (!"layout/fragment_splash_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_splash is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentSplashBindingImpl.viewsWithIds;
          // The count 3 covers the root at 0, the TextView at 1 and the CircularProgressView at 2.
          // Only the root view and the TextView are handed to the constructor.
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentSplashBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[1];
          CircularProgressView view2 = (CircularProgressView) bindings[2];
          FragmentSplashBindingImpl binding = new FragmentSplashBindingImpl(null, view, view1);
          binding.dirtyFlags = -1L;
          // Tags are cleared on textView and on the root element. No other view in this layout has
          // its tag cleared.
          binding.textView.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 65:
        // Unbraced cases declare their only local, message, inside the if block, so they need no
        // case braces to avoid name clashes.
        if (!"layout/fragment_start_up_card_register_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_start_up_card_register is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentStartUpCardRegisterBindingImpl(view);
      case 66:
        if (!"layout/fragment_start_up_login_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_start_up_login is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentStartUpLoginBindingImpl(view);
      case 67:
        if (!"layout/fragment_start_up_my_shop_register_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_start_up_my_shop_register is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentStartUpMyShopRegisterBindingImpl(view);
      case 68:
        {
          if (!"layout/fragment_t_login_cooperation_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_t_login_cooperation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTLoginCooperationBindingImpl.viewsWithIds;
          // The count 2 covers the root at 0 and the WebView at 1, and the WebView is the only
          // child passed to the constructor.
          Object[] bindings = ViewDataBinding.m(view, 2, null, FragmentTLoginCooperationBindingImpl.viewsWithIds);
          WebView view1 = (WebView) bindings[1];
          FragmentTLoginCooperationBindingImpl binding = new FragmentTLoginCooperationBindingImpl(null, view, view1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 69:
        {
          if (!"layout/fragment_t_point_cooperation_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_t_point_cooperation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTPointCooperationBindingImpl.viewsWithIds;
          // The count 5 covers indices 0 to 4. The constructor takes the CheckBox at 4, the
          // AppCompatButton at 1, then the text views at 3 and 2, so argument order does not
          // follow index order.
          Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentTPointCooperationBindingImpl.viewsWithIds);
          CheckBox box = (CheckBox) bindings[4];
          AppCompatButton button = (AppCompatButton) bindings[1];
          AppCompatTextView view1 = (AppCompatTextView) bindings[3];
          AppCompatTextView view2 = (AppCompatTextView) bindings[2];
          FragmentTPointCooperationBindingImpl binding = new FragmentTPointCooperationBindingImpl(null, view, box, button, view1, view2);
          binding.dirtyFlags = -1L;
          // The button's tag and the ScrollView root's tag are cleared. The check box and the two
          // text views keep theirs.
          binding.button.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 70:
        if (!"layout/fragment_temporary_membership_description_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_temporary_membership_description is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentTemporaryMembershipDescriptionBindingImpl(view);
      case 71:
        {
          if (!"layout/fragment_tutorial_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTutorialBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentTutorialBindingImpl.viewsWithIds);
          TouchInterceptLayout layout = (TouchInterceptLayout) bindings[3];
          ViewPager pager = (ViewPager) bindings[1];
          ViewPagerIndicator indicator = (ViewPagerIndicator) bindings[2];
          FragmentTutorialBindingImpl binding = new FragmentTutorialBindingImpl(null, view, layout, pager, indicator);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 72:
        {
          if (!"layout/fragment_tutorial_coin_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_coin is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTutorialCoinBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentTutorialCoinBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[2];
          Button button = (Button) bindings[1];
          FragmentTutorialCoinBindingImpl binding = new FragmentTutorialCoinBindingImpl(null, view, button);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 73:
        {
          if (!"layout/fragment_tutorial_coupon_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_coupon is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTutorialCouponBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentTutorialCouponBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[2];
          Button button = (Button) bindings[1];
          FragmentTutorialCouponBindingImpl binding = new FragmentTutorialCouponBindingImpl(null, view, button);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 74:
        {
          if (!"layout/fragment_tutorial_point_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_point is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTutorialPointBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentTutorialPointBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[2];
          Button button = (Button) bindings[1];
          FragmentTutorialPointBindingImpl binding = new FragmentTutorialPointBindingImpl(null, view, button);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 75:
        {
          if (!"layout/fragment_tutorial_shop_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_shop is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTutorialShopBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 3, null, FragmentTutorialShopBindingImpl.viewsWithIds);
          ImageView view1 = (ImageView) bindings[2];
          Button button = (Button) bindings[1];
          FragmentTutorialShopBindingImpl binding = new FragmentTutorialShopBindingImpl(null, view, button);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 76:
        {
          if (!"layout/fragment_tutorial_terms_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_tutorial_terms is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentTutorialTermsBindingImpl.viewsWithIds;
          // The count 4 covers the root at 0, a LinearLayout at 1, the Button at 2 and the WebView
          // at 3. Only the Button and the WebView are passed to the constructor.
          Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentTutorialTermsBindingImpl.viewsWithIds);
          Button button = (Button) bindings[2];
          WebView view1 = (WebView) bindings[3];
          FragmentTutorialTermsBindingImpl binding = new FragmentTutorialTermsBindingImpl(null, view, button, view1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          // This layout clears tags on the root, on the LinearLayout at 1 and on the button, but
          // not on the WebView.
          binding.button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 77:
        if (!"layout/fragment_update_request_status_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_update_request_status is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentUpdateRequestStatusBindingImpl(view);
      case 78:
        if (!"layout/fragment_weather_region_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for fragment_weather_region is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new FragmentWeatherRegionBindingImpl(view);
      case 79:
        {
          if (!"layout/fragment_weather_region_detail_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_weather_region_detail is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = FragmentWeatherRegionDetailBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentWeatherRegionDetailBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[3];
          ListView view2 = (ListView) bindings[1];
          PtrFrameLayout layout = (PtrFrameLayout) bindings[2];
          FragmentWeatherRegionDetailBindingImpl binding = new FragmentWeatherRegionDetailBindingImpl(null, view, view1, view2, layout);
          binding.dirtyFlags = -1L;
          binding.listView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 80:
        {
          if (!"layout/fragment_weather_top_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for fragment_weather_top is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object includes = FragmentWeatherTopBindingImpl.includes;
          // This is the only case in this method that passes an includes object along with
          // viewsWithIds. The 18-slot array therefore holds included bindings at indices 8 to 14,
          // which is why those slots are cast to binding classes rather than view types. Slots 0
          // to 7 and 15 to 17 hold plain views.
          Object[] bindings = ViewDataBinding.m(view, 18, FragmentWeatherTopBindingImpl.includes, FragmentWeatherTopBindingImpl.viewsWithIds);
          LinearLayout layout = (LinearLayout) bindings[17];
          ViewWeatherMBindingImpl weatherM2 = (ViewWeatherMBindingImpl) bindings[10];
          NestedScrollView scrollView = (NestedScrollView) bindings[16];
          PtrFrameLayout ptrLayout = (PtrFrameLayout) bindings[15];
          // The weather_l slot is cast to the ViewWeatherLBinding base type, while the M and S
          // slots are cast to their Impl classes. The constructor's parameter types have to accept
          // these exact casts.
          ViewWeatherLBinding weatherL = (ViewWeatherLBinding) bindings[8];
          ViewWeatherMBindingImpl weatherM1 = (ViewWeatherMBindingImpl) bindings[9];
          ViewWeatherSBindingImpl weatherS1 = (ViewWeatherSBindingImpl) bindings[11];
          ViewWeatherSBindingImpl weatherS2 = (ViewWeatherSBindingImpl) bindings[12];
          ViewWeatherSBindingImpl weatherS3 = (ViewWeatherSBindingImpl) bindings[13];
          ViewWeatherSBindingImpl weatherS4 = (ViewWeatherSBindingImpl) bindings[14];
          // Constructor order is: the LinearLayout at 17, M2 at 10, the PtrFrameLayout at 15, L at
          // 8, M1 at 9, then S1 to S4 at 11 to 14. The NestedScrollView at 16 is not passed in.
          FragmentWeatherTopBindingImpl binding = new FragmentWeatherTopBindingImpl(null, view, layout, weatherM2, ptrLayout, weatherL, weatherM1, weatherS1, weatherS2, weatherS3, weatherS4);
          binding.dirtyFlags = -1L;
          // Included bindings point back to the binding that contains them
          ViewDataBinding includedM2 = binding.weatherM2;
          // The null check covers an include field that was left unset. All seven included
          // bindings are linked to this binding the same way, M2 before the root-level tags are
          // cleared and the other six after.
          if (includedM2 != null) {
            includedM2.mContainingBinding = binding;
          }
          ((RelativeLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          ((RelativeLayout) bindings[2]).setTag(null);
          ((RelativeLayout) bindings[3]).setTag(null);
          ((FrameLayout) bindings[4]).setTag(null);
          ((FrameLayout) bindings[5]).setTag(null);
          ((FrameLayout) bindings[6]).setTag(null);
          ((FrameLayout) bindings[7]).setTag(null);
          ViewDataBinding includedL = binding.weatherL;
          if (includedL != null) {
            includedL.mContainingBinding = binding;
          }
          ViewDataBinding includedM1 = binding.weatherM1;
          if (includedM1 != null) {
            includedM1.mContainingBinding = binding;
          }
          ViewDataBinding includedS1 = binding.weatherS1;
          if (includedS1 != null) {
            includedS1.mContainingBinding = binding;
          }
          ViewDataBinding includedS2 = binding.weatherS2;
          if (includedS2 != null) {
            includedS2.mContainingBinding = binding;
          }
          ViewDataBinding includedS3 = binding.weatherS3;
          if (includedS3 != null) {
            includedS3.mContainingBinding = binding;
          }
          ViewDataBinding includedS4 = binding.weatherS4;
          if (includedS4 != null) {
            includedS4.mContainingBinding = binding;
          }
          // setRootTag and invalidateAll run only after all seven included bindings have
          // mContainingBinding set.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 81:
        if (!"layout/item_article_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_article is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemArticleBindingImpl(view);
      case 82:
        if (!"layout/item_browser_bottombar_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_browser_bottombar is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemBrowserBottombarBindingImpl(view);
      case 83:
        if (!"layout/item_campaign_list_header_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_campaign_list_header is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemCampaignListHeaderBindingImpl(view);
      case 84:
        if (!"layout/item_coin_history_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_coin_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemCoinHistoryBindingImpl(view);
      case 85:
        {
          if (!"layout/item_coin_history_header_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_coin_history_header is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemCoinHistoryHeaderBindingImpl.viewsWithIds;
          // The count 2 covers the FrameLayout root at 0 and the TextView at 1, which is the only
          // child passed to the constructor.
          Object[] bindings = ViewDataBinding.m(view, 2, null, ItemCoinHistoryHeaderBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[1];
          ItemCoinHistoryHeaderBindingImpl binding = new ItemCoinHistoryHeaderBindingImpl(null, view, view1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 86:
        if (!"layout/item_coupon_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_coupon is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemCouponBindingImpl(view);
      case 87:
        if (!"layout/item_footer_88_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_footer_88 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // SimpleLayoutBinding serves several layouts that have no dedicated Impl class. This one
        // passes 4. The other shared layouts pass other values from 0 to 11, each tied to its own
        // layout.
        return new SimpleLayoutBinding(4, view);
      case 88:
        {
          if (!"layout/item_home_article_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_article is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // The three home-article layouts pass no viewsWithIds. All five of their views, not just
          // the root, are handed to the constructor and have their tags cleared.
          Object[] bindings = ViewDataBinding.m(view, 5, null, null);
          LinearLayout layout = (LinearLayout) bindings[0];
          TextView view1 = (TextView) bindings[4];
          ImageView view2 = (ImageView) bindings[1];
          TextView view3 = (TextView) bindings[3];
          TextView view4 = (TextView) bindings[2];
          ItemHomeArticleBindingImpl binding = new ItemHomeArticleBindingImpl(null, view, layout, view1, view2, view3, view4);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.thirdText.setTag(null);
          binding.imageView.setTag(null);
          binding.secondText.setTag(null);
          binding.firstText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 89:
        {
          if (!"layout/item_home_article_type2_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_article_type2 is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Same shape as item_home_article: a LinearLayout root at 0, an ImageView at 1,
          // TextViews at 2 to 4, and a constructor taking 0, 4, 1, 3, 2 in that order.
          Object[] bindings = ViewDataBinding.m(view, 5, null, null);
          LinearLayout layout = (LinearLayout) bindings[0];
          TextView view1 = (TextView) bindings[4];
          ImageView view2 = (ImageView) bindings[1];
          TextView view3 = (TextView) bindings[3];
          TextView view4 = (TextView) bindings[2];
          ItemHomeArticleType2BindingImpl binding = new ItemHomeArticleType2BindingImpl(null, view, layout, view1, view2, view3, view4);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.thirdText.setTag(null);
          binding.imageView.setTag(null);
          binding.secondText.setTag(null);
          binding.firstText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 90:
        {
          if (!"layout/item_home_article_type3_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_article_type3 is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // Third variant of the same five-view shape. The index-to-argument order matches the two
          // layouts above, so a change to one of them likely needs checking in all three.
          Object[] bindings = ViewDataBinding.m(view, 5, null, null);
          LinearLayout layout = (LinearLayout) bindings[0];
          TextView view1 = (TextView) bindings[4];
          ImageView view2 = (ImageView) bindings[1];
          TextView view3 = (TextView) bindings[3];
          TextView view4 = (TextView) bindings[2];
          ItemHomeArticleType3BindingImpl binding = new ItemHomeArticleType3BindingImpl(null, view, layout, view1, view2, view3, view4);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.thirdText.setTag(null);
          binding.imageView.setTag(null);
          binding.secondText.setTag(null);
          binding.firstText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 91:
        {
          if (!"layout/item_home_category_pager_tab_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_category_pager_tab is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemHomeCategoryPagerTabBindingImpl.viewsWithIds;
          Object[] bindings = ViewDataBinding.m(view, 2, null, ItemHomeCategoryPagerTabBindingImpl.viewsWithIds);
          TextView view1 = (TextView) bindings[1];
          ItemHomeCategoryPagerTabBindingImpl binding = new ItemHomeCategoryPagerTabBindingImpl(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 92:
        {
          if (!"layout/item_home_tile_0".equals(tag)) {
            String message = Strings.prefixed(tag, "The tag for item_home_tile is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ItemHomeTileBindingImpl.viewsWithIds;
          // The count 3 covers the RelativeLayout root at 0, the ImageView at 1 and a plain View
          // at 2. Only the root and the image view have their tags cleared.
          Object[] bindings = ViewDataBinding.m(view, 3, null, ItemHomeTileBindingImpl.viewsWithIds);
          RelativeLayout layout = (RelativeLayout) bindings[0];
          ImageView view1 = (ImageView) bindings[1];
          View view2 = (View) bindings[2];
          ItemHomeTileBindingImpl binding = new ItemHomeTileBindingImpl(null, view, layout, view1, view2);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.imageView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 93:
        if (!"layout/item_information_campaign_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_information_campaign is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemInformationCampaignBindingImpl(view);
      case 94:
        if (!"layout/item_information_info_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_information_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemInformationInfoBindingImpl(view);
      case 95:
        if (!"layout/item_information_news_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_information_news is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ItemInformationNewsBindingImpl(view);
      case 96:
        if (!"layout/item_list_0_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_0 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // item_list_0 passes 5. The list and footer layouts take the consecutive values 5 to 10 in
        // localized id order.
        return new SimpleLayoutBinding(5, view);
      case 97:
        if (!"layout/item_list_12_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_12 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SimpleLayoutBinding(6, view);
      case 98:
        if (!"layout/item_list_16_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_16 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SimpleLayoutBinding(7, view);
      case 99:
        if (!"layout/item_list_footer_16_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_footer_16 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SimpleLayoutBinding(8, view);
      case 100:
        if (!"layout/item_list_footer_24_0".equals(tag)) {
          String message = Strings.prefixed(tag, "The tag for item_list_footer_24 is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new SimpleLayoutBinding(9, view);
      default:
        return null;
    }
  }

  @Override
  public final List collectDependencies() {
    // Sized for the single entry it will hold. A new list is built on each call.
    ArrayList list = new ArrayList<>(1);
    // The only dependency listed is the data binding library's base-adapters mapper. A mapper for
    // any further library module would have to be added here.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  // Creates the binding for a single root view of the given layout.
  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    // layoutId is an R.layout resource id. The switches below work on the small localized id
    // looked up from it, not on the resource id itself.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    ViewDataBinding result = null;
    // SparseIntArray.get returns 0 for a key that was never put. A layout id missing from
    // layoutIdMap therefore skips every tag check, and the method returns null instead of
    // throwing. This is also why localized ids start at 1: a real entry of 0 would look the same
    // as "not found".
    if (localizedLayoutId > 0) {
      // The tag is read once and, for ids 51 to 100, passed unchanged to getBindingForLayoutRange.
      Object tag = view.getTag();
      // This null check runs before any switch, so every branch below, including those in
      // getBindingForLayoutRange, can assume the tag is non-null. It runs only for layouts known
      // to layoutIdMap. An unknown layout whose view has no tag returns null without reaching this
      // exception.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Localized layout ids are handled in blocks of 50
      int range = (localizedLayoutId - 1) / 50;
      // Range 0 handles ids 1 to 50 inline, range 1 hands off to getBindingForLayoutRange, and
      // range 2 handles 101 to 130 inline. A localized id above 150 gives range 3 or more, matches
      // none of the three ifs, and ends at the final return null.
      if (range == 0) {
        // Block 0 assigns to this local and breaks out of the switch, while
        // getBindingForLayoutRange returns from each case. Both end up with the built binding.
        ViewDataBinding binding;
        switch (localizedLayoutId) {
          case 1:
            // Plain cases only check the tag and call the Impl's single-argument constructor.
            // Hand-built cases call a multi-argument constructor and then set dirtyFlags, tags and
            // the root tag themselves.
            if (!"layout/activity_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for activity_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ActivityMainBindingImpl(view);
            break;
          case 2:
            if (!"layout/activity_modal_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for activity_modal is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new ActivityModalBindingImpl(view);
            break;
          case 3:
            if (!"layout/dialog_acquire_coins_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for dialog_acquire_coins is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogAcquireCoinsBindingImpl(view);
            break;
          case 4:
            if (!"layout/dialog_barcode_reader_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for dialog_barcode_reader is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogBarcodeReaderBindingImpl(view);
            break;
          case 5:
            if (!"layout/dialog_initial_login_coupon_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for dialog_initial_login_coupon is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new DialogInitialLoginCouponBindingImpl(view);
            break;
          case 6:
            if (!"layout/fragment_about_2factor_auth_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_about_2factor_auth is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentAbout2factorAuthBindingImpl(view);
            break;
          case 7:
            if (!"layout/fragment_about_2factor_code_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_about_2factor_code is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentAbout2factorCodeBindingImpl(view);
            break;
          case 8:
            if (!"layout/fragment_about_barcode_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_about_barcode is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentAboutBarcodeBindingImpl(view);
            break;
          case 9:
            if (!"layout/fragment_about_nfc_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_about_nfc is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentAboutNfcBindingImpl(view);
            break;
          case 10:
            if (!"layout/fragment_article_list_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_article_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentArticleListBindingImpl(view);
            break;
          case 11:
            if (!"layout/fragment_article_list_top_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_article_list_top is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentArticleListTopBindingImpl(view);
            break;
          case 12:
            if (!"layout/fragment_barcode_reader_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_barcode_reader is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentBarcodeReaderBindingImpl(view);
            break;
          case 13:
            if (!"layout/fragment_browser_screen_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_browser_screen is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentBrowserScreenBindingImpl(view);
            break;
          case 14:
            if (!"layout/fragment_coin_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coin_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentCoinDetailBindingImpl(view);
            break;
          case 15:
            if (!"layout/fragment_coin_exchange_description_0".equals(tag)) {
              String message = Strings.prefixed(tag,
                  "The tag for fragment_coin_exchange_description is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentCoinExchangeDescriptionBindingImpl(view);
            break;
          case 16:
            if (!"layout/fragment_coin_exchange_form_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coin_exchange_form is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentCoinExchangeFormBindingImpl(view);
            break;
          case 17:
            if (!"layout/fragment_coin_exchange_result_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coin_exchange_result is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentCoinExchangeResultBindingImpl(view);
            break;
          case 18:
            if (!"layout/fragment_coin_history_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coin_history is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentCoinHistoryBindingImpl(view);
            break;
          case 19:
            if (!"layout/fragment_confirmation_code_input_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_confirmation_code_input is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentConfirmationCodeInputBindingImpl(view);
            break;
          case 20:
            if (!"layout/fragment_confirmation_code_request_0".equals(tag)) {
              String message = Strings.prefixed(tag,
                  "The tag for fragment_confirmation_code_request is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentConfirmationCodeRequestBindingImpl(view);
            break;
          case 21:
            if (!"layout/fragment_coupon_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coupon_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentCouponDetailBindingImpl(view);
            break;
          case 22:
            if (!"layout/fragment_coupon_list_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coupon_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentCouponListBindingImpl(view);
            break;
          case 23:
            if (!"layout/fragment_coupon_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_coupon_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentCouponMainBindingImpl(view);
            break;
          case 24:
            if (!"layout/fragment_home_article_list_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_home_article_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentHomeArticleListBindingImpl(view);
            break;
          case 25:
            if (!"layout/fragment_home_carousel_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_home_carousel is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentHomeCarouselBindingImpl(view);
            break;
          case 26:
            if (!"layout/fragment_home_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_home_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentHomeMainBindingImpl(view);
            break;
          case 27:
            if (!"layout/fragment_information_campaign_list_0".equals(tag)) {
              String message = Strings.prefixed(tag,
                  "The tag for fragment_information_campaign_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentInformationCampaignListBindingImpl(view);
            break;
          case 28:
            {
              if (!"layout/fragment_information_info_list_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for fragment_information_info_list is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = FragmentInformationInfoListBindingImpl.viewsWithIds;
              // The count 4 covers the RelativeLayout root at 0, the ListView at 1, the
              // PtrFrameLayout at 2 and the TextView at 3.
              Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentInformationInfoListBindingImpl.viewsWithIds);
              TextView view1 = (TextView) bindings[3];
              RelativeLayout layout = (RelativeLayout) bindings[0];
              ListView view2 = (ListView) bindings[1];
              PtrFrameLayout layout1 = (PtrFrameLayout) bindings[2];
              // impl keeps its concrete type so dirtyFlags, rootLayout and listView can be
              // reached. It is then assigned to binding before the break.
              FragmentInformationInfoListBindingImpl impl = new FragmentInformationInfoListBindingImpl(null, view, view1, layout, view2, layout1);
              impl.dirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              impl.listView.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              binding = impl;
              break;
            }
          case 29:
            {
              if (!"layout/fragment_information_news_list_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for fragment_information_news_list is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = FragmentInformationNewsListBindingImpl.viewsWithIds;
              // Same four-view shape and index order as the info list above, built with the
              // news-list class and its viewsWithIds.
              Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentInformationNewsListBindingImpl.viewsWithIds);
              TextView view1 = (TextView) bindings[3];
              RelativeLayout layout = (RelativeLayout) bindings[0];
              ListView view2 = (ListView) bindings[1];
              PtrFrameLayout layout1 = (PtrFrameLayout) bindings[2];
              FragmentInformationNewsListBindingImpl impl = new FragmentInformationNewsListBindingImpl(null, view, view1, layout, view2, layout1);
              impl.dirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              impl.listView.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              binding = impl;
              break;
            }
          case 30:
            if (!"layout/fragment_information_top_list_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_information_top_list is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentInformationTopListBindingImpl(view);
            break;
          case 31:
            if (!"layout/fragment_maintenance_status_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_maintenance_status is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMaintenanceStatusBindingImpl(view);
            break;
          case 32:
            if (!"layout/fragment_member_card_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_member_card is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMemberCardBindingImpl(view);
            break;
          case 33:
            if (!"layout/fragment_mypage_license_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_license is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMypageLicenseBindingImpl(view);
            break;
          case 34:
            if (!"layout/fragment_mypage_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMypageMainBindingImpl(view);
            break;
          case 35:
            if (!"layout/fragment_mypage_my_shop_region_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_my_shop_region is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMypageMyShopRegionBindingImpl(view);
            break;
          case 36:
            if (!"layout/fragment_mypage_my_shop_shop_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_my_shop_shop is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMypageMyShopShopBindingImpl(view);
            break;
          case 37:
            if (!"layout/fragment_mypage_repair_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_repair is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // Four mypage layouts, repair, repair detail, security and security detail, share
            // SimpleLayoutBinding and pass 0 to 3 in localized id order.
            binding = new SimpleLayoutBinding(0, view);
            break;
          case 38:
            if (!"layout/fragment_mypage_repair_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_repair_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new SimpleLayoutBinding(1, view);
            break;
          case 39:
            if (!"layout/fragment_mypage_security_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_security is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new SimpleLayoutBinding(2, view);
            break;
          case 40:
            if (!"layout/fragment_mypage_security_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_security_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new SimpleLayoutBinding(3, view);
            break;
          case 41:
            if (!"layout/fragment_mypage_service_charge_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_service_charge is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMypageServiceChargeBindingImpl(view);
            break;
          case 42:
            if (!"layout/fragment_mypage_setting_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_mypage_setting is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentMypageSettingBindingImpl(view);
            break;
          case 43:
            {
              if (!"layout/fragment_mypage_terms_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for fragment_mypage_terms is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = FragmentMypageTermsBindingImpl.viewsWithIds;
              Object[] bindings = ViewDataBinding.m(view, 2, null, FragmentMypageTermsBindingImpl.viewsWithIds);
              WebView view1 = (WebView) bindings[1];
              FragmentMypageTermsBindingImpl impl = new FragmentMypageTermsBindingImpl(null, view, view1);
              // binding is assigned before dirtyFlags is set here, the reverse of the info and
              // news list cases. Both names refer to the same object, so the order has no effect.
              binding = impl;
              impl.dirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              // setRootTag is called through binding and invalidateAll through impl. They are the
              // same instance.
              binding.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 44:
            if (!"layout/fragment_new_member_card_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_new_member_card is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentNewMemberCardBindingImpl(view);
            break;
          case 45:
            if (!"layout/fragment_news_notification_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_news_notification is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentNewsNotificationBindingImpl(view);
            break;
          case 46:
            {
              if (!"layout/fragment_news_notification_top_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for fragment_news_notification_top is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = FragmentNewsNotificationTopBindingImpl.viewsWithIds;
              // The count 5 covers the root at 0, the ImageView at 1, a FrameLayout at 2, the
              // ViewPager at 3 and the indicator at 4. The FrameLayout is not passed to the
              // constructor.
              Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentNewsNotificationTopBindingImpl.viewsWithIds);
              ImageView view1 = (ImageView) bindings[1];
              FrameLayout layout = (FrameLayout) bindings[2];
              ViewPager pager = (ViewPager) bindings[3];
              ViewPagerIndicator indicator = (ViewPagerIndicator) bindings[4];
              FragmentNewsNotificationTopBindingImpl impl = new FragmentNewsNotificationTopBindingImpl(null, view, view1, pager, indicator);
              impl.dirtyFlags = -1L;
              // The image view's tag and the root's tag are cleared. The pager and the indicator
              // keep theirs.
              impl.imageView.setTag(null);
              ((RelativeLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              binding = impl;
              break;
            }
          case 47:
            if (!"layout/fragment_point_detail_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for fragment_point_detail is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentPointDetailBindingImpl(view);
            break;
          case 48:
            {
              if (!"layout/fragment_scan_history_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for fragment_scan_history is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = FragmentScanHistoryBindingImpl.viewsWithIds;
              // The count 4 covers the FrameLayout root at 0, a LinearLayout at 1, the
              // RecyclerView at 2 and another LinearLayout at 3. Only the root goes to the
              // constructor and has its tag cleared.
              Object[] bindings = ViewDataBinding.m(view, 4, null, FragmentScanHistoryBindingImpl.viewsWithIds);
              FrameLayout layout = (FrameLayout) bindings[0];
              RecyclerView view1 = (RecyclerView) bindings[2];
              LinearLayout layout1 = (LinearLayout) bindings[1];
              LinearLayout layout2 = (LinearLayout) bindings[3];
              FragmentScanHistoryBindingImpl impl = new FragmentScanHistoryBindingImpl(null, view, layout);
              binding = impl;
              impl.dirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              binding.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 49:
            {
              if (!"layout/fragment_scan_nfc_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for fragment_scan_nfc is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = FragmentScanNfcBindingImpl.viewsWithIds;
              // The count 5 covers indices 0 to 4. The constructor receives the Button at 1 and
              // the LinearLayout root at 0, and those are the two views whose tags are cleared.
              Object[] bindings = ViewDataBinding.m(view, 5, null, FragmentScanNfcBindingImpl.viewsWithIds);
              Button button = (Button) bindings[1];
              LinearLayout layout = (LinearLayout) bindings[4];
              TextView view1 = (TextView) bindings[3];
              LinearLayout layout1 = (LinearLayout) bindings[2];
              LinearLayout layout2 = (LinearLayout) bindings[0];
              FragmentScanNfcBindingImpl impl = new FragmentScanNfcBindingImpl(null, view, button, layout2);
              binding = impl;
              impl.dirtyFlags = -1L;
              impl.button.setTag(null);
              impl.rootLayout.setTag(null);
              binding.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 50:
            if (!"layout/fragment_select_user_registration_type_0".equals(tag)) {
              String message = Strings.prefixed(tag,
                  "The tag for fragment_select_user_registration_type is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            binding = new FragmentSelectUserRegistrationTypeBindingImpl(view);
            break;
          default:
            binding = null;
            break;
        }
        // Range 0 is only reached for ids 1 to 50, and each of those has a case above. The default
        // therefore never runs on this path.
        return binding;
      }
      // Ids 51 to 100 are handled by the static helper. Its result is returned unchanged.
      if (range == 1) {
        return getBindingForLayoutRange(localizedLayoutId, view, tag);
      }
      // Block 2 works like block 0 but writes to result, which is declared at method scope and
      // starts as null. An id with no case leaves result null.
      if (range == 2) {
        switch (localizedLayoutId) {
          case 101:
            if (!"layout/item_list_footer_88_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_list_footer_88 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // item_list_footer_88 passes 10, continuing the 5 to 10 run used by the list layouts
            // in the 51 to 100 block.
            result = new SimpleLayoutBinding(10, view);
            break;
          case 102:
            {
              if (!"layout/item_menu_footer_content_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_menu_footer_content is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ItemMenuFooterContentBindingImpl.viewsWithIds;
              // The count 5 covers the LinearLayout root at 0, two LinearLayouts at 1 and 2, a
              // FixedAspectFrameLayout at 3 and a WebView at 4. Only the root is passed to the
              // constructor.
              Object[] bindings = ViewDataBinding.m(view, 5, null, ItemMenuFooterContentBindingImpl.viewsWithIds);
              FixedAspectFrameLayout layout = (FixedAspectFrameLayout) bindings[3];
              WebView view1 = (WebView) bindings[4];
              LinearLayout layout1 = (LinearLayout) bindings[0];
              LinearLayout layout2 = (LinearLayout) bindings[1];
              LinearLayout layout3 = (LinearLayout) bindings[2];
              ItemMenuFooterContentBindingImpl impl = new ItemMenuFooterContentBindingImpl(null, view, layout1, 0);
              result = impl;
              impl.dirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 103:
            if (!"layout/item_mypage_coin_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_coin is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemMypageCoinBindingImpl(view);
            break;
          case 104:
            if (!"layout/item_mypage_header_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_header is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            // item_mypage_header passes 11, the highest value used with SimpleLayoutBinding here.
            result = new SimpleLayoutBinding(11, view);
            break;
          case 105:
            if (!"layout/item_mypage_limited_point_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_limited_point is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemMypageLimitedPointBindingImpl(view);
            break;
          case 106:
            if (!"layout/item_mypage_myshop_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_myshop is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemMypageMyshopBindingImpl(view);
            break;
          case 107:
            if (!"layout/item_mypage_point_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_point is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemMypagePointBindingImpl(view);
            break;
          case 108:
            if (!"layout/item_mypage_type1_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_type1 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemMypageType1BindingImpl(view);
            break;
          case 109:
            if (!"layout/item_mypage_type2_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_type2 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemMypageType2BindingImpl(view);
            break;
          case 110:
            if (!"layout/item_mypage_type3_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_mypage_type3 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemMypageType3BindingImpl(view);
            break;
          case 111:
            if (!"layout/item_paragraph_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_paragraph is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemParagraphBindingImpl(view);
            break;
          case 112:
            {
              if (!"layout/item_point_history_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_point_history is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ItemPointHistoryBindingImpl.viewsWithIds;
              Object[] bindings = ViewDataBinding.m(view, 3, null, ItemPointHistoryBindingImpl.viewsWithIds);
              TextView view1 = (TextView) bindings[1];
              TextView view2 = (TextView) bindings[2];
              ItemPointHistoryBindingImpl impl = new ItemPointHistoryBindingImpl(1, view, null);
              result = impl;
              impl.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 113:
            {
              if (!"layout/item_scan_history_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_scan_history is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ItemScanHistoryBindingImpl.viewsWithIds;
              // The count 7 covers indices 0 to 6. Only the LinearLayout root at 0 has its tag
              // cleared.
              Object[] bindings = ViewDataBinding.m(view, 7, null, ItemScanHistoryBindingImpl.viewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[1];
              TextView view1 = (TextView) bindings[2];
              ImageView view2 = (ImageView) bindings[6];
              ImageView view3 = (ImageView) bindings[3];
              TextView view4 = (TextView) bindings[5];
              TextView view5 = (TextView) bindings[4];
              ItemScanHistoryBindingImpl impl = new ItemScanHistoryBindingImpl(0, view, null);
              result = impl;
              impl.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 114:
            {
              if (!"layout/item_service_header_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_service_header is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ItemServiceHeaderBindingImpl.viewsWithIds;
              Object[] bindings = ViewDataBinding.m(view, 3, null, ItemServiceHeaderBindingImpl.viewsWithIds);
              FrameLayout layout = (FrameLayout) bindings[1];
              TextView view1 = (TextView) bindings[2];
              // The constructor takes the FrameLayout at 1 and the TextView at 2. The FrameLayout
              // and the LinearLayout root have their tags cleared.
              ItemServiceHeaderBindingImpl impl = new ItemServiceHeaderBindingImpl(null, view, layout, view1);
              result = impl;
              impl.dirtyFlags = -1L;
              impl.frameLayout.setTag(null);
              ((LinearLayout) bindings[0]).setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 115:
            if (!"layout/item_service_type1_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_service_type1 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemServiceType1BindingImpl(view);
            break;
          case 116:
            if (!"layout/item_service_type2_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_service_type2 is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemServiceType2BindingImpl(view);
            break;
          case 117:
            {
              // Five folder variants share a 17-slot layout: the Button at 14, ImageViews at 2, 12
              // and 13, a plain View at 16, LinearLayouts at 0, 1 and 3, and TextViews at the
              // remaining indices. Every variant passes only the root at 0 to its constructor,
              // with the same trailing 1.
              if ("layout-w400dp-h720dp/item_smart_shopping_cart_0".equals(tag)) {
                Object viewsWithIds = ItemSmartShoppingCartBindingW400dpH720dpImpl.viewsWithIds;
                Object[] bindings = ViewDataBinding.m(view, 17, null, ItemSmartShoppingCartBindingW400dpH720dpImpl.viewsWithIds);
                Button button = (Button) bindings[14];
                ImageView view1 = (ImageView) bindings[12];
                ImageView view2 = (ImageView) bindings[13];
                ImageView view3 = (ImageView) bindings[2];
                View view4 = (View) bindings[16];
                LinearLayout layout = (LinearLayout) bindings[3];
                LinearLayout layout1 = (LinearLayout) bindings[0];
                LinearLayout layout2 = (LinearLayout) bindings[1];
                TextView view5 = (TextView) bindings[4];
                TextView view6 = (TextView) bindings[10];
                TextView view7 = (TextView) bindings[15];
                TextView view8 = (TextView) bindings[5];
                TextView view9 = (TextView) bindings[7];
                TextView view10 = (TextView) bindings[9];
                TextView view11 = (TextView) bindings[8];
                TextView view12 = (TextView) bindings[6];
                TextView view13 = (TextView) bindings[11];
                ItemSmartShoppingCartBindingW400dpH720dpImpl impl = new ItemSmartShoppingCartBindingW400dpH720dpImpl(null, view, layout1, 1);
                result = impl;
                impl.dirtyFlags = -1L;
                // rootLayout is the only view in this layout whose tag is cleared.
                impl.rootLayout.setTag(null);
                result.setRootTag(view);
                impl.invalidateAll();
                break;
              }
              // The plain-folder variant is checked second. Because every comparison is exact and
              // every branch breaks, its position does not affect the result.
              if ("layout/item_smart_shopping_cart_0".equals(tag)) {
                Object viewsWithIds = ItemSmartShoppingCartBindingImpl.viewsWithIds;
                Object[] bindings = ViewDataBinding.m(view, 17, null, ItemSmartShoppingCartBindingImpl.viewsWithIds);
                Button button = (Button) bindings[14];
                ImageView view1 = (ImageView) bindings[12];
                ImageView view2 = (ImageView) bindings[13];
                ImageView view3 = (ImageView) bindings[2];
                View view4 = (View) bindings[16];
                LinearLayout layout = (LinearLayout) bindings[3];
                LinearLayout layout1 = (LinearLayout) bindings[0];
                LinearLayout layout2 = (LinearLayout) bindings[1];
                TextView view5 = (TextView) bindings[4];
                TextView view6 = (TextView) bindings[10];
                TextView view7 = (TextView) bindings[15];
                TextView view8 = (TextView) bindings[5];
                TextView view9 = (TextView) bindings[7];
                TextView view10 = (TextView) bindings[9];
                TextView view11 = (TextView) bindings[8];
                TextView view12 = (TextView) bindings[6];
                TextView view13 = (TextView) bindings[11];
                ItemSmartShoppingCartBindingImpl impl = new ItemSmartShoppingCartBindingImpl(null, view, layout1, 1);
                result = impl;
                impl.dirtyFlags = -1L;
                impl.rootLayout.setTag(null);
                result.setRootTag(view);
                impl.invalidateAll();
                break;
              }
              if ("layout-w360dp-h720dp/item_smart_shopping_cart_0".equals(tag)) {
                Object viewsWithIds = ItemSmartShoppingCartBindingW360dpH720dpImpl.viewsWithIds;
                Object[] bindings = ViewDataBinding.m(view, 17, null, ItemSmartShoppingCartBindingW360dpH720dpImpl.viewsWithIds);
                Button button = (Button) bindings[14];
                ImageView view1 = (ImageView) bindings[12];
                ImageView view2 = (ImageView) bindings[13];
                ImageView view3 = (ImageView) bindings[2];
                View view4 = (View) bindings[16];
                LinearLayout layout = (LinearLayout) bindings[3];
                LinearLayout layout1 = (LinearLayout) bindings[0];
                LinearLayout layout2 = (LinearLayout) bindings[1];
                TextView view5 = (TextView) bindings[4];
                TextView view6 = (TextView) bindings[10];
                TextView view7 = (TextView) bindings[15];
                TextView view8 = (TextView) bindings[5];
                TextView view9 = (TextView) bindings[7];
                TextView view10 = (TextView) bindings[9];
                TextView view11 = (TextView) bindings[8];
                TextView view12 = (TextView) bindings[6];
                TextView view13 = (TextView) bindings[11];
                ItemSmartShoppingCartBindingW360dpH720dpImpl impl = new ItemSmartShoppingCartBindingW360dpH720dpImpl(null, view, layout1, 1);
                result = impl;
                impl.dirtyFlags = -1L;
                impl.rootLayout.setTag(null);
                result.setRootTag(view);
                impl.invalidateAll();
                break;
              }
              if ("layout-w360dp/item_smart_shopping_cart_0".equals(tag)) {
                Object viewsWithIds = ItemSmartShoppingCartBindingW360dpImpl.viewsWithIds;
                Object[] bindings = ViewDataBinding.m(view, 17, null, ItemSmartShoppingCartBindingW360dpImpl.viewsWithIds);
                Button button = (Button) bindings[14];
                ImageView view1 = (ImageView) bindings[12];
                ImageView view2 = (ImageView) bindings[13];
                ImageView view3 = (ImageView) bindings[2];
                View view4 = (View) bindings[16];
                LinearLayout layout = (LinearLayout) bindings[3];
                LinearLayout layout1 = (LinearLayout) bindings[0];
                LinearLayout layout2 = (LinearLayout) bindings[1];
                TextView view5 = (TextView) bindings[4];
                TextView view6 = (TextView) bindings[10];
                TextView view7 = (TextView) bindings[15];
                TextView view8 = (TextView) bindings[5];
                TextView view9 = (TextView) bindings[7];
                TextView view10 = (TextView) bindings[9];
                TextView view11 = (TextView) bindings[8];
                TextView view12 = (TextView) bindings[6];
                TextView view13 = (TextView) bindings[11];
                ItemSmartShoppingCartBindingW360dpImpl impl = new ItemSmartShoppingCartBindingW360dpImpl(null, view, layout1, 1);
                result = impl;
                impl.dirtyFlags = -1L;
                impl.rootLayout.setTag(null);
                result.setRootTag(view);
                impl.invalidateAll();
                break;
              }
              // A tag matching none of the five strings throws. Only the exact w400dp-h840dp tag
              // reaches this last variant.
              if (!"layout-w400dp-h840dp/item_smart_shopping_cart_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_smart_shopping_cart is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ItemSmartShoppingCartBindingW400dpH840dpImpl.viewsWithIds;
              Object[] bindings = ViewDataBinding.m(view, 17, null, ItemSmartShoppingCartBindingW400dpH840dpImpl.viewsWithIds);
              Button button = (Button) bindings[14];
              ImageView view1 = (ImageView) bindings[12];
              ImageView view2 = (ImageView) bindings[13];
              ImageView view3 = (ImageView) bindings[2];
              View view4 = (View) bindings[16];
              LinearLayout layout = (LinearLayout) bindings[3];
              LinearLayout layout1 = (LinearLayout) bindings[0];
              LinearLayout layout2 = (LinearLayout) bindings[1];
              TextView view5 = (TextView) bindings[4];
              TextView view6 = (TextView) bindings[10];
              TextView view7 = (TextView) bindings[15];
              TextView view8 = (TextView) bindings[5];
              TextView view9 = (TextView) bindings[7];
              TextView view10 = (TextView) bindings[9];
              TextView view11 = (TextView) bindings[8];
              TextView view12 = (TextView) bindings[6];
              TextView view13 = (TextView) bindings[11];
              ItemSmartShoppingCartBindingW400dpH840dpImpl impl = new ItemSmartShoppingCartBindingW400dpH840dpImpl(null, view, layout1, 1);
              result = impl;
              impl.dirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 118:
            {
              if (!"layout/item_smart_shopping_order_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for item_smart_shopping_order is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ItemSmartShoppingOrderBindingImpl.viewsWithIds;
              // The count 8 covers indices 0 to 7. Only the LinearLayout root at 0 has its tag
              // cleared.
              Object[] bindings = ViewDataBinding.m(view, 8, null, ItemSmartShoppingOrderBindingImpl.viewsWithIds);
              ImageView view1 = (ImageView) bindings[2];
              View view2 = (View) bindings[7];
              LinearLayout layout = (LinearLayout) bindings[1];
              TextView view3 = (TextView) bindings[3];
              TextView view4 = (TextView) bindings[4];
              TextView view5 = (TextView) bindings[6];
              TextView view6 = (TextView) bindings[5];
              ItemSmartShoppingOrderBindingImpl impl = new ItemSmartShoppingOrderBindingImpl(0, view, null);
              result = impl;
              impl.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 119:
            {
              if (!"layout/item_smart_shopping_order_history_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for item_smart_shopping_order_history is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ItemSmartShoppingOrderHistoryBindingImpl.viewsWithIds;
              // The count 5 covers the LinearLayout root at 0, another LinearLayout at 1 and
              // TextViews at 2 to 4. Only the root has its tag cleared.
              Object[] bindings = ViewDataBinding.m(view, 5, null, ItemSmartShoppingOrderHistoryBindingImpl.viewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[1];
              TextView view1 = (TextView) bindings[3];
              TextView view2 = (TextView) bindings[4];
              TextView view3 = (TextView) bindings[2];
              ItemSmartShoppingOrderHistoryBindingImpl impl = new ItemSmartShoppingOrderHistoryBindingImpl(0, view, null);
              result = impl;
              impl.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 120:
            if (!"layout/item_weather_region_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_weather_region is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemWeatherRegionBindingImpl(view);
            break;
          case 121:
            if (!"layout/item_weather_region_header_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for item_weather_region_header is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ItemWeatherRegionHeaderBindingImpl(view);
            break;
          case 122:
            if (!"layout/layout_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for layout_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new LayoutMainBindingImpl(view);
            break;
          case 123:
            if (!"layout/toolbar_main_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for toolbar_main is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ToolbarMainBindingImpl(view);
            break;
          case 124:
            if (!"layout/toolbar_modal_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for toolbar_modal is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ToolbarModalBindingImpl(view);
            break;
          case 125:
            {
              if (!"layout/view_custom_bottom_navigation_0".equals(tag)) {
                String message = Strings.prefixed(tag,
                    "The tag for view_custom_bottom_navigation is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewCustomBottomNavigationBindingImpl.viewsWithIds;
              // The count 16 covers indices 0 to 15. The constructor takes all sixteen views in
              // the order 5, 10, 0, 6, 8, 12, 14, 2, 1, 11, 4, 3, 7, 9, 13, 15, so any change to
              // the layout must be matched argument by argument.
              Object[] bindings = ViewDataBinding.m(view, 16, null, ViewCustomBottomNavigationBindingImpl.viewsWithIds);
              View view1 = (View) bindings[5];
              TextView view2 = (TextView) bindings[10];
              FrameLayout layout = (FrameLayout) bindings[0];
              ImageView view3 = (ImageView) bindings[6];
              ImageView view4 = (ImageView) bindings[8];
              ImageView view5 = (ImageView) bindings[12];
              ImageView view6 = (ImageView) bindings[14];
              RelativeLayout layout1 = (RelativeLayout) bindings[2];
              RelativeLayout layout2 = (RelativeLayout) bindings[1];
              RelativeLayout layout3 = (RelativeLayout) bindings[11];
              RelativeLayout layout4 = (RelativeLayout) bindings[4];
              RelativeLayout layout5 = (RelativeLayout) bindings[3];
              TextView view7 = (TextView) bindings[7];
              TextView view8 = (TextView) bindings[9];
              TextView view9 = (TextView) bindings[13];
              TextView view10 = (TextView) bindings[15];
              ViewCustomBottomNavigationBindingImpl impl = new ViewCustomBottomNavigationBindingImpl(null, view, view1, view2, layout, view3, view4, view5, view6, layout1,
                  layout2, layout3, layout4, layout5, view7, view8, view9, view10);
              result = impl;
              impl.dirtyFlags = -1L;
              // Tags are cleared on the root and on the four tab fields only. The icons, labels
              // and other views keep theirs.
              impl.rootLayout.setTag(null);
              impl.secondTab.setTag(null);
              impl.firstTab.setTag(null);
              impl.fourthTab.setTag(null);
              impl.thirdTab.setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 126:
            if (!"layout/view_home_weather_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for view_home_weather is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ViewHomeWeatherBindingImpl(view);
            break;
          case 127:
            {
              if (!"layout/view_page_count_0".equals(tag)) {
                String message = Strings.prefixed(tag, "The tag for view_page_count is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewPageCountBindingImpl.viewsWithIds;
              // The count 3 covers the FrameLayout root at 0 and two TextViews at 1 and 2, which
              // are both passed to the constructor.
              Object[] bindings = ViewDataBinding.m(view, 3, null, ViewPageCountBindingImpl.viewsWithIds);
              TextView view1 = (TextView) bindings[1];
              TextView view2 = (TextView) bindings[2];
              ViewPageCountBindingImpl impl = new ViewPageCountBindingImpl(null, view, view1, view2);
              result = impl;
              impl.dirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              result.setRootTag(view);
              impl.invalidateAll();
              break;
            }
          case 128:
            if (!"layout/view_weather_l_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for view_weather_l is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ViewWeatherLBindingImpl(view);
            break;
          case 129:
            if (!"layout/view_weather_m_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for view_weather_m is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ViewWeatherMBindingImpl(view);
            break;
          case 130:
            if (!"layout/view_weather_s_0".equals(tag)) {
              String message = Strings.prefixed(tag, "The tag for view_weather_s is invalid. Received: ");
              throw new IllegalArgumentException(message);
            }
            result = new ViewWeatherSBindingImpl(view);
            break;
          default:
            break;
        }
        // For ids 101 to 130 this is the built binding. For 131 to 150, result was never assigned
        // and is still null.
        return result;
      }
    }
    // Reached when the localized id is 0, which means the layout is unknown, and when the range is
    // 3 or more.
    return null;
  }

  /**
   * Multi-root counterpart of b. Only views[0] is inspected, and every path that does not throw
   * returns null.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns before views[0] is read, so it never throws
    // ArrayIndexOutOfBoundsException. A null array throws NullPointerException when length is
    // read.
    if (views.length == 0) {
      return null;
    }
    // The call throws only for a layout known to layoutIdMap whose first view has no tag. An
    // unknown layout, or a known one whose first view is tagged, returns null.
    if (layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Maps a view tag string back to a layout id through InnerLayoutIdLookup.keys. A null tag and a
   * tag missing from the lookup both give 0, so a caller cannot tell them apart from the result.
   */
  @Override
  public final int getLayoutId(String tag) {
    int defaultId = 0;
    if (tag == null) {
      return 0;
    }
    // The looked-up value is cast to Integer. A null result, meaning an unknown tag, falls back to
    // defaultId.
    Integer id = (Integer) InnerLayoutIdLookup.keys.get(tag);
    return id != null ? id.intValue() : defaultId;
  }
}
