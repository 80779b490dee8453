/*
 * Hosts a modal flow of setup screens and reads NFC tags for the scan screen. onCreate binds the
 * toolbar, hands this activity, its fragment manager and the modal_root container to the app-wide
 * navigator, and opens the screen whose index in SETUP_SCREENS arrives as the intent flags. Most
 * host methods then delegate to that navigator, and onDestroy drops it. NFC foreground dispatch is
 * enabled in onResume or enableNfcDispatch only while the navigator's current screen is a
 * ScanNfcFragment, and is turned off in onPause or after a tag is read. onNewIntent turns the
 * tag's NDEF records into a keyword and sends it to one of two API calls.
 */
package com.prirenia.members.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.u_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.scanner.CallbackDispatcher;

import app.databinding.BaseOverlayBinding;
import app.databinding.ToolbarBinding;

import app.dialogs.AlertDialogBuilder;
import app.dialogs.DialogListener;

import app.rx.RxRegistry;

import web.HtmlWebViewClient;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.broadcast.AppErrorReceiveBroadcast;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.google.android.gms.common.GoogleApiAvailability;

import app.fragments.ItemList;
import app.fragments.BaseFragment;
import app.fragments.MemberCardFragment;
import app.fragments.AboutTwoFactorAuthFragment;
import app.fragments.AboutTwoFactorFragment;
import app.fragments.SignUpBrowserFragment;
import app.fragments.MessageHandler;
import app.fragments.ConfirmationCodeInputFragment;
import app.fragments.ConfirmationCodeRequestFragment;
import app.fragments.CardRegisterFragment;
import app.fragments.LoginFragment;
import app.fragments.ShopRegisterFragment;
import app.fragments.NewsNotificationTopFragment;
import app.fragments.ModalResultCallback;
import app.host.FragmentHost;
import app.fragments.ScanNfcFragment;
import app.fragments.TemporaryMembershipFragment;
import app.fragments.RegistrationTypeFragment;

import app.util.AppUtils;
import app.util.BroadcastHelper;
import app.util.MemberHelper;

import io.realm.Realm;

import java.util.ArrayList;

import app.handlers.UcsCredential;
import app.handlers.SmartShoppingResultHandler;
import app.handlers.ScanHistoryClickListener;
import app.handlers.NfcScanFragment;
import app.api.ServiceResultHandler;
import app.handlers.TitledItem;

import app.util3.AppHelper;

import app.dispatch.DispatchingCallback;

import app.logging.AppLogger;

