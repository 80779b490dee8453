/*
 * Hosts one web-view fragment, chosen by a start mode, below a toolbar with a close icon: card
 * registration (normal or guide), point display settings, or point details. onCreate takes the
 * start mode and the back-to-card choice from saved state first and from intent extras otherwise,
 * then adds or shows the fragment for that mode under a fixed tag. The back key and the toolbar
 * home button both go through handleNavigation. In the registration modes it uses the registered
 * and finishRequested flags, set by the WebViewHostListener callbacks, to forward the click to the
 * fragment, finish, or ask for cancel confirmation. Only the start mode and the back-to-card flag
 * survive recreation.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.keys.util.core.KeyBuilder;
import lib.logging.debug.util.core.Logger;
import lib.point.sdk.core.R;
import lib.point.sdk.core.analytics.AnalyticsTracker;
import lib.point.sdk.core.base.BaseActivity;
import lib.point.sdk.core.base.listener.WebViewHostListener;
import pointsdk.core.sdk.PointSdk;
import lib.point.sdk.core.dialog.MessageDialogBuilder;
import lib.point.sdk.core.dialog.MessageDialogFragment;
import lib.point.sdk.core.dialog.listener.DialogListener;
import lib.point.sdk.core.dialog.listener.DialogListenerProvider;
import lib.point.sdk.core.fragment.CardRegisterFragment;
import lib.point.sdk.core.fragment.PointDetailsFragment;
import lib.point.sdk.core.fragment.PointInfoDisplaySettingFragment;
import lib.point.sdk.core.fragment.ScrapingWebViewFragment;
import lib.point.sdk.core.type.CloseType;
import lib.point.sdk.core.type.DialogMessageType;
import lib.point.sdk.core.type.WebViewStartMode;

/**
 * 閉じるボタンのあるWebView（Fragment）を持つActivity。
 * <br>
 * カード登録、ポイント表示設定、ポイント詳細等の機能。
 */
public class SettingWebViewActivity extends BaseActivity implements DialogListenerProvider, WebViewHostListener {
    /** 開始モードを受け取るExtraKey. */
    public static final String EXTRA_START_MODE = KeyBuilder.build("SettingWebViewActivity", "_001");
    /** 実行後にカード画面に戻るかどうかを受け取るKey. */
    public static final String EXTRA_BACK_TO_CARD = KeyBuilder.build("SettingWebViewActivity", "_002");
    /** 実行状態を保存するKey. */
    public static final String STATE_START_MODE = KeyBuilder.build("SettingWebViewActivity", "_003");
    /** 実行後カード画面に戻るかどうかの状態を保存するKey. */
    public static final String STATE_BACK_TO_CARD = KeyBuilder.build("SettingWebViewActivity", "_004");
    /** 設定されるとWebViewFragmentのLoadを実行するためのキー. */
    public static final String EXTRA_RELAUNCH_URL = KeyBuilder.build("SettingWebViewActivity", "_005");
    /** 設定されるとDetails画面に遷移する際のパラメータとして連携するためのキー. */
    public static final String EXTRA_DETAILS_PARAM = KeyBuilder.build("SettingWebViewActivity", "_006");
    /** 実行開始モード. */
    public WebViewStartMode startMode;
    /** ツールバー. */
    public Toolbar toolbar;
    /** カード登録済み処理フラグ. */
    public boolean registered;
    /** 実行後カード画面に戻るかどうかの状態. */
    public boolean backToCard;
    /** 終了要求フラグ. */
    public boolean finishRequested;

    /**
     * When backToCard is set, the card screen is reopened through the SDK singleton before
     * finishing. handleNavigation follows the same order when a finish has been requested.
     */
    public static void finishWithCleanup(SettingWebViewActivity settingWebViewActivity) {
        if (settingWebViewActivity.backToCard) {
            PointSdk.instance.openCard(settingWebViewActivity.getApplicationContext(), true);
        }
        settingWebViewActivity.finish();
    }

