/*
 * Base class for the app's screens: it links each fragment to its host activity, reports screen
 * views to two analytics paths, and runs a runtime-permission flow. The host is stored in listener
 * by onAttach when the activity implements FragmentHost and cleared by onDetach, and the
 * navigation, loading and binding helpers do nothing while it is null. onCreate looks up the
 * concrete class in two static tables of string resource ids and fires a tracking call for each
 * table that lists it. onResume asks the subclass for its top bar style and title and passes them
 * to the host. checkPermissions records each permission's state in permissionResults, asks the
 * system for the missing ones, and reaches onPermissionsHandled either at once or from
 * onRequestPermissionsResult.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.AnalyticsTracker;
import app.callbacks.IntPair;
import app.callbacks.ReproFacade;
import app.handlers.UcsCredential;
import app.handlers.FragmentCallback;
import app.host.FragmentHost;
import app.menu.ToolbarMode;
import app.rx.RxRegistry;
import app.util.RomUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.ShopActionTask;
import com.prirenia.members.sharedobjects.UserDataUpdater;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseFragment extends Fragment implements FragmentCallback {
    /**
     * Maps a concrete fragment class to a string resource id; onCreate resolves that text and
     * sends it as the screen name in an analytics event. The map uses raw types, so the value is
     * cast back to Integer when read.
     */
    public static final java.util.HashMap screenTitleResIds;
    /**
     * Maps a fragment class to an IntPair of two string resource ids, a view name first and a
     * title second, which onCreate passes to ReproFacade.trackScreen. The two maps are filled
     * separately: LoginFragment is only in the title map and ScanNfcFragment only in this one, so
     * each of them gets just one of the two tracking calls.
     */
    public static final java.util.HashMap screenViewNames;
    /**
     * The host activity. It is non-null only between an onAttach whose activity implements
     * FragmentHost and onDetach, so every helper that uses it checks for null first.
     */
    public FragmentHost listener;
    /**
     * Permission name to Boolean grant state. checkPermissions writes it,
     * onRequestPermissionsResult overwrites it, and isPermissionGranted reads it.
     */
    public final HashMap permissionResults;
    /**
     * One per fragment instance, built with this fragment. onPause sets its paused flag and
     * onResume calls flushPending.
     */
    public final MessageHandler visibilityHelper;

    static {
        // Keys are exact classes, and onCreate looks them up with getClass(). A subclass of a
        // listed fragment therefore matches only if it is listed itself.
        screenTitleResIds = new java.util.HashMap();
        BaseFragment.screenTitleResIds.put(MaintenanceStatusFragment.class, Integer.valueOf(R.string.screen_splash_maintenance));
        BaseFragment.screenTitleResIds.put(EndOfServiceStatusFragment.class, Integer.valueOf(R.string.screen_splash_end_of_service));
        BaseFragment.screenTitleResIds.put(UpdateRequestStatusFragment.class, Integer.valueOf(R.string.screen_splash_update));
        BaseFragment.screenTitleResIds.put(LoginFragment.class, Integer.valueOf(R.string.screen_initial_config_login));
        BaseFragment.screenTitleResIds.put(RegistrationTypeFragment.class, Integer.valueOf(R.string.screen_registration_type_selection));
        BaseFragment.screenTitleResIds.put(ShopRegisterFragment.class, Integer.valueOf(R.string.screen_initial_config_my_shop_registration));
        BaseFragment.screenTitleResIds.put(TemporaryMembershipFragment.class, Integer.valueOf(R.string.screen_temporary_user_explanation));
        BaseFragment.screenTitleResIds.put(CouponMainFragment.class, Integer.valueOf(R.string.screen_coupons));
        BaseFragment.screenTitleResIds.put(ShopFragment.class, Integer.valueOf(R.string.screen_shop_and_flyers));
        BaseFragment.screenTitleResIds.put(ServiceMainFragment.class, Integer.valueOf(R.string.screen_service));
        BaseFragment.screenTitleResIds.put(MyPageFragment.class, Integer.valueOf(R.string.screen_my_page));
        BaseFragment.screenTitleResIds.put(NewsNotificationTopFragment.class, Integer.valueOf(R.string.screen_notice_popup_new_info));
        BaseFragment.screenTitleResIds.put(ArticleListTopFragment.class, Integer.valueOf(R.string.screen_articles_list));
        BaseFragment.screenTitleResIds.put(BarcodeReaderFragment.class, Integer.valueOf(R.string.screen_code_reader));
        BaseFragment.screenTitleResIds.put(WeatherTopFragment.class, Integer.valueOf(R.string.screen_weather_week_view));
        BaseFragment.screenTitleResIds.put(WeatherRegionLocationFragment.class, Integer.valueOf(R.string.screen_weather_region_selection));
        BaseFragment.screenTitleResIds.put(WeatherRegionDetailFragment.class, Integer.valueOf(R.string.screen_weather_location_selection));
        BaseFragment.screenTitleResIds.put(CouponDetailFragment.class, Integer.valueOf(R.string.screen_coupon_details));
        BaseFragment.screenTitleResIds.put(MyPageServiceChargeFragment.class, Integer.valueOf(R.string.screen_members_service_charge_explanation));
        BaseFragment.screenTitleResIds.put(MyPageSettingFragment.class, Integer.valueOf(R.string.screen_settings));
        BaseFragment.screenTitleResIds.put(LicenseFragment.class, Integer.valueOf(R.string.screen_license));
        BaseFragment.screenTitleResIds.put(MypageTermsFragment.class, Integer.valueOf(R.string.screen_terms_of_use));
        BaseFragment.screenTitleResIds.put(ShopRegionFragment.class, Integer.valueOf(R.string.screen_my_shop_region_selection));
        BaseFragment.screenTitleResIds.put(PrefectureShopFragment.class, Integer.valueOf(R.string.screen_my_shop_store_selection));
        BaseFragment.screenTitleResIds.put(PointDetailFragment.class, Integer.valueOf(R.string.screen_points));
        BaseFragment.screenTitleResIds.put(CoinDetailFragment.class, Integer.valueOf(R.string.screen_coins));
        BaseFragment.screenTitleResIds.put(CoinHistoryFragment.class, Integer.valueOf(R.string.screen_coins_history));
        BaseFragment.screenTitleResIds.put(HomeMainFragment.class, Integer.valueOf(R.string.screen_home));
        BaseFragment.screenTitleResIds.put(InformationTopListFragment.class, Integer.valueOf(R.string.screen_information_list));
        BaseFragment.screenTitleResIds.put(AboutBarcodeFragment.class, Integer.valueOf(R.string.screen_card_reader_about));
        BaseFragment.screenTitleResIds.put(CoinExchangeDescriptionFragment.class, Integer.valueOf(R.string.screen_coins_exchange_about));
        BaseFragment.screenTitleResIds.put(CoinExchangeFormFragment.class, Integer.valueOf(R.string.screen_coins_exchange_form));
        BaseFragment.screenTitleResIds.put(CoinExchangeResultFragment.class, Integer.valueOf(R.string.screen_coins_exchange_finish));
        screenViewNames = new java.util.HashMap();
        BaseFragment.screenViewNames.put(MaintenanceStatusFragment.class, new IntPair(R.string.view_name_splash_maintenance, R.string.title_splash_maintenance));
        BaseFragment.screenViewNames.put(EndOfServiceStatusFragment.class, new IntPair(R.string.view_name_splash_end_of_service, R.string.title_splash_end_of_service));
        BaseFragment.screenViewNames.put(UpdateRequestStatusFragment.class, new IntPair(R.string.view_name_splash_update, R.string.title_splash_update));
        BaseFragment.screenViewNames.put(HomeMainFragment.class, new IntPair(R.string.view_name_home, R.string.title_home));
        BaseFragment.screenViewNames.put(CouponMainFragment.class, new IntPair(R.string.view_name_coupons, R.string.title_coupons));
        BaseFragment.screenViewNames.put(ShopFragment.class, new IntPair(R.string.view_name_shop_and_flyers, R.string.title_shop_and_flyers));
        BaseFragment.screenViewNames.put(ServiceMainFragment.class, new IntPair(R.string.view_name_service, R.string.title_service));
        BaseFragment.screenViewNames.put(MyPageFragment.class, new IntPair(R.string.view_name_my_page, R.string.title_my_page));
        BaseFragment.screenViewNames.put(NewsNotificationTopFragment.class, new IntPair(R.string.view_name_notice_popup_new_info, R.string.title_notice_popup_new_info));
        BaseFragment.screenViewNames.put(ArticleListTopFragment.class, new IntPair(R.string.view_name_articles_list, R.string.title_articles_list));
        BaseFragment.screenViewNames.put(BarcodeReaderFragment.class, new IntPair(R.string.view_name_code_reader, R.string.title_code_reader));
        BaseFragment.screenViewNames.put(ScanNfcFragment.class, new IntPair(R.string.view_name_nfc_reader, R.string.title_nfc_reader));
        BaseFragment.screenViewNames.put(CouponDetailFragment.class, new IntPair(R.string.view_name_coupon_details, R.string.title_coupon_details));
        BaseFragment.screenViewNames.put(InformationTopListFragment.class, new IntPair(R.string.view_name_information_list, R.string.title_information_list));
        BaseFragment.screenViewNames.put(MyPageServiceChargeFragment.class, new IntPair(R.string.view_name_members_service_charge_explanation, R.string.title_members_service_charge_explanation));
        BaseFragment.screenViewNames.put(MyPageSettingFragment.class, new IntPair(R.string.view_name_settings, R.string.title_settings));
        BaseFragment.screenViewNames.put(LicenseFragment.class, new IntPair(R.string.view_name_license, R.string.title_license));
        BaseFragment.screenViewNames.put(MypageTermsFragment.class, new IntPair(R.string.view_name_terms_of_use, R.string.title_terms_of_use));
        BaseFragment.screenViewNames.put(ShopRegionFragment.class, new IntPair(R.string.view_name_my_shop_region_selection, R.string.title_my_shop_region_selection));
        BaseFragment.screenViewNames.put(PrefectureShopFragment.class, new IntPair(R.string.view_name_my_shop_store_selection, R.string.title_my_shop_store_selection));
        BaseFragment.screenViewNames.put(PointDetailFragment.class, new IntPair(R.string.view_name_points, R.string.title_points));
        BaseFragment.screenViewNames.put(CoinDetailFragment.class, new IntPair(R.string.view_name_coins, R.string.title_coins));
        BaseFragment.screenViewNames.put(CoinHistoryFragment.class, new IntPair(R.string.view_name_coins_history, R.string.title_coins_history));
        BaseFragment.screenViewNames.put(CoinExchangeDescriptionFragment.class, new IntPair(R.string.view_name_coins_exchange_about, R.string.title_coins_exchange_about));
        BaseFragment.screenViewNames.put(CoinExchangeFormFragment.class, new IntPair(R.string.view_name_coins_exchange_form, R.string.title_coins_exchange_form));
        BaseFragment.screenViewNames.put(RegistrationTypeFragment.class, new IntPair(R.string.view_name_registration_type_selection, R.string.title_registration_type_selection));
        BaseFragment.screenViewNames.put(TemporaryMembershipFragment.class, new IntPair(R.string.view_name_temporary_user_explanation, R.string.title_temporary_user_explanation));
        BaseFragment.screenViewNames.put(SmartShoppingShopDetailFragment.class, new IntPair(R.string.view_name_smart_shopping_check_in, R.string.title_smart_shopping_check_in));
    }

    public BaseFragment() {
        super();
        this.permissionResults = new HashMap();
        this.visibilityHelper = new MessageHandler(this);
    }

    /**
     * Hands the credential to the host as its dialog host. The call is dropped while the fragment
     * is detached.
     */
    @Override
    public void bindActivity(UcsCredential viewModel) {
        if(this.listener != null) {
            this.listener.setDialogHost(viewModel);
        }
    }

    /**
     * Asks the host to show the given fragment. The call is dropped while the fragment is
     * detached.
     */
    @Override
    public void bindFragment(Fragment fragment) {
        if(this.listener != null) {
            this.listener.showFragment(fragment);
        }
    }

    /**
     * Without an activity this returns at once: nothing is recorded and neither hook runs.
     * Otherwise each permission is checked and stored. If none is missing, onPermissionsHandled
     * runs now; if some are missing, they are requested with code 100 and onPermissionsHandled
     * runs later from onRequestPermissionsResult. An empty array counts as all granted, so it
     * calls onPermissionsHandled and then onPermissionsChecked straight away.
     */
    public final void checkPermissions(String[] permissions) {
        ArrayList permissionErrors = new ArrayList();
        FragmentActivity act = this.getActivity();
        if(act == null) {
            return;
        }

        for(String perm : permissions) {
            // A result of 0 counts as granted, the same value onRequestPermissionsResult tests in
            // grantResults.
            boolean granted = RomUtils.checkCurrentProcessPermission(act, perm) == 0;
            this.permissionResults.put(perm, granted);
            if(!granted) {
                permissionErrors.add(perm);
            }
        }

        if(permissionErrors.size() == 0) {
            this.onPermissionsHandled();
        }
        else {
            // Only the missing permissions are requested. Code 100 must match the check in
            // onRequestPermissionsResult, or the answers would never reach permissionResults or
            // onPermissionsHandled.
            this.requestPermissions((String[]) permissionErrors.toArray(new String[permissionErrors.size()]), 100);
        }

        // Runs as soon as the request has been issued, before the user answers. Missing
        // permissions therefore still read as false in permissionResults at this point.
        this.onPermissionsChecked();
    }

    /**
     * Back navigation is refused only for instances of EndOfServiceStatusFragment, including its
     * subclasses; every other screen allows it.
     */
    public boolean isBackAllowed() {
        boolean allowed = !(this instanceof EndOfServiceStatusFragment) ? true : false;
        return allowed;
    }

    /**
     * Empty hook. Subclasses in this package override it to turn message.what codes into
     * navigation.
     */
    public void handleMessage(Message message) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity is not a FragmentHost, listener stays as it was, so the host helpers
        // remain no-ops.
        if(activity instanceof FragmentHost) {
            this.listener = (FragmentHost)activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Same assignment for the Context overload, so the host is picked up whichever attach
        // callback delivers it.
        super.onAttach(context);
        if(context instanceof FragmentHost) {
            this.listener = (FragmentHost)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host makes bindActivity, bindFragment, setLoading, navigateBack and
        // navigateTo silent no-ops until the next attach.
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class fragmentClass = this.getClass();
        HashMap titleResIds = BaseFragment.screenTitleResIds;
        // The analytics event fires only for classes in the title map. The resolved text and the
        // activity go into a UserDataUpdater, and an event is created for the application and
        // dispatched.
        if(titleResIds.get(fragmentClass) != null) {
            String screenName = this.getString(((Integer) titleResIds.get(fragmentClass)).intValue());
            FragmentActivity activity = this.getActivity();
            AnalyticsTracker tracker = AdjustHelper.tracker;
            Analytics.dispatch(Analytics.createEvent(activity.getApplication(), new UserDataUpdater(activity, screenName)));
        }

        HashMap viewNames = BaseFragment.screenViewNames;
        // This second tracking call is independent of the first; it passes the pair's view-name
        // and title resource ids. For example, HomeMainFragment is in both maps and gets both
        // calls.
        if(viewNames.containsKey(fragmentClass)) {
            IntPair viewName = (IntPair) viewNames.get(fragmentClass);
            ReproFacade.trackScreen(viewName.first, viewName.second);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the flushPending call in onResume.
        this.visibilityHelper.paused = true;
    }

    /**
     * Runs once per checkPermissions call that found an activity, after the request has been
     * issued or skipped.
     */
    public void onPermissionsChecked() {
    }

    /**
     * Runs when every permission was already granted, or when the system returns results for code
     * 100. Denials also land here, so overrides should check isPermissionGranted for each
     * permission.
     */
    public void onPermissionsHandled() {
    }

    /**
     * Declared final so the bookkeeping cannot be bypassed; subclasses react through
     * onPermissionsHandled. Each answer is stored by index, with grantResults[i] == 0 meaning
     * granted: two permissions answered with {0, -1} are stored as true and false. Other request
     * codes only reach super.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 100) {
            int index;
            for(index = 0; index < permissions.length; ++index) {
                this.permissionResults.put(permissions[index], Boolean.valueOf(grantResults[index] == 0));
            }

            this.onPermissionsHandled();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.visibilityHelper.flushPending();
        // A null style skips the host update. A non-null style is applied together with
        // getTitle(), which may be null, as it is on the confirmation code screens.
        if(this.getTopBarStyle() != null) {
            ((FragmentHost) this.getActivity()).applyScreenMode(this.getTopBarStyle(), this.getTitle());
        }
    }

    /**
     * Throws IllegalStateException while detached rather than returning null.
     */
    public final MembersApplication getMembersApplication() {
        if(this.getActivity() == null) {
            throw new IllegalStateException("Fragment don't attach Activity");
        }

        return (MembersApplication) this.getActivity().getApplication();
    }

    /**
     * If the application has a thread pool, the activity it records as current is finished first.
     * Then an ACTION_VIEW intent for the uri is started with fixed flag bits.
     */
    public final void openUri(Uri uri) {
        if(MembersApplication.instance.hasThreadPool()) {
            ((AppCompatActivity) MembersApplication.instance.getThreadPool().currentActivity).finish();
        }

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        intent.setFlags(0x18000000);
        this.startActivity(intent);
    }

    public final void setLoading(boolean value) {
        if(this.listener != null) {
            this.listener.setLoadingVisible(value);
        }
    }

    /**
     * Builds BrowserFragment's session observable with a MultiCallback bound to this fragment.
     * Emitted items go to a ShopActionTask for this fragment and the given browser fragment, and
     * the subscription is registered with RxRegistry.
     */
    public final void subscribe3(BrowserFragment browserFragment) {
        RxRegistry.register(BrowserFragment.createSessionObservable(new MultiCallback(this, 8)).subscribe(new ShopActionTask(this, browserFragment, 3), new androidx.core.view.h_2(19)));
    }

    /**
     * Delegates to the host; does nothing while the fragment is detached.
     */
    public final void navigateBack() {
        if(this.listener != null) {
            this.listener.goBack();
        }
    }

    public final void navigateTo(Class target) {
        if(this.listener != null) {
            this.listener.showScreen(target);
        }
    }

    /**
     * A permission never passed to checkPermissions or returned by the system reads as false; the
     * key check also avoids unboxing a null value.
     */
    public final boolean isPermissionGranted(String permissionKey) {
        if(!this.permissionResults.containsKey(permissionKey)) {
            return false;
        }

        return (Boolean) this.permissionResults.get(permissionKey);
    }

    /**
     * Returning null makes onResume skip applyScreenMode.
     */
    public abstract ToolbarMode getTopBarStyle();

    /**
     * Passed to the host together with the top bar style in onResume; null is allowed.
     */
    public abstract String getTitle();
}
