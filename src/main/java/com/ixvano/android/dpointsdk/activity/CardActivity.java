/*
 * Hosts the card screen. On first creation it adds a card fragment for the card id passed in the
 * intent. Later it can replace everything with an explain dialog, or add and remove a view-less
 * task fragment, each found again through a fixed tag. Touches are filtered before they reach the
 * views: multi-finger events and quick repeat taps are dropped. The time recorded in onPause is
 * checked in onResume against the SDK's close interval to close the screen after a long absence,
 * and onDestroy clears the SDK's screen-showing flag.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.sdklog.SdkLog;

import pointsdk.core.R;
import pointsdk.core.base.contract.CardPresenter;
import pointsdk.core.base.contract.CardPresenterImpl;
import pointsdk.core.dialog.CardExplainDialogFragment;
import pointsdk.core.fragment.CardFragment;
import pointsdk.core.fragment.TaskFragment;
import pointsdk.core.sdk.PointSdk;
import pointsdk.core.session.SessionTimeout;

import java.util.List;

/**
 * カード画面
 */
public class CardActivity extends FragmentActivity {

    /**
     * 表示するカードIDのキー
     */
    public static final String extraCardIdKey = CardActivity.class.getSimpleName() + "_002";
    /**
     * カードのフラグメント
     */
    public static final String cardFragmentTag = CardActivity.class.getSimpleName() + "_003";
    /**
     * 説明ダイアログ
     */
    public static final String explainDialogTag = CardActivity.class.getSimpleName() + "_004";
    /**
     * タスクフラグメント
     */
    public static final String taskFragmentTag = CardActivity.class.getSimpleName() + "_005";

    /**
     * onPauseした時刻を保持する
     */
    public long pauseTime;
    /**
     * 画面のResumeStatus
     */
    public boolean resumed;
    /**
     * Presenter
     */
    public final CardPresenter presenter = new CardPresenterImpl(this);

    /*
     直前に処理したイベントのダウン時刻:lastTouchTimeと比較する
     */
    public long lastTouchTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(event.getPointerCount() > 1 ){
            //multi touch disable
            SdkLog.println(Log.DEBUG,CardActivity.class.getSimpleName(),"this event multi tap:");
            // Any event with two or more pointers is consumed here, so it never reaches the views.
            return true;
        }