    /**
     * normal picks the tag and the fragment argument: true gives the normal registration fragment,
     * false the guide one.
     */
    public final void showCardRegisterFragment(boolean normal) {
        final String TAG_CARD_REGISTER_NORMAL_FRAGMENT = "TAG_CARD_REGISTER_NORMAL_FRAGMENT";
        final String TAG_CARD_REGISTER_GUIDE_FRAGMENT = "TAG_CARD_REGISTER_GUIDE_FRAGMENT";

        String tag;
        if (normal) {
            tag = TAG_CARD_REGISTER_NORMAL_FRAGMENT;
        } else {
            tag = TAG_CARD_REGISTER_GUIDE_FRAGMENT;
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag(tag);
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // The loop hides only fragments whose tag equals the target tag, not fragments under other
        // tags. When one already exists, the show below acts on the one findFragmentByTag
        // returned, within the same transaction.
        for (Fragment fragment : supportFragmentManager.getFragments()) {
            if (fragment != null && TextUtils.equals(fragment.getTag(), tag)) {
                fragmentTransaction.hide(fragment);
            }
        }
        // A new fragment receives the normal flag as an argument, so the fragment itself knows
        // which variant it is, not just its tag.
        if (findFragmentByTag == null) {
            int i = R.id.container;
            CardRegisterFragment scrapingFragment = new CardRegisterFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(CardRegisterFragment.ARG_NORMAL, normal);
            scrapingFragment.setArguments(arguments);
            fragmentTransaction.add(i, scrapingFragment, tag);
        } else {
            fragmentTransaction.show(findFragmentByTag);
        }
        fragmentTransaction.commit();
    }

    /**
     * str is the trigger label ("BackKey" or "ButtonTap") and is passed as the second value of the
     * analytics events. In display-setting and details modes, the click goes straight to the
     * fragment under that mode's tag. It returns silently if that fragment is absent or is not a
     * ScrapingWebViewFragment.
     */
    public final void handleNavigation(String str) {
        Fragment findFragmentByTag;
        switch (startMode) {
            case WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING:
                findFragmentByTag = getSupportFragmentManager().findFragmentByTag("TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT");
                if (!(findFragmentByTag instanceof ScrapingWebViewFragment)) {
                    return;
                }
                break;
            case WEB_VIEW_START_MODE_POINT_DETAILS:
                findFragmentByTag = getSupportFragmentManager().findFragmentByTag("TAG_POINT_DETAILS_FRAGMENT");
                if (!(findFragmentByTag instanceof ScrapingWebViewFragment)) {
                    return;
                }
                break;

            // The order of checks matters here. registered is tested before finishRequested, so
            // once a card is registered, a close goes to the fragment even if a finish was also
            // requested.
            default:
                String name;
                if (registered) {
                    AnalyticsTracker.sendEvent("SDK_Registered", str, "Close", false);
                    // Example: startMode CARD_REGISTER_GUIDE looks up the guide tag, while
                    // CARD_REGISTER_NORMAL, or any other mode reaching this branch, looks up the
                    // normal tag.
                    name = WebViewStartMode.WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE == startMode ? "TAG_CARD_REGISTER_GUIDE_FRAGMENT" : "TAG_CARD_REGISTER_NORMAL_FRAGMENT";
                    findFragmentByTag = getSupportFragmentManager().findFragmentByTag(name);
                    if (!(findFragmentByTag instanceof ScrapingWebViewFragment)) {
                        Logger.log(Log.WARN, "SettingWebViewActivity", "onNavigationClicked but fragment was empty");
                        return;
                    }
                } else if (finishRequested) {
                    // Before registration, a requested finish closes the screen without a
                    // confirmation dialog, reopening the card screen first when backToCard is set.
                    if (backToCard) {
                        PointSdk.instance.openCard(getApplicationContext(), true);
                    }
                    finish();
                    return;
                } else {
                    AnalyticsTracker.sendEvent("SDK_Register", str, "Close", false);
                    findFragmentByTag = getSupportFragmentManager().findFragmentByTag("TAG_CARD_REGISTER_CANCEL_DIALOG");
                    // The isResumed test keeps repeated presses from stacking a second cancel
                    // dialog. A dialog that exists under the tag but is not resumed does not block
                    // a new one.
                    if (findFragmentByTag != null && findFragmentByTag.isResumed()) {
                        Logger.log(Log.DEBUG, "SettingWebViewActivity", "already register cancel dialog showing");
                        return;
                    } else {
                        MessageDialogBuilder builder = new MessageDialogBuilder(this);
                        builder.setMessageType(DialogMessageType.CANCEL_REGISTRATION_D_POINT_CARD, 0);
                        // useActivityListener is set on the builder for this dialog; this
                        // activity's getDialogListener answers for the same tag.
                        builder.useActivityListener = true;
                        MessageDialogFragment cancelDialog = new MessageDialogFragment();
                        MessageDialogFragment.setUp(builder, cancelDialog, new Bundle());
                        cancelDialog.show(getSupportFragmentManager(), "TAG_CARD_REGISTER_CANCEL_DIALOG");
                        return;
                    }
                }
        }
        ((ScrapingWebViewFragment) findFragmentByTag).onNavigationClicked();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.enter("SettingWebViewActivity", ".onCreate:");

        // The defaults are the normal registration mode and returning to the card. If there is
        // neither a bundle nor an intent, backToCard is never assigned and keeps its field value,
        // false.
        startMode = WebViewStartMode.WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL;
        boolean returnsToCard = true;
        if (bundle != null) {
            // Saved state takes priority over the intent, so a recreated activity keeps the mode
            // it started with.
            startMode = WebViewStartMode.fromValue(bundle.getInt(STATE_START_MODE));
            if (!bundle.getBoolean(STATE_BACK_TO_CARD)) {
                returnsToCard = false;
            }
            backToCard = returnsToCard;
        } else if (getIntent() != null) {
            startMode = WebViewStartMode.fromValue(
                    getIntent().getIntExtra(EXTRA_START_MODE, WebViewStartMode.getDefault().value));
            // EXTRA_BACK_TO_CARD carries a CloseType int. When it is absent the default is
            // BACK_TO_CARD and returnsToCard stays true; any other close type sets it to false.
            if (CloseType.fromValue(getIntent().getIntExtra(EXTRA_BACK_TO_CARD, CloseType.BACK_TO_CARD.value)) != CloseType.BACK_TO_CARD) {
                returnsToCard = false;
            }
            backToCard = returnsToCard;
        }

        // レイアウトを設定する
        setContentView(R.layout.activity_setting_webview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Toolbar toolbar = this.toolbar;
        // Only the display-setting mode gets a fixed title here. The other modes start with an
        // empty title and take it later from onTitleChanged.
        CharSequence string = WebViewStartMode.WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING == startMode ?
                getString(R.string.point_info_display_setting_web_view_toolbar_title) : "";
        toolbar.setTitle(string);
        this.toolbar.setNavigationIcon(R.drawable.icon_navi_close);
        setSupportActionBar(this.toolbar);

        // アクティビティ画面の復旧（回転等）の場合は既に設定されているので何もしない
        if (bundle != null) {
            Logger.trace("SettingWebViewActivity", "fragment is also launched self");
            return;
        }

        switch (startMode) {
            case WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING:
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT");
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                for (Fragment fragment : supportFragmentManager.getFragments()) {
                    if (fragment != null && TextUtils.equals(fragment.getTag(), "TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT")) {
                        fragmentTransaction.hide(fragment);
                    }
                }
                if (findFragmentByTag == null) {
                    PointInfoDisplaySettingFragment pointDisplaySettingFragment = new PointInfoDisplaySettingFragment();
                    fragmentTransaction.add(R.id.container, pointDisplaySettingFragment, "TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT");
                } else {
                    fragmentTransaction.show(findFragmentByTag);
                }
                fragmentTransaction.commit();
                break;
            case WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE:
                showCardRegisterFragment(false);
                break;
            case WEB_VIEW_START_MODE_POINT_DETAILS:
                // The details parameter is read straight from the intent and stored in the
                // fragment arguments as is, even when it is null.
                String stringExtra = getIntent().getStringExtra(EXTRA_DETAILS_PARAM);
                supportFragmentManager = getSupportFragmentManager();
                findFragmentByTag = supportFragmentManager.findFragmentByTag("TAG_POINT_DETAILS_FRAGMENT");
                fragmentTransaction = supportFragmentManager.beginTransaction();
                // This is the same hide, then add-or-show pattern used in
                // showCardRegisterFragment, keyed on the details tag.
                for (Fragment fragment2 : supportFragmentManager.getFragments()) {
                    if (fragment2 != null && TextUtils.equals(fragment2.getTag(), "TAG_POINT_DETAILS_FRAGMENT")) {
                        fragmentTransaction.hide(fragment2);
                    }
                }
                if (findFragmentByTag == null) {
                    int i = R.id.container;
                    PointDetailsFragment pointDetailsFragment = new PointDetailsFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString(PointDetailsFragment.ARG_DETAILS_PARAM, stringExtra);
                    pointDetailsFragment.setArguments(arguments);
                    fragmentTransaction.add(i, pointDetailsFragment, "TAG_POINT_DETAILS_FRAGMENT");
                } else {
                    fragmentTransaction.show(findFragmentByTag);
                }
                fragmentTransaction.commit();
                break;
            case WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL:
            default:
                showCardRegisterFragment(true);
                break;
        }

        Logger.exit("SettingWebViewActivity", ".onCreate:");
    }

    @Override
    public void onDestroy() {
        // 画面表示中フラグを解除する
        if (PointSdk.instance != null) {
            // This mirrors LoginActivity: the singleton is null-checked, and the flag is cleared
            // on every destroy.
            PointSdk.instance.screenShowing = false;
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the first fragment in the manager's list is considered. If it is not a
        // ScrapingWebViewFragment, the URL is dropped without loading.
        String relaunchUrl = intent.getStringExtra(EXTRA_RELAUNCH_URL);
        if (!TextUtils.isEmpty(relaunchUrl)) {
            Fragment fragment = null;
            if (getSupportFragmentManager().getFragments().size() > 0) {
                fragment = getSupportFragmentManager().getFragments().get(0);
            }
            if (fragment instanceof ScrapingWebViewFragment) {
                Logger.log(Log.DEBUG, "SettingWebViewActivity", "re launch ScrapingWebView with " + relaunchUrl);
                ((ScrapingWebViewFragment) fragment).loadUrl(relaunchUrl, true);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These two values are what onCreate reads back. registered and finishRequested are not
        // saved, so after recreation both are false again.
        bundle.putInt(STATE_START_MODE, startMode.value);
        bundle.putBoolean(STATE_BACK_TO_CARD, backToCard);
    }

    /**
     * ツールバーのタイトルを設定する. ポイント表示設定モードでは変更しない.
     *
     * @param str タイトル.
     */
    @Override
    public void onTitleChanged(String str) {
        if (toolbar != null && WebViewStartMode.WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING != startMode) {
            toolbar.setTitle(str);
        }
    }

    /**
     * カード登録済みのフラグを立てる.
     */
    @Override
    public void onCardRegistered() {
        // handleNavigation reads this flag, and it takes priority there over finishRequested.
        registered = true;
    }

    /**
     * 画面終了の要求フラグを立てる.
     */
    @Override
    public void onFinishRequested() {
        finishRequested = true;
    }

    @Override
    public void onBackPressed() {
        Logger.enter("SettingWebViewActivity", ".onBackPressed:");

        // super.onBackPressed is never called, so the back key never closes the screen directly.
        // Closing happens only through handleNavigation's own finish path.
        handleNavigation("BackKey");

        Logger.exit("SettingWebViewActivity", ".onBackPressed:");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Returning true marks the toolbar close tap as handled, so the superclass never sees
            // it.
            handleNavigation("ButtonTap");
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public DialogListener getDialogListener(String str) {
        // For the cancel dialog's tag this returns an anonymous DialogListener that overrides
        // nothing; any other tag gets null.
        return TextUtils.equals("TAG_CARD_REGISTER_CANCEL_DIALOG", str) ? new DialogListener() {} : null;
    }
}
