/*
 * Shows one login-related dialog fragment inside an otherwise empty activity. On a fresh start,
 * onCreate reads four int extras, each falling back to its type's default, and picks the dialog
 * class from the dialog type. On recreation it shows nothing new, because the fragment manager
 * brings the dialog back. onNewIntent lets a caller push a relaunch string into any
 * LoginDialogFragment already on screen, and onDestroy clears the shared screenShowing flag on the
 * SDK singleton.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import lib.keys.util.core.KeyBuilder;
import lib.logging.debug.util.core.Logger;
import lib.point.sdk.core.R;
import lib.point.sdk.core.base.BaseActivity;
import pointsdk.core.sdk.PointSdk;
import lib.point.sdk.core.dialog.BusinessPremiumMemberExplainDialogFragment;
import lib.point.sdk.core.dialog.DefaultExplainDialogFragment;
import lib.point.sdk.core.dialog.LoginDialogFragment;
import lib.point.sdk.core.dialog.NoMemberExplainDialogFragment;
import lib.point.sdk.core.type.CloseType;
import lib.point.sdk.core.type.DialogType;
import lib.point.sdk.core.type.ErrorMessageType;
import lib.point.sdk.core.type.LoginUrlType;

/**
 * ログイン用のダイアログを表示するアクティビティ.
 * <br>
 * Intent経由で受け取る値は以下となる。<br>
 * <table border=1>
 *   <tr><th>キー</th><th>内容</th></tr>
 *   <tr><td>EXTRA_DIALOG_TYPE</td><td>DialogType型で値を設定。無ければ既定値扱い</td></tr>
 *   <tr><td>EXTRA_LOGIN_URL_TYPE</td><td>LoginUrlType型で値を設定。無ければ既定値扱い</td></tr>
 *   <tr><td>EXTRA_CLOSE_TYPE</td><td>CloseType型で値を設定。無ければ既定値扱い</td></tr>
 *   <tr><td>EXTRA_ERROR_MESSAGE_TYPE</td><td>ErrorMessageType型で値を設定。無ければ既定値扱い</td></tr>
 * </table>
 */
public class LoginActivity extends BaseActivity {
    /** ダイアログのタグ名. */
    public static final String DIALOG_TAG = KeyBuilder.build("LoginActivity", "_001");
    /** ダイアログ種別を設定・取得するキー. */
    public static final String EXTRA_DIALOG_TYPE = KeyBuilder.build("LoginActivity", "_002");
    /** ログインURL種別を設定・取得するキー. */
    public static final String EXTRA_LOGIN_URL_TYPE = KeyBuilder.build("LoginActivity", "_003");
    /** 閉じ方を設定・取得するキー. */
    public static final String EXTRA_CLOSE_TYPE = KeyBuilder.build("LoginActivity", "_004");
    /** エラーメッセージを設定・取得するキー. */
    public static final String EXTRA_ERROR_MESSAGE_TYPE = KeyBuilder.build("LoginActivity", "_005");
    /** 設定されるとログインダイアログを再起動するためのキー. */
    public static final String EXTRA_RELAUNCH_MESSAGE = KeyBuilder.build("LoginActivity", "_006");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log(Log.DEBUG, LoginActivity.class.getSimpleName(), "onCreate");
        super.onCreate(savedInstanceState);

        // レイアウトを設定し、引数で設定されたタイプに合わせて、表示するダイアログを作成する
        setContentView(R.layout.activity_login_sdk);

        // 再作成時はダイアログが復元されるため何もしない
        if (savedInstanceState != null) {
            Logger.log(Log.DEBUG,LoginActivity.class.getSimpleName(),"fragment dialog will resume");
            return;
        }
        // Starting from each type's default means a missing extra, or a null intent, still yields
        // a complete set of four values.
        DialogType dialogType = DialogType.getDefault();
        LoginUrlType loginUrlType = LoginUrlType.getDefault();
        CloseType closeType = CloseType.getDefault();
        ErrorMessageType errorDialog = ErrorMessageType.getDefault();

        // 引数指定されたIntentの各エクストラ情報から設定する
        if (getIntent() != null) {
            // The extras hold the enums' int values. getIntExtra hands back the default's value
            // when a key is absent, and fromValue maps the int back to the enum, so an absent key
            // ends up as that type's default.
            dialogType = DialogType.fromValue(getIntent().getIntExtra(EXTRA_DIALOG_TYPE, dialogType.value));
            loginUrlType = LoginUrlType.fromValue(getIntent().getIntExtra(EXTRA_LOGIN_URL_TYPE, loginUrlType.value));
            closeType = CloseType.fromValue(getIntent().getIntExtra(EXTRA_CLOSE_TYPE, closeType.value));
            errorDialog = ErrorMessageType.fromValue(getIntent().getIntExtra(EXTRA_ERROR_MESSAGE_TYPE, errorDialog.value));
        }
        Logger.log(Log.DEBUG,LoginActivity.class.getSimpleName(),"onCreate param dialogType:" + dialogType + " loginUrlType:" + loginUrlType + " closeType:" + closeType + " errorMessageType:" + errorDialog);
        // ダイアログを生成
        DialogFragment dialog;
        // Only NO_EXPLAIN_DIALOG passes the URL, close and error types on. The two explain dialogs
        // get just the application context, and any other type falls to
        // DefaultExplainDialogFragment, which receives none of the parsed values.
        switch (dialogType) {
            case NO_EXPLAIN_DIALOG:
                dialog = LoginDialogFragment.newInstance(loginUrlType, closeType, errorDialog);
                break;
            case BUSINESS_PREMIUM_MEMBER_EXPLAIN:
                dialog = BusinessPremiumMemberExplainDialogFragment.newInstance(getApplicationContext());
                break;
            case NO_MEMBER_EXPLAIN:
                dialog = NoMemberExplainDialogFragment.newInstance(getApplicationContext());
                break;
            default:
                dialog = new DefaultExplainDialogFragment();
                break;
        }
        // The dialog goes through the support fragment manager, which restores it when the
        // activity is recreated; the early return for a non-null savedInstanceState relies on
        // that.
        dialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onDestroy() {
        // 画面表示中フラグを解除する
        if (PointSdk.instance != null) {
            // The singleton is null-checked before the flag is cleared. This runs on every
            // destroy, including one caused by recreation.
            PointSdk.instance.screenShowing = false;
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A null or empty relaunch extra leaves the screen unchanged.
        String relaunchMessage = intent.getStringExtra(EXTRA_RELAUNCH_MESSAGE);
        if (!TextUtils.isEmpty(relaunchMessage)) {
            // Every LoginDialogFragment the manager holds receives the message; explain dialogs
            // are skipped by the instanceof test.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LoginDialogFragment) {
                    Logger.log(Log.DEBUG, LoginActivity.class.getSimpleName(), "re launch LoginDialogFragment with " + relaunchMessage);
                    LoginDialogFragment loginDialogFragment = (LoginDialogFragment) fragment;
                    loginDialogFragment.relaunch(relaunchMessage);
                }
            }
        }
    }
}