        // 直前のイベントから500ms未満のイベントは除外する
        if(event.getDownTime() != lastTouchTime && ((event.getDownTime() - lastTouchTime) < 500)){
            // A new gesture whose down time is under 500 ms after the last accepted one is
            // consumed. For example, with lastTouchTime 1000, a tap down at 1300 is dropped (300 <
            // 500) and lastTouchTime stays 1000, so that tap's move and up events are dropped too.
            // A tap at 1600 passes and sets lastTouchTime to 1600.
            SdkLog.println(Log.DEBUG,CardActivity.class.getSimpleName(),"this event mey be mistake");
            return true;
        }else{
            // Only accepted gestures move lastTouchTime; the later events of the same gesture
            // share its down time and so pass the check above.
            lastTouchTime = event.getDownTime();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkLog.start(CardActivity.class.getSimpleName(), ".onCreate: "
                + "State:" + savedInstanceState + " :");

        setContentView(R.layout.activity_sdk_card);

        // Only a fresh start builds the card fragment; on recreation the fragment manager restores
        // the earlier fragments by itself.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            Fragment cardFragment = fragmentManager.findFragmentByTag(cardFragmentTag);
            boolean isNewFragment = (cardFragment == null);
            // 300 is used when the intent or its card id extra is missing.
            int cardId = 300;
            if (cardFragment == null) {
                if (getIntent() != null) {
                    cardId = getIntent().getIntExtra(extraCardIdKey, 300);
                }
                cardFragment = new CardFragment();
                Bundle arguments = new Bundle();
                arguments.putInt(CardFragment.ARG_CARD_ID, cardId);
                cardFragment.setArguments(arguments);
            }

            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isNewFragment) {
                SdkLog.println(Log.DEBUG, CardActivity.class.getSimpleName(), ".showCardFragment: isNewFragment.");
                // Added to the card container view under cardFragmentTag so that getCardFragment
                // can find it again.
                ft.add(R.id.dpoint_card_container, cardFragment, cardFragmentTag);
                // 追加アニメーションを無効にする
                overridePendingTransition(0, 0);
            } else {
                ft.show(cardFragment);
            }
            ft.commit();
        } else {
            // SDKが破棄されている時は閉じる
            if (null == PointSdk.instance) {
                // On recreation with no SDK instance, the screen closes at once instead of showing
                // the restored fragments.
                SdkLog.println(Log.WARN, CardActivity.class.getSimpleName(), "sdk was removed");
                finish();
            }
        }

        // アクティビティの向きを縦に固定する。API 26では固定しない
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // no action
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        SdkLog.end(CardActivity.class.getSimpleName(), ".onCreate:");
    }

    @Override
    public void onResume() {
        super.onResume();
        long pauseTime = this.pauseTime;

        long intervalTime = PointSdk.instance.cardConfig.closeIntervalMillis;
        boolean finishActivity = false;
        // A closeIntervalMillis of 0 or less disables the timeout, and pauseTime is 0 before the
        // first pause, so the first resume never closes. Example: an interval of 60000 and a pause
        // that ended 90000 ms ago give 90000 ≥ 60000, so the activity finishes; after 30000 ms it
        // stays open.
        if (intervalTime > 0 && pauseTime > 0) {
            long nowTime = System.currentTimeMillis();
            long elapsedTime = nowTime - pauseTime;
            if (elapsedTime >= intervalTime) {
                finishActivity = true;
            }
            SdkLog.println(Log.DEBUG, SessionTimeout.class.getSimpleName(),
                    "setting interval:" + intervalTime + " pause time:" + elapsedTime);

            if (finishActivity) {
                SdkLog.println(Log.INFO, SessionTimeout.class.getSimpleName(), " activity will finish");
            }
        }

        if (finishActivity) {
            finish();
        }
        // resumed is set even when finish() was just requested above.
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 時刻を保持する
        pauseTime = System.currentTimeMillis();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        if (PointSdk.instance != null) {
            // The flag is cleared however the screen closed, as long as the SDK instance still
            // exists.
            PointSdk.instance.screenShowing = false;
        }
        super.onDestroy();
    }

    /**
     * ActivityがResume後かどうかを返却する。
     *
     * @return ActivityがResumeされたかどうかを返却する。
     */
    public boolean isActivityResumed() {
        return resumed;
    }

    /**
     * 説明ダイアログを開く
     */
    public void showExplainDialog() {

        // When no explanation is required, the card screen simply closes without a transition
        // animation.
        if (!PointSdk.instance.getUserState().isExplainRequired()) {
            SdkLog.println(Log.DEBUG, CardActivity.class.getSimpleName(), "finish card activity");
            finish();
            // 遷移アニメーションを無効にする
            overridePendingTransition(0, 0);
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment explainDialog = fragmentManager.findFragmentByTag(explainDialogTag);

        List<Fragment> activeFragment = fragmentManager.getFragments();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every fragment except an explain dialog is removed in the same transaction that shows
        // the dialog, leaving the dialog as the only fragment.
        for (Fragment fragment : activeFragment) {
            if (fragment != null && !(fragment instanceof CardExplainDialogFragment)) {
                transaction.remove(fragment);
            }
        }

        if (explainDialog == null) {
            CardExplainDialogFragment dialog = new CardExplainDialogFragment();
            // show(transaction, tag) adds the dialog to this transaction and commits it, so this
            // path needs no separate commit.
            dialog.show(transaction, explainDialogTag);
        } else {
            SdkLog.println(Log.DEBUG, CardActivity.class.getSimpleName(), "already exits explain dialog fragment");
            // The commit is still needed here so that the removals queued above take effect.
            transaction.commit();
        }
    }

    /**
     * プレゼンタを取得する。
     *
     * @return プレゼンタクラスを返す。
     */
    public CardPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * タスクフラグメントを追加する。
     */
    public void addTaskFragment() {
        // At most one task fragment is kept; it is looked up by taskFragmentTag.
        if (getTaskFragment() != null) {
            return;
        }

        // タスクを追加する
        TaskFragment taskFragment = new TaskFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        // Container id 0 adds the fragment without placing its view anywhere, so it exists only in
        // the fragment manager.
        ft.add(0, taskFragment, taskFragmentTag);
        ft.commit();
    }

    /**
     * タスクフラグメントを削除する。
     */
    public void removeTaskFragment() {
        TaskFragment taskFragment = getTaskFragment();
        if (taskFragment == null) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(taskFragment);
        ft.commit();
    }

    /**
     * カードフラグメントを取得する。
     *
     * @return カードフラグメント。無い場合はnull
     */
    public CardFragment getCardFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(cardFragmentTag);
        if (fragment instanceof CardFragment) {
            return (CardFragment) fragment;
        }
        return null;
    }

    /**
     * タスクフラグメントを取得する。
     *
     * @return タスクフラグメント。無い場合はnull
     */
    public TaskFragment getTaskFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(taskFragmentTag);
        if (fragment instanceof TaskFragment) {
            return (TaskFragment) fragment;
        }
        return null;
    }
}
