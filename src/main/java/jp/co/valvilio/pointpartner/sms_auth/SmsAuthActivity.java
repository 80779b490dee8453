/*
 * Runs a three-page SMS verification flow (phone number, PIN, result) in a pager with a matching
 * tab strip built by hand in onCreate. requestSmsAuthCode and verifyPinCode count the digits in
 * the input. Valid input shows a progress dialog, queues a POST request on the Volley queue and
 * broadcasts a click event; invalid input shows an error dialog and broadcasts an error event
 * instead. The show*Tab methods switch both the pager and the strip to one page. A connectivity
 * receiver is registered only between onResume and onPause, and onStop writes the outcome to the
 * SMS_AUTH_PREF preferences each time the screen stops.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.RequestQueue;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.u_2;
import androidx.emoji2.text.o;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


import app.auth.AuthResult;
import app.sms.ui.AuditLockedListener;
import auth.ErrorDialogFragment;
import auth.HtmlWebViewClient;
import auth.ScreenContext;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import connectivity.ConnectionAwareFragment;

import credential.MultiTypeDelegate;

import app.dispatch.DispatchingCallback;

import app.handlers.PageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;
import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthViewPager;

import navigation.BackPressCallback;

import network.NetworkChangeReceiver;

import app.api.BaseRequest;

import app.rx.RxRegistry;

import quanenix.SdmCallbackHolder;

import smsauth.SmsAuthService;
import smsauth.PhoneFragment;
import smsauth.PhoneTabListener;
import smsauth.PinFragment;
import smsauth.PinTabListener;
import app.api.PointsHost;
import smsauth.ResponseHandler;
import smsauth.ResultFragment;
import smsauth.ServiceCallback;
import smsauth.SmsAuthRequest;
import smsauth.TabPagerAdapter;
import smsauth.TabSelectionListener;
import smsauth.TermsListener;

import tablayout.Tab;
import tabs.TabClickListener;
import tabs.TabView;

import ui.SmsAuthCallback;

/**
 * Also acts as the presenter's view: onCreate stores this activity on the presenter, so the casts
 * back to SmsAuthActivity in the request methods hold.
 */
public class SmsAuthActivity extends AppCompatActivity implements HtmlWebViewClient, PhoneTabListener, PinTabListener, TermsListener, SmsAuthCallback, ScreenContext, ConnectionAwareFragment, AuditLockedListener {

    /**
     * Keys in the SMS_AUTH_PREF preferences; onStop rewrites all three on every stop.
     */
    private static final String SMS_AUTH_STATUS_KEY = "AuthStatus";
    private static final String SMS_AUTH_RESULT_KEY = "ResultStatus";
    private static final String SMS_AUTH_REQUEST_TYPE_KEY = "RequestType";

    public TabPagerAdapter pagerAdapter;
    public SmsAuthViewPager viewPager;
    public SmsAuthTabLayout tabLayout;
    public ImageView closeButton;
    public Toolbar toolbar;
    public TextView pageTitle;
    public FrameLayout errorFragmentContainer;
    /**
     * onStop dereferences this without a null check, so it must be set before the activity first
     * stops.
     */
    public AuthResult authState;
    /**
     * Only the latest dialog is kept; setLoading(false) dismisses just that one.
     */
    public ProgressDialog progressDialog;
    public int requestType;
    public u_2 authPresenter;
    /**
     * Sent through LocalBroadcastManager, so only receivers registered with the local manager in
     * this process receive it.
     */
    public final Intent authCompleteIntent = new Intent("rakuten.intent.action.AUTHENTICATION_COMPLETE");
    /**
     * Set through setTermsAccepted; onStop keeps the real result status only when this is true and
     * the logged-in flag is also set.
     */
    public boolean termsAccepted;

