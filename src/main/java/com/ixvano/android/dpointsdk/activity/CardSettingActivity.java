/*
 * Runs a card setting request behind a loading view. onCreate reads a message type code and an API
 * version flag from the intent and starts a view-less HttpTaskFragment with them, unless fragments
 * already exist. Results come in through the CardSettingView callbacks. These either hand over to
 * LoginActivity with a dialog type, open the card, or show one of several dialogs. showDialog
 * replaces every other fragment, including the task fragment, with the requested dialog in one
 * transaction.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.sdklog.SdkLog;

import pointsdk.core.R;
import pointsdk.core.base.BaseLoadingActivity;
import pointsdk.core.base.contract.CardSettingView;
import pointsdk.core.dialog.CompleteDialogFragment;
import pointsdk.core.dialog.ExplainDialogFragment;
import pointsdk.core.dialog.PointInfoErrorDialogFragment;
import pointsdk.core.dialog.TempCardInvalidDialogFragment;
import pointsdk.core.dialog.UnsupportedUserDialogFragment;
import pointsdk.core.error.PointInfoError;
import pointsdk.core.fragment.HttpTaskFragment;
import pointsdk.core.model.UserState;
import pointsdk.core.sdk.PointSdk;
import pointsdk.core.type.ApiResultCode;
import pointsdk.core.type.ApiVersion;
import lib.point.sdk.core.type.DialogType;
import pointsdk.core.type.MessageType;

/**
 * カード設定画面。
 */
public class CardSettingActivity extends BaseLoadingActivity implements CardSettingView {