import app.menu.ToolbarMode;
import app.tasks.ActivityResultNavigator;
import app.menu.ModalResultListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModalActivity extends AppCompatActivity implements HtmlWebViewClient, FragmentHost {
    /**
     * Root screens by index; onCreate looks up the intent flags here, so flags 13 open
     * ScanNfcFragment, and indices 1 and 3 both open LoginFragment.
     */
    public static final ItemList SETUP_SCREENS;
    public boolean dispatchEnabled = false;
    /**
     * Set once a tag has been handled so onResume does not re-arm the reader; only
     * enableNfcDispatch clears it.
     */
    public boolean nfcSuppressed = false;
    /**
     * Non-null only while foreground dispatch is enabled; onPause and the tag handler disable
     * dispatch and reset it, so a fresh adapter is fetched each time.
     */
    public NfcAdapter nfcAdapter;
    public BaseOverlayBinding binding;
    public ToolbarBinding contentBinding;
    public final MessageHandler handler = new MessageHandler(this);
    public DialogListener dialogManager;
    public TitledItem titleState;
    public AppErrorReceiveBroadcast errorReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modal);
        contentBinding = DataBindingUtil.getBinding(binding.toolbar.toolbarView);

        // The toolbar binding reads its title from this model; applyScreenMode overwrites the
        // title for each screen.
        titleState = new TitledItem();
        titleState.title = "画面タイトル";
        contentBinding.setViewModel(titleState);

        setSupportActionBar(binding.toolbar.toolbarView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        AppUtils.setClickListener(new ScanHistoryClickListener(1), contentBinding.webViewButton);

        // A RuntimeException from the cookie manager is logged and creation goes on without
        // enabling cookies.
        try {
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
        } catch (RuntimeException ignored) {
            AppLogger.logSafely();
        }

        // The navigator needs this activity, its fragment manager and the container id before
        // setRootScreen can place the first fragment.
        ActivityResultNavigator dispatcher = MembersApplication.instance.getThreadPool();
        dispatcher.currentActivity = this;
        dispatcher.fragmentManager = getSupportFragmentManager();
        dispatcher.containerId = R.id.modal_root;
        Intent aIntent = getIntent();
        // the intent flags carry the index of the first screen to show
        int setupType = aIntent.getFlags();
        // The root screen gets the setup index plus every intent extra in its arguments bundle.
        Bundle initialBundle = new Bundle();
        initialBundle.putInt("bundle_setup_type", setupType);

        if (getIntent().getExtras() != null) {
            initialBundle.putAll(getIntent().getExtras());
        }
        MembersApplication.instance.getThreadPool().setRootScreen(
                initialBundle, (Class) SETUP_SCREENS.get(setupType));

        Bundle extras = aIntent.getExtras();
        if (extras != null) {
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            apiAvailability.isGooglePlayServicesAvailable(this);
            AppHelper.showNotificationDialog(this, "type");
        }

        // Paired with unregisterReceiver in onDestroy; nulling the field there keeps a second
        // unregister from happening.
        IntentFilter filter = new IntentFilter("com.prirenia.members.ACTION_ERROR_OCCURRED");
        errorReceiver = new AppErrorReceiveBroadcast(this);
        BroadcastHelper.registerReceiverCompat(this, errorReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (errorReceiver != null) {
            unregisterReceiver(errorReceiver);
            this.errorReceiver = null;
        }
        // The modal flow ends with this activity: hasThreadPool() tells it is showing.
        MembersApplication.instance.threadPool = null;
    }

    /**
     * Re-arms NFC after a tag was handled: it clears the suppression flag, then enables dispatch
     * only if it is not already on and the current screen is the NFC scanner. Unlike onResume it
     * does not check whether NFC is switched on, and foreground dispatch requires the activity to
     * be resumed.
     */
    public final void enableNfcDispatch() {
        nfcSuppressed = false;

        if (nfcAdapter == null
                && MembersApplication.instance.getThreadPool().getCurrentScreen() instanceof ScanNfcFragment) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
            if (nfcAdapter == null) {
                return;
            }

            // From Android 12 a PendingIntent must state its mutability; it is mutable so the
            // system can add the tag extras to it.
            int flag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_MUTABLE;
            }

            // SINGLE_TOP makes a scanned tag reach this instance through onNewIntent instead of
            // starting a new activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    0, new Intent(getApplicationContext(), getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    flag);
            // intent filter for all
            IntentFilter ndef = new IntentFilter();
            ndef.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
            IntentFilter[] nfcFilters = new IntentFilter[]{ndef};
            // Only tags using the NfcA technology are dispatched to this activity.
            String[][] nfcTechList = new String[][]{new String[]{NfcA.class.getName()}};
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, nfcFilters, nfcTechList);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // intent from NFC reader
        Tag nfcTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Intents without a tag, or tags arriving while another screen is current, are ignored.
        if (nfcTag != null) {
            BaseFragment screen = MembersApplication.instance.getThreadPool().getCurrentScreen();
            if (screen instanceof ScanNfcFragment) {
                ScanNfcFragment scanFragment = (ScanNfcFragment) screen;
                Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
                // A tag with no NDEF messages shows a non-cancelable error dialog and nothing is
                // sent.
                if (rawMessages == null) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(scanFragment);
                    builder.setMessage(R.string.nfc_scan_error_message);
                    builder.setNegativeButton(R.string.dialog_negative_close);
                    builder.cancelable = false;
                    builder.listener = new ModalResultCallback(scanFragment, 0);
                    builder.show();
                } else {
                    NdefMessage[] messages = new NdefMessage[rawMessages.length];
                    String keyword = "";
                    String recordType = "";
                    String payloadText = "";
                    // collect the type of the last record and the payload of all records as characters
                    for (int i = 0; i < rawMessages.length; i++) {
                        messages[i] = (NdefMessage) rawMessages[i];
                        // A record with a null payload ends the scan of its own message only, yet
                        // its type is already stored, so recordType can belong to a record that
                        // added no text.
                        for (NdefRecord record : messages[i].getRecords()) {
                            recordType = new String(record.getType());
                            byte[] payload = record.getPayload();
                            if (payload == null) {
                                break;
                            }
                            for (int j = 0; j < payload.length; j++) {
                                // Each byte is masked to 0 to 255 and appended as one character,
                                // so bytes 0x41 0x42 become "AB"; every record's payload is
                                // concatenated in order.
                                payloadText = payloadText + String.format("%c", payload[j] & 0xFF);
                            }
                        }
                    }
                    // URI records carry the keyword as a query parameter, text records carry it as is
                    if (TextUtils.equals(recordType, "U")) {
                        // For example "xshop?keyword=ABC" splits into two parts and gives "ABC";
                        // with no "keyword=" the whole text is used, and a second "keyword=" would
                        // cut the value short at that point.
                        String[] parts = payloadText.split("keyword=");
                        if (parts.length > 1) {
                            keyword = parts[1];
                        } else {
                            keyword = payloadText;
                        }
                    } else if (TextUtils.equals(recordType, "T")) {
                        keyword = payloadText;
                    }
                    // Turns dispatch off on the hosting activity and suppresses re-arming, so one
                    // tag yields one request until enableNfcDispatch is called.
                    FragmentHost host = scanFragment.host;
                    if (host != null) {
                        ModalActivity activity = (ModalActivity) host;
                        NfcAdapter adapter = activity.nfcAdapter;
                        if (adapter != null) {
                            adapter.disableForegroundDispatch(activity);
                            activity.nfcAdapter = null;
                        }
                        activity.nfcSuppressed = true;
                    }
                    if (NfcScanFragment.isSmartShopping) {
                        // The static flag is cleared first, so the next tag takes the plain
                        // keyword path unless something sets it again.
                        NfcScanFragment.isSmartShopping = false;
                        NfcScanFragment viewModel = scanFragment.binding.viewModel;
                        UcsCredential.logDebug(new Object[0]);
                        // With a usable cart session the session is renewed, then the shop code,
                        // keyword and stored acceptance flag are sent; if no CartSessionInfo row
                        // exists, no request is made.
                        if (MemberHelper.isCartSessionUsable()) {
                            MemberHelper.renewCartSession();
                            // try-with-resources closes the Realm instance even when building the
                            // request throws.
                            try (Realm realm = Realm.getDefaultInstance()) {
                                CartSessionInfo info = realm.where(CartSessionInfo.class).findFirst();
                                if (info != null) {
                                    u_2 service = MembersApplication.instance.connectivity.getApis();
                                    // The call runs on the io scheduler and delivers on the main
                                    // thread, where the fragment's views can be touched;
                                    // RxRegistry keeps the subscription.
                                    RxRegistry.add(service.x(MembersApplication.getSharedObjects().smartShoppingShop.getShopCode(),
                                                    keyword, info.getAcceptanceFlag())
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .doFinally(new CallbackDispatcher(15))
                                            .subscribe(new SmartShoppingResultHandler(viewModel, scanFragment, 0),
                                                    new ServiceResultHandler(4)));
                                }
                            }
                        } else {
                            NfcScanFragment.isSmartShopping = false;
                            AlertDialogBuilder builder = new AlertDialogBuilder(scanFragment);
                            builder.setMessage(R.string.smart_shopping_session_invalid_msg_text);
                            builder.setPositiveButton(R.string.dialog_positive_ok);
                            builder.cancelable = false;
                            builder.listener = new DispatchingCallback(scanFragment.visibilityHelper, 14);
                            builder.show();
                        }
                    } else {
                        NfcScanFragment viewModel = scanFragment.binding.viewModel;
                        // The lookup API takes a list, so the single keyword is wrapped in a
                        // one-element list.
                        ArrayList<String> keywords = new ArrayList<>();
                        keywords.add(keyword);
                        MembersApplication app = MembersApplication.instance;
                        Context context = app.appContext;
                        RxRegistry.add(app.connectivity.getApis().m(keywords)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .doFinally(new CallbackDispatcher(15))
                                .subscribe(new androidx.transition.f_2(viewModel, 7, scanFragment, context),
                                        new SmartShoppingResultHandler(viewModel, scanFragment, 1)));
                    }
                }
            }
        }

    }

    @Override
    public final void onPause() {
        // Set before super.onPause so the message handler stops delivering as soon as the activity
        // starts to pause.
        handler.paused = true;

        super.onPause();

        // Android requires foreground dispatch to be disabled before the activity leaves the
        // foreground; the adapter is dropped so onResume fetches it again.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
            nfcAdapter = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Counterpart of the paused flag set in onPause, run once the activity is resumed.
        handler.flushPending();

        // Dispatch is only armed on the NFC scan screen and only if no tag has been handled since
        // the last enableNfcDispatch call.
        if (MembersApplication.instance.getThreadPool().getCurrentScreen() instanceof ScanNfcFragment
                && !nfcSuppressed) {
            // NFCリーダーの準備
            nfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
            // Devices without NFC hardware return no adapter, and the scan screen gets no reader.
            if (nfcAdapter == null) {
                return;
            }
            // With NFC switched off, a dialog offers settings or cancel instead of arming
            // dispatch; nfcAdapter stays set in that case and onPause clears it.
            if (!nfcAdapter.isEnabled()) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.setMessage(R.string.nfc_adapter_unusable_message);
                builder.setPositiveButton(R.string.dialog_positive_setting);
                builder.setNegativeButton(R.string.dialog_negative_cancel);
                builder.cancelable = false;
                builder.listener = new ModalResultListener(this, 0);
                builder.show();
            } else {
                int flag = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flag = PendingIntent.FLAG_MUTABLE;
                }
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                        0, new Intent(getApplicationContext(), getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flag);
                // intent filter for all
                IntentFilter ndef = new IntentFilter();
                ndef.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
                IntentFilter[] nfcFilters = new IntentFilter[]{ndef};
                String[][] nfcTechList = new String[][]{new String[]{NfcA.class.getName()}};
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, nfcFilters, nfcTechList);
            }
        }
    }

    public final Handler getHandler() {
        return handler;
    }

    @Override
    public final void setDialogHost(DialogListener dialogListener) {
        this.dialogManager = dialogListener;
    }

    /**
     * Delegates to the navigator so fragment changes go through the container registered in
     * onCreate.
     */
    @Override
    public final void showFragment(Fragment fragment) {
        MembersApplication.instance.getThreadPool().showFragment(fragment);
    }

    public final void onReady() {
        // nothing
    }

    @Override
    public final void applyScreenMode(ToolbarMode mode, String title) {
        // Each mode sets every toolbar control, e.g. VISIBLE_TITLE_TAB_CROSS_BUTTON shows the
        // toolbar and cross button and hides the mark, back and webview buttons, while FULL_SCREEN
        // hides the whole toolbar.
        binding.toolbar.toolbarView.setVisibility(mode == ToolbarMode.FULL_SCREEN
                ? View.GONE : View.VISIBLE);
        binding.toolbar.prireniaMark.setVisibility(mode == ToolbarMode.VISIBLE_PRIRENIA_MARK
                ? View.VISIBLE : View.GONE);
        binding.toolbar.backButton.setVisibility(mode == ToolbarMode.VISIBLE_TITLE_BACK_BUTTON ||
                mode == ToolbarMode.VISIBLE_TITLE_TAB_BACK_BUTTON ? View.VISIBLE : View.GONE);
        binding.toolbar.crossButton.setVisibility(mode == ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON ||
                mode == ToolbarMode.VISIBLE_TITLE_TAB_CROSS_BUTTON ? View.VISIBLE : View.GONE);
        binding.toolbar.webViewButton.setVisibility(mode == ToolbarMode.VISIBLE_TITLE_WEBVIEW_BUTTON
                ? View.VISIBLE : View.GONE);
        // The new title reaches the toolbar through the titleState model bound in onCreate.
        titleState.title = title;
        titleState.notifyPropertyChanged(75);
        View vi = binding.container.findViewById(R.id.toolbar_shadow);
        vi.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {

        // The touch layout is visible only while setLoadingVisible(true) is in effect, so back
        // presses are dropped during loading.
        if (binding != null && binding.touchLayout.getVisibility() == View.VISIBLE) {
            // ブロッキング状態ではBACKバーを無効化
            UcsCredential.logWarning(new Object[0]);
            return;
        }

        // Leaving the NFC scan screen returns RESULT_OK with no data, while other screens just pop
        // back.
        if (MembersApplication.instance.getThreadPool().getCurrentScreen() instanceof ScanNfcFragment) {
            MembersApplication.instance.getThreadPool().goBackWithResult(RESULT_OK, null);
        } else {
            MembersApplication.instance.getThreadPool().goBack();
        }
    }

    @Override
    public final void setLoadingVisible(boolean shown) {
        // Guards calls that arrive before onCreate has set the binding.
        if (binding == null) {
            return;
        }
        TouchInterceptLayout layout = binding.touchLayout;
        // Shows the touch-blocking layer and starts the progress animation together, and hides and
        // stops them together, so onBackPressed sees the same state.
        if (shown) {
            layout.setVisibility(View.VISIBLE);
            binding.progressView.startAnimation();
        } else {
            layout.setVisibility(View.GONE);
            binding.progressView.stopAnimation();
        }
    }

    public final void onMessage(int what, Bundle data) {
        // nothing
    }

    @Override
    public final void setForwardEnabled(boolean enabled) {
        if (binding == null) {
            return;
        }
        // Both toolbar navigation buttons always get the same enabled state.
        binding.toolbar.startButton.setEnabled(enabled);
        binding.toolbar.endButton.setEnabled(enabled);
    }

    @Override
    public final void goBack() {
        MembersApplication.instance.getThreadPool().goBack();
    }

    @Override
    public final void showScreen(Class klass) {
        // Logs the requested screen's simple name before the navigator shows it.
        UcsCredential.logDebug(new Object[]{klass.getSimpleName()});
        MembersApplication.instance.getThreadPool().showScreen(klass);
    }

    static {
        // The index passed to add is the value callers put in the intent flags to choose the first
        // screen.
        ItemList screens = new ItemList();
        screens.add(0, MemberCardFragment.class);
        screens.add(1, LoginFragment.class);
        screens.add(2, ShopRegisterFragment.class);
        screens.add(3, LoginFragment.class);
        screens.add(4, CardRegisterFragment.class);
        screens.add(5, NewsNotificationTopFragment.class);
        screens.add(6, RegistrationTypeFragment.class);
        screens.add(7, TemporaryMembershipFragment.class);
        screens.add(8, SignUpBrowserFragment.class);
        screens.add(9, ConfirmationCodeRequestFragment.class);
        screens.add(10, ConfirmationCodeInputFragment.class);
        screens.add(11, AboutTwoFactorAuthFragment.class);
        screens.add(12, AboutTwoFactorFragment.class);
        screens.add(13, ScanNfcFragment.class);
        SETUP_SCREENS = screens;
    }
}