    /**
     * Non-null only between onResume and onPause; the null checks in both methods stop a double
     * register or unregister.
     */
    public NetworkChangeReceiver connectivityReceiver;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rpcsdk_sms_auth_activity_main);

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new TabPagerAdapter(fm);
        // Empty arrays give the adapter zero pages until the three fragments are assigned below.
        pagerAdapter.fragments = new Fragment[0];
        pagerAdapter.titles = new String[0];
        viewPager = (SmsAuthViewPager) this.findViewById(R.id.sms_auth_viewpager);
        tabLayout = (SmsAuthTabLayout) this.findViewById(R.id.sms_auth_tabs);
        closeButton = (ImageView) this.findViewById(R.id.sms_auth_img_close);
        toolbar = (Toolbar) this.findViewById(R.id.sms_auth_toolbar);
        pageTitle = (TextView) this.findViewById(R.id.sms_auth_page_title);
        errorFragmentContainer = (FrameLayout) this.findViewById(R.id.sms_auth_error_fragment_container);
        // create view pager
        PhoneFragment phoneTab = new PhoneFragment();
        PinFragment pinTab = new PinFragment();
        ResultFragment resultTab = new ResultFragment();

        // Titles line up with the fragments by index: 0 phone, 1 PIN, 2 result, the same indices
        // the show*Tab methods use.
        pagerAdapter.titles = getResources().getStringArray(R.array.rpcsdk_sms_auth_tab_title);
        pagerAdapter.fragments = new Fragment[]{phoneTab, pinTab, resultTab};
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);

        // add one tab per page of the view pager
        SmsAuthTabLayout layout = tabLayout;
        ViewPager pager = viewPager;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        // One Tab and one TabView are made per adapter page, three here.
        int count = adapter.getCount();
        for (int index = 0; index < count; index++) {
            Tab tab = new Tab(layout);
            tab.text = adapter.getPageTitle(index);
            int position = tab.position;
            ViewGroup tabStrip = layout.tabStrip;
            if (position >= 0) {
                TabView existingView = (TabView) tabStrip.getChildAt(position);
                if (existingView != null) {
                    existingView.update();
                }
            }
            ArrayList tabList = layout.tabs;
            boolean first = tabList.isEmpty();
            Context context = layout.getContext();
            TabView tabView = new TabView(layout, context, tab);
            tabView.setFocusable(true);
            if (layout.tabClickListener == null) {
                layout.tabClickListener = new TabClickListener();
            }
            tabView.setOnClickListener(layout.tabClickListener);
            // -2 and -1 are the standard WRAP_CONTENT and MATCH_PARENT values, so each tab fills
            // the strip's height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
            float weight;
            // With this mode and gravity pair each tab gets width 0 and weight 1, so the tabs
            // split the strip evenly; otherwise each wraps its own content with no weight.
            if (layout.tabMode == 1 && layout.tabGravity == 0) {
                params.width = 0;
                weight = 1.0F;
            } else {
                params.width = -2;
                weight = 0.0F;
            }
            params.weight = weight;
            tabStrip.addView(tabView, params);
            // first is true only while the tab list was empty, so only the first tab starts
            // selected.
            if (first) {
                tabView.setSelected(true);
            }
            // Tabs are always appended. For the third tab: size is 2, so its position is 2, the
            // list grows to 3, and the shift loop stops at once because 3 is not below 3.
            int size = tabList.size();
            tab.position = size;
            tabList.add(size, tab);
            int newSize = tabList.size();
            // shift the positions of the tabs after the inserted one
            while (++size < newSize) {
                ((Tab) tabList.get(size)).position = size;
            }
            if (first) {
                tab.select();
            }
        }
        // Keeps the tab strip in step when the user swipes the pager.
        pager.setOnPageChangeListener(new PageChangeListener(layout));
        layout.tabSelectedListener = new MultiTypeDelegate(pager, 29);
        Tab selectedTab = layout.selectedTab;
        // Makes sure the selected tab matches the pager's current page; at start both are 0, so
        // this is normally skipped.
        if (selectedTab == null || selectedTab.position != pager.getCurrentItem()) {
            int currentItem = pager.getCurrentItem();
            ((Tab) layout.tabs.get(currentItem)).select();
        }
        // Replaces the delegate set just above; the later assignment is the one in effect.
        tabLayout.tabSelectedListener = new TabSelectionListener(this, viewPager);

        // A static field, so it is shared by all instances and keeps a reference to this activity
        // beyond its own lifetime.
        u_2.g = this;
        SdmCallbackHolder sdmCallbackHolder = PointsHost.instance.sdmCallbackHolder();
        DispatchingCallback dispatchingCallback = PointsHost.instance.dispatchingCallback();
        // Three ServiceCallback objects are built, numbered 0 to 2; requestSmsAuthCode wraps the
        // one numbered 1 and verifyPinCode the one numbered 2.
        u_2 presenter = new u_2();
        presenter.d = new ServiceCallback(presenter, 0);
        presenter.e = new ServiceCallback(presenter, 1);
        presenter.f = new ServiceCallback(presenter, 2);
        presenter.a = sdmCallbackHolder;
        presenter.b = this;
        presenter.c = dispatchingCallback;
        authPresenter = presenter;
        // getSerializableExtra returns null if the launching Intent lacks the "checkSmsAuthExtra"
        // extra.
        presenter.b((AuthResult) getIntent().getSerializableExtra("checkSmsAuthExtra"), 1);

        closeButton.setOnClickListener(new com.google.android.material.datepicker.d_2(this, 3));
        BackPressCallback backPressCallback = new BackPressCallback(this, 1);
        // Passing this as the LifecycleOwner removes the callback automatically once the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop, not only when the flow ends; apply() writes to disk in the
        // background.
        SharedPreferences.Editor editor = this.getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE).edit();
        // If the partner is not logged in or the terms were not accepted, ResultStatus is forced
        // to "SYSTEM_ERROR" whatever authState says; the AuthStatus is saved either way.
        if (o.f(this).getBoolean(o.b(this) + ".rpc.partner_logged_in", false) && this.termsAccepted) {
            editor.putString(SMS_AUTH_STATUS_KEY, this.authState.getAuthStatus());
            editor.putString(SMS_AUTH_RESULT_KEY, this.authState.getResultStatus());
        } else {
            editor.putString(SMS_AUTH_STATUS_KEY, this.authState.getAuthStatus());
            editor.putString(SMS_AUTH_RESULT_KEY, "SYSTEM_ERROR");
        }
        editor.putInt(SMS_AUTH_REQUEST_TYPE_KEY, requestType);
        editor.apply();
    }

    @Override
    public final void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public final void verifyPinCode(String pinCode) {
        u_2 presenter = authPresenter;
        // Non-digits are stripped first: "12 34" becomes "1234", length 4, and is sent; "12345"
        // has length 5 and goes to the error branch.
        String digits = pinCode.replaceAll("[^0-9]", "").trim();
        int length = digits.length();
        DispatchingCallback tracker = (DispatchingCallback) presenter.c;
        HtmlWebViewClient view = (HtmlWebViewClient) presenter.b;
        // a pin code has 4 or 6 digits
        if (length != 4 && digits.length() != 6) {
            // On invalid input nothing is queued and no progress dialog appears, so no
            // setLoading(false) is needed.
            SmsAuthActivity activity = (SmsAuthActivity) view;
            activity.showErrorDialog(activity.getString(R.string.rpcsdk_sms_auth_error_pin_code_title),
                    activity.getString(R.string.rpcsdk_sms_auth_error_pin_code_message),
                    activity.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorPinCodeDialog");
            HashMap map = new HashMap<>();
            map.put("pgn", "rpc_auth_pin");
            map.put("error_code", "invalid_pin_code");
            ((DispatchingCallback) tracker.target).broadcastExternalEvent("_rpc_auth_error", map);
        } else {
            ((SmsAuthActivity) view).setLoading(true);
            // The same digits-only form that was checked is the value sent as "code".
            String code = pinCode.replaceAll("[^0-9]", "").trim();
            SdmCallbackHolder holder = (SdmCallbackHolder) presenter.a;
            ServiceCallback callback = (ServiceCallback) presenter.f;
            // Both handlers wrap the same callback and differ only by the numbers 4 and 5.
            ResponseHandler onSuccess = new ResponseHandler(callback, 4);
            ResponseHandler onError = new ResponseHandler(callback, 5);
            SmsAuthService apiClient = (SmsAuthService) holder.payload;
            BaseRequest request = new SmsAuthRequest(apiClient, onSuccess, onError);
            request.setMethod(1);
            request.setUrlPath("/engine/api/PointPartner/VerifySMSAuthCode/20181024");
            request.setBodyParam("code", code);
            ((RequestQueue) holder.holder).add(request);
            // The click event is broadcast once the request is queued, before any response, so it
            // is sent whether the call later succeeds or fails.
            HashMap map = new HashMap<>();
            map.put("pgn", "rpc_auth_pin");
            map.put("target", "auth_send");
            ((DispatchingCallback) tracker.target).broadcastExternalEvent("_rpc_click", map);
        }
    }

    /**
     * Only 11 digits pass. "090-1234-5678" strips to "09012345678", length 11, and is sent; "+81
     * 90 1234 5678" strips to 12 digits and shows the phone number error.
     */
    public final void requestSmsAuthCode(String phoneNumber) {
        u_2 presenter = authPresenter;
        int length = phoneNumber.replaceAll("[^0-9]", "").trim().length();
        DispatchingCallback tracker = (DispatchingCallback) presenter.c;
        HtmlWebViewClient view = (HtmlWebViewClient) presenter.b;
        // a phone number has 11 digits
        if (length == 11) {
            ((SmsAuthActivity) view).setLoading(true);
            // The stripped digits, not the raw input, are sent as "tel_no".
            String digits = phoneNumber.replaceAll("[^0-9]", "").trim();
            SdmCallbackHolder holder = (SdmCallbackHolder) presenter.a;
            ServiceCallback callback = (ServiceCallback) presenter.e;
            ResponseHandler onSuccess = new ResponseHandler(callback, 2);
            ResponseHandler onError = new ResponseHandler(callback, 3);
            SmsAuthService apiClient = (SmsAuthService) holder.payload;
            BaseRequest request = new SmsAuthRequest(apiClient, onSuccess, onError);
            request.setMethod(1);
            request.setUrlPath("/engine/api/PointPartner/RequestSMSAuthCode/20181024");
            request.setBodyParam("tel_no", digits);
            ((RequestQueue) holder.holder).add(request);
            HashMap map = new HashMap<>();
            map.put("pgn", "rpc_auth_phone");
            map.put("target", "auth_send");
            ((DispatchingCallback) tracker.target).broadcastExternalEvent("_rpc_click", map);
        } else {
            // As in verifyPinCode, the error path sends no request and broadcasts an
            // "_rpc_auth_error" event instead.
            SmsAuthActivity activity = (SmsAuthActivity) view;
            activity.showErrorDialog(activity.getString(R.string.rpcsdk_sms_auth_error_phone_number_title),
                    activity.getString(R.string.rpcsdk_sms_auth_error_phone_number_message),
                    activity.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorPhoneNumberDialog");
            HashMap map = new HashMap<>();
            map.put("pgn", "rpc_auth_phone");
            map.put("error_code", "invalid_phone_number");
            ((DispatchingCallback) tracker.target).broadcastExternalEvent("_rpc_auth_error", map);
        }
    }

    public final void showContentView() {
        // Called first by each show*Tab method, so the pager, tabs and title are visible again
        // after an error view was shown.
        RxRegistry.clear(this);
        // hide the error view
        errorFragmentContainer.setVisibility(View.GONE);
        // content view
        toolbar.setVisibility(View.VISIBLE);
        pageTitle.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    public final void setLoading(boolean status) {
        // Each true call builds a new dialog and overwrites the field; a dialog created earlier
        // and never dismissed is no longer reachable here.
        if (status) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.rpcsdk_sms_auth_loading), true);
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * inputView stays null until the fragment has built its view, hence the null check before
     * clearing it.
     */
    public final void showPhoneTab() {
        showContentView();
        // clear data on phone tab
        if (((PhoneFragment) pagerAdapter.fragments[0]).inputView != null) {
            ((PhoneFragment) pagerAdapter.fragments[0]).inputView.setText("");
        }
        ((Tab) tabLayout.tabs.get(0)).select();
        // Both the tab and the pager item are set to page 0, so the strip and the pager agree.
        viewPager.setCurrentItem(0);
    }

    /**
     * Same pattern as showPhoneTab for page 1, clearing the PIN input if its view exists.
     */
    public final void showPinTab() {
        showContentView();
        // clear data on sms code tab
        if (((PinFragment) pagerAdapter.fragments[1]).inputView != null) {
            ((PinFragment) pagerAdapter.fragments[1]).inputView.setText("");
        }
        ((Tab) tabLayout.tabs.get(1)).select();
        viewPager.setCurrentItem(1);
    }

    public final void showResultTab() {
        // getSystemService may return null, and getCurrentFocus is null when no view has focus;
        // the keyboard is hidden only when both are present.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (getCurrentFocus() != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        showContentView();

        // hide the close button on the result screen
        closeButton.setVisibility(View.INVISIBLE);
        ((Tab) tabLayout.tabs.get(2)).select();
        viewPager.setCurrentItem(2);
        // When not logged in, the completion intent is broadcast; otherwise the terms flag is
        // stored as true instead, so exactly one of the two happens.
        if (!getSharedPreferences("rpcsdk_preferences", Context.MODE_PRIVATE).getBoolean(o.b(this) + ".rpc.partner_logged_in", false)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(authCompleteIntent);
        } else {
            Context context = getApplicationContext();
            SharedPreferences.Editor settings = o.f(context).edit();
            settings.putBoolean(o.b(context) + ".rpc.terms_conditions", true);
            settings.apply();
        }
    }

    public final void showDefaultError() {
        // The null title and generic API error message are passed under the tag
        // "ErrorDefaultDialog".
        showErrorDialog(null,
                getString(R.string.rpcsdk_sms_auth_error_api_other_errors),
                getString(R.string.rpcsdk_sms_auth_option_ok),
                "ErrorDefaultDialog");
    }


    /**
     * Each call adds a new fragment without looking for an existing one under the same tag, so
     * repeated errors can stack dialogs.
     */
    public final void showErrorDialog(String title, String message, String cancelBtn, String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment newDialogFragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("action", cancelBtn);
        newDialogFragment.setArguments(args);
        // Added with no container, so the fragment has no place in the layout and its content is
        // handled by ErrorDialogFragment itself.
        fragmentTransaction.add(newDialogFragment, fragmentTag);
        // commitAllowingStateLoss lets this run after onSaveInstanceState, such as when a response
        // arrives while the activity is stopped; the dialog may then be lost if state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    public final void completeAuth() {
        RxRegistry.clear(this);

        // Same branch as in showResultTab: broadcast when not logged in, store the terms flag as
        // true otherwise.
        if (!getSharedPreferences("rpcsdk_preferences", Context.MODE_PRIVATE).getBoolean(o.b(this) + ".rpc.partner_logged_in", false)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(this.authCompleteIntent);
        } else {
            Context context = this.getApplicationContext();
            SharedPreferences.Editor settings = o.f(context).edit();
            settings.putBoolean(o.b(context) + ".rpc.terms_conditions", true);
            settings.apply();
        }
        // -1 is RESULT_OK; finishing then leads to onStop, which writes the status preferences.
        this.setResult(-1);
        this.finish();
    }

    /**
     * Registered from onResume, so it also hears the state at that moment. A lost connection is
     * told at once; a request already under way still ends in its own error.
     */
    @Override
    public final void onConnectionChanged(boolean connected) {
        // Only a lost connection is acted on; a restored one leaves any open dialog in place.
        if (!connected) {
            showErrorDialog(null, getString(R.string.rpcsdk_sms_auth_error_network_down),
                    getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorNetworkDialog");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (connectivityReceiver != null) {
            // Unregistered on the application context because onResume registered it there; the
            // two contexts must match.
            getApplicationContext().unregisterReceiver(connectivityReceiver);
            // Clearing the field lets the next onResume register a fresh receiver.
            connectivityReceiver = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (connectivityReceiver == null) {
            connectivityReceiver = new NetworkChangeReceiver(this);
            // A receiver registered at runtime still gets CONNECTIVITY_CHANGE.
            getApplicationContext().registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }
}