    /**
     * 実行要求を選択するためのキー
     */
    public static final String messageTypeKey = CardSettingActivity.class.getSimpleName() + "_001";
    /**
     * HTTPタスクに渡すフラグのキー
     */
    public static final String flagKey = CardSettingActivity.class.getSimpleName() + "_002";
    /**
     * 実行する仕事の種別
     */
    public MessageType messageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        SdkLog.start(CardSettingActivity.class.getSimpleName(), "onCreate:" + savedInstanceState + " :");
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_card_setting);

        loadingView = findViewById(R.id.progressBar);

        // set arguments
        messageType = MessageType.getDefault();
        ApiVersion newVersion = ApiVersion.getDefault();
        if (this.getIntent() != null) {
            // The intent carries the MessageType code, falling back to the default code, and
            // fromCode turns it back into the enum.
            int typeOrdinal = this.getIntent().getIntExtra(messageTypeKey, MessageType.getDefault().code);
            this.messageType = MessageType.fromCode(typeOrdinal);

            // The boolean extra selects the ApiVersion through fromFlag, with the default
            // version's flag used when it is absent.
            boolean isVersion2 = this.getIntent().getBooleanExtra(flagKey, ApiVersion.getDefault().flag);
            newVersion = ApiVersion.fromFlag(isVersion2);
        }
        SdkLog.println(Log.DEBUG, CardSettingActivity.class.getSimpleName(),
                " messageType:" + messageType);

        MessageType messageType = this.messageType;
        this.showLoading();

        FragmentManager manager = this.getSupportFragmentManager();
        int count = manager.getFragments().size();

        // A non-empty fragment list, such as fragments restored after recreation, means a task or
        // dialog already exists, so no second request is started.
        if (count != 0) {
            SdkLog.println(Log.DEBUG, CardSettingActivity.class.getSimpleName(),
                    "some fragment is already running");
            // If there is already some fragment, there is no need to create new one.
        } else {
            HttpTaskFragment fragment = new HttpTaskFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(HttpTaskFragment.ARG_MESSAGE_TYPE, messageType.code);
            arguments.putBoolean(HttpTaskFragment.ARG_API_VERSION, newVersion.flag);
            fragment.setArguments(arguments);

            FragmentTransaction transaction = manager.beginTransaction();
            // Container id 0 adds the task fragment without a view.
            transaction.add(0, fragment, "TAG_HTTP_TASK_FRAGMENT");
            transaction.commit();
        }

        SdkLog.end(CardSettingActivity.class.getSimpleName(), "onCreate:");
    }

    @Override
    public void onDestroy() {

        PointSdk sdk = PointSdk.instance;
        if (sdk != null) {
            sdk.screenShowing = false;
        }

        super.onDestroy();
    }

    @Override
    public boolean isSettingResumed() {
        // Answers with the foreground flag kept by the base class.
        return isForeground;
    }

    @Override
    public void onRequestAnotherLogin(ApiResultCode resultCode) {

        SdkLog.start(CardSettingActivity.class.getSimpleName(), ".onRequestAnotherLogin");

        if (resultCode == null) {
            String message = ".onRequestAnotherLogin: apiResultCode is null.";
            SdkLog.println(Log.WARN, CardSettingActivity.class.getSimpleName(), message);
        } else {
            // Business premium results go to login with isCoBusiness true and no-member results
            // with false; any other code is only logged.
            switch (resultCode) {
                case API_RESULT_OK_BUSINESS_PREMIUM:
                case ERR_BUSINESS_PREMIUM:
                    navigateToLogin(true);
                    break;
                case ERR_NO_MEMBER:
                    navigateToLogin(false);
                    break;
                default:
                    String message = "onRequestAnotherLogin: invalid code:" + resultCode;
                    SdkLog.println(Log.WARN, CardSettingActivity.class.getSimpleName(), message);
                    break;
            }
        }

        SdkLog.end(CardSettingActivity.class.getSimpleName(), ".onRequestAnotherLogin");
    }

    public final void navigateToLogin(boolean isCoBusiness) {
        this.hideLoading();

        Intent intent = new Intent(CardSettingActivity.this, LoginActivity.class);
        // LoginActivity receives the chosen DialogType value under EXTRA_DIALOG_TYPE, and finish()
        // removes this screen so back does not lead here.
        int loginResult = isCoBusiness ? DialogType.BUSINESS_PREMIUM_MEMBER_EXPLAIN.value : DialogType.NO_MEMBER_EXPLAIN.value;
        intent.putExtra(LoginActivity.EXTRA_DIALOG_TYPE, loginResult);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onLoginSucceed() {

        SdkLog.start(CardSettingActivity.class.getSimpleName(), "onLoginSucceed");
        this.hideLoading();

        UserState state = PointSdk.instance.getUserState();
        // The explanation dialog comes first if it is required; otherwise the card opens directly
        // and this screen closes, or the completion dialog is shown.
        boolean isValid = state.isExplainRequired();
        if (isValid) {
            this.showDialog("TAG_EXPLAIN_DIALOG", new ExplainDialogFragment());
        } else {
            if (state.shouldSkipCompleteDialog()) {
                Context appContext = this.getApplicationContext();
                PointSdk.instance.openCard(appContext, false);
                finish();
            } else {
                this.showDialog("TAG_COMPLETE_DIALOG", new CompleteDialogFragment());
            }
        }
        SdkLog.end(CardSettingActivity.class.getSimpleName(), "onLoginSucceed");
    }

    @Override
    public void onTempCardInvalid() {
        this.showDialog("TAG_TEMP_CARD_INVALID_DIALOG", TempCardInvalidDialogFragment.newInstance(this));
    }

    @Override
    public void onUnSupportedUserLogin() {
        SdkLog.start(CardSettingActivity.class.getSimpleName(), ".onUnSupportedUserLogin");
        this.hideLoading();
        this.showDialog("TAG_UNSUPPORTED_USER_INVALID_DIALOG", UnsupportedUserDialogFragment.newInstance(this));
        SdkLog.end(CardSettingActivity.class.getSimpleName(), ".onUnSupportedUserLogin");
    }

    public final void showDialog(String tag, androidx.fragment.app.DialogFragment dialog) {

        FragmentManager manager = getSupportFragmentManager();
        // Looked up before the removals, so an existing dialog with this tag is kept rather than
        // shown a second time.
        Fragment existFragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            // Only fragments whose tag equals tag are spared; everything else, including
            // HttpTaskFragment, is removed.
            if (fragment == null || TextUtils.equals(fragment.getTag(), tag)) {
                continue;
            }
            transaction.remove(fragment);
        }

        if (existFragment == null) {
            // show adds the dialog to this transaction and commits it.
            dialog.show(transaction, tag);
        } else {
            SdkLog.println(Log.DEBUG, CardSettingActivity.class.getSimpleName(),
                    tag + " already exits explain dialog fragment");
            transaction.commit();
        }
    }

    @Override
    public void onPointInfoError(PointInfoError errorType) {
        this.hideLoading();
        String tag = "TAG_POINT_INFO_ERROR_DIALOG";
        // The current messageType is passed to the error dialog along with the error type.
        androidx.fragment.app.DialogFragment errorDialog = PointInfoErrorDialogFragment.newInstance(this, errorType, messageType);
        this.showDialog(tag, errorDialog);
    }


}
