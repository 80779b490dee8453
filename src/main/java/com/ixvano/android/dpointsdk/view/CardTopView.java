/*
 * Top section of the point card: it inflates its layout, sends clicks to the host through a
 * CardTopCallbacks object that each handler casts to CardViewCallbacks.CardTopCallback, and fills
 * its child views from the LimitState in CardTopViewModel. updateView is the central path. It
 * feeds the latest PointData and subscription flag to the view model, stops the countdown and the
 * icon animation, sets visibility, text and icons from the state, then restarts both. The
 * countdown runs on a Handler through CountdownHelper, whose callback startPointInfoDownload
 * starts the download service and redraws.
 */
package com.ixvano.android.dpointsdk.view;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.foundation.common.util.log.Logger;
import pointsdk.core.R;
import lib.point.sdk.core.analytics.AnalyticsTracker;
import sdk.point.app.core.data.LimitTextFormatter;
import sdk.point.app.core.data.PointInfo;
import pointsdk.core.fragment.CardFragment;
import sdk.point.app.core.helper.CountdownHelper;
import sdk.point.app.core.helper.CountdownRunnable;
import pointsdk.core.sdk.PointSdk;
import sdk.point.app.core.model.LimitState;
import sdk.point.app.core.model.PointData;
import lib.point.sdk.core.type.WebViewStartMode;
import sdk.point.app.core.viewmodel.CardTopViewModel;

import com.ixvano.android.dpointsdk.service.PointInfoDownloadService;

/**
 * ポイントカード（トップ画面）　Viewクラス
 *
 */
public class CardTopView extends LinearLayout implements CountdownHelper.Callback {

    // タイトルメッセージ
    /** タイトルbar */
    public RelativeLayout titleLayout;
    /** ポイント（数値）*/
    public TextView pointText;
    /** ｐｔ */
    public TextView pointUnitText;
    /** メッセージエリア */
    public LinearLayout messageLayout;
    /** メッセージテキスト */
    public TextView messageText;
    /**エラーアイコン */
    public ImageView errorIcon;
    /** 空表示エリア */
    public LinearLayout emptyLayout;

    // 付与／利用上限
    public FrameLayout limitLayout;
    public LinearLayout limitPointLayout;
    public TextView pointValueText;
    public TextView limitDescriptionText;
    public ImageView limitIcon;
    public ImageView limitStatusIcon;
    public TextView unlockCountdownText;

    public final CardTopViewModel viewModel = new CardTopViewModel();
    public final CountdownHelper countdownHandler = new CountdownHelper(this);
    /**
     * Set through setCallbacks and null until then; every click handler skips its action while it
     * is null.
     */
    public CardTopCallbacks callbacks;
    /**
     * The limit icon animates only after refresh() sets this flag. startLimitAnimation clears it,
     * so the animation plays once per refresh.
     */
    public boolean pendingRefresh;
    /**
     * The last limit icon animator that was started, kept so that updateView and refresh can
     * cancel it and reset the icon's rotation.
     */
    public Animator limitAnimator;

    /**
     * Marker interface with no methods. Callers cast it to CardViewCallbacks.CardTopCallback, so
     * any other implementation would fail the casts in the handlers.
     */
    public interface CardTopCallbacks {
    }

    public final void onLimitIconClick() {
        Logger.log(3, getLogTag(), "onLimitIconClick");
        if (callbacks != null) {
            LimitState state = viewModel.state;
            CardViewCallbacks.BaseCallback callback = (CardViewCallbacks.CardTopCallback) callbacks;
            // The analytics event is sent on every tap while callbacks are set, even when the
            // current state does not allow a release.
            AnalyticsTracker.sendEvent("SDK_PointCard", "ButtonTap", "LimitRelease", true);
            // Only the LIMIT_RELEASE_OFF state releases the limit: the fragment is asked to
            // release it and is then marked as released.
            if (state == LimitState.LIMIT_RELEASE_OFF) {
                CardFragment fragment = callback.fragment;
                if (fragment != null) {
                    fragment.releaseLimit();
                    callback.fragment.setLimitReleased(true);
                }
            }
        }
    }

    public final void onMessageClick() {
        Logger.log(3, getLogTag(), "onMessageClick");
        if (callbacks != null) {
            CardViewCallbacks.CardTopCallback callback = (CardViewCallbacks.CardTopCallback) callbacks;
            // Read before the switch, but used only in the update-success branch.
            PointInfo pointInfo = PointSdk.instance.getPointInfo();
            switch (callback.status) {
                // These four statuses need a new login, so a tap starts the relogin flow with the
                // "PointTap" origin.
                case CHANGED_TO_NO_MEMBER:
                case CHANGED_TO_BUSINESS:
                case FAILED_AT_AUTH:
                case CLUB_NUMBER_CHANGED:
                    Logger.log(3, "e", "login again");
                    callback.relogin("PointTap");
                    break;
                case CHANGED_TO_REGISTERED:
                case CARD_NUMBER_CHANGED:
                case UPDATE_SUCCESS: {
                    WebViewStartMode mode;
                    // Registration takes priority. Otherwise website mode opens an external site
                    // whose URL comes from the SDK preferences, and a disabled display setting
                    // makes the tap do nothing. In any other case the display-setting web view
                    // opens.
                    if (callback.registerRequired) {
                        Logger.log(3, "e", "jump to register");
                        mode = WebViewStartMode.WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL;
                    } else {
                        if (pointInfo.isWebSiteMode()) {
                            Logger.log(3, "e", "jump to json web site");
                            callback.openExternalSite(
                                    pointInfo.store.getPreferences().getString("dpointsdk_008", null), "PointTap");
                            // break leaves the switch here, so openWebView is skipped.
                            break;
                        }
                        if (pointInfo.isDisplaySettingDisabled()) {
                            break;
                        }
                        Logger.log(3, "e", "jump to web view fragment");
                        mode = WebViewStartMode.WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING;
                    }
                    callback.openWebView(mode, "PointTap");
                    break;
                }
                // Any other status ignores the tap.
                default:
                    break;
            }
        }
    }

    public CardTopView(Context context) {
        super(context);
        // Every constructor inflates and binds the child views at once through initView.
        initView(context);
    }

    public CardTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public static String getLogTag() {
       return "CardTopView";
    }

    public void setCallbacks(CardTopCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void startPointInfoDownload() {
        // Called through CountdownHelper.Callback. It starts PointInfoDownloadService and then
        // redraws at once from the view model, passing no data and letting the subscription flag
        // come from the fragment.
        Context context = getContext();
        context.startService(new Intent(context, PointInfoDownloadService.class));
        updateView(null, null);
    }

    /**
     * 画面初期化
     */
    public final void initView(@NonNull Context context) {
        Logger.start(getLogTag(), ".viewInit:");

        // Clearing the existing children first keeps a repeated initView from stacking a second
        // copy of the layout.
        removeAllViews();

        // レイアウトの展開
        View view = inflate(context, R.layout.view_card_top, this);

        // タイトル関連
        titleLayout = view.findViewById(R.id.rl_point_title);
        messageLayout = view.findViewById(R.id.ll_card_top_message);
        messageText = view.findViewById(R.id.tv_card_top_message);
        pointText = view.findViewById(R.id.card_top_text_point);
        pointUnitText = view.findViewById(R.id.tv_point_unit);
        errorIcon = view.findViewById(R.id.iv_icon_point_error);
        emptyLayout = view.findViewById(R.id.ll_card_top_empty);

        // 付与／利用上限関連
        limitLayout = findViewById(R.id.fl_point_limit);
        limitPointLayout = view.findViewById(R.id.ll_limit_point);
        pointValueText = view.findViewById(R.id.tv_point);
        limitDescriptionText = view.findViewById(R.id.tv_limit_description);
        limitIcon = view.findViewById(R.id.iv_limit_icon);
        limitStatusIcon =  view.findViewById(R.id.iv_limit_status_icon);
        unlockCountdownText =  view.findViewById(R.id.tv_unlock_countdown);

        // アクセプタンスマーク
        ImageButton preMark = view.findViewById(R.id.card_top_logo);
        // The acceptance mark and the back button go straight to the callback. The title, limit
        // point area and empty area share onMessageClick, and the limit icon uses
        // onLimitIconClick.
        preMark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log(3, getLogTag(), "onAcceptanceMark click");
                if (callbacks != null) {
                    ((CardViewCallbacks.CardTopCallback) callbacks).onAcceptanceMarkClick();
                }
            }
        });

        // 付与／利用上限関連
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClick();
            }
        });

        limitPointLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClick();
            }
        });

        limitIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLimitIconClick();
            }
        });

        emptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMessageClick();
            }
        });

        // 「戻る」ボタン
        ImageButton backBtn = view.findViewById(R.id.card_top_button_back);
        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks != null) {
                    ((CardViewCallbacks.CardTopCallback) callbacks).onBackClick();
                }
            }
        });

        // Initial fill; callbacks is still null during construction, so the subscription flag
        // resolves to false.
        updateView(null, null);

        Logger.end(getLogTag(), ".viewInit:");
    }

    /**
     * 画面情報の更新
     * @param data 最新状態
     * @param hasSubscriptionStatus ログイン状態設定（nullの場合には、フラグメントから取得）
     */
    public void updateView(@Nullable PointData data
            , @Nullable Boolean hasSubscriptionStatus) {
        if (hasSubscriptionStatus == null) {
            // When no flag is passed, it is taken from the fragment, which must then be set on the
            // callback; with no callbacks it is false.
            hasSubscriptionStatus = callbacks != null
                && ((CardViewCallbacks.CardTopCallback) callbacks).fragment.hasSubscription();
        }
        // elapsedRealtime counts time since boot and is unaffected by changes to the wall clock.
        this.viewModel.update(data, SystemClock.elapsedRealtime()
            , hasSubscriptionStatus);
        final LimitState limitState = viewModel.state;
        // With no state from the view model, the views keep their previous contents and neither
        // the countdown nor the animation is touched.
        if (limitState == null) {
            return;
        }

        Logger.log(3, getLogTag(), ".updateView: " + limitState);

        final PointInfo pointData = PointSdk.instance.getPointInfo();
        final Context context = getContext();
        // The countdown is stopped before the views change; startCountdown below restarts it only
        // if the countdown text ends up visible.
        countdownHandler.stop();

        if (limitAnimator != null) {
            // Cancelling leaves the icon at whatever angle the animation had reached, so the
            // rotation is reset to 0 explicitly.
            limitAnimator.cancel();
            limitIcon.setRotation(0f);
        }

        // Limit mode swaps the title bar for the limit layout, so exactly one of the two is shown.
        titleLayout.setVisibility(limitState.isLimitMode() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(limitState.getEmptyVisibility());
        emptyLayout.setContentDescription(limitState.getEmptyDescription(context));
        messageLayout.setVisibility(limitState.getMessageVisibility());
        messageText.setText(limitState.getMessage(context, pointData));
        pointText.setVisibility(limitState.getPointVisibility());
        pointText.setText(limitState.getPointText(context, pointData));
        pointText.setTypeface(limitState.getPointTypeface());
        pointUnitText.setVisibility(limitState.getPointUnitVisibility());
        errorIcon.setVisibility(limitState.getErrorIconVisibility());

        // The formatter is built from the same PointInfo and feeds both the limit description text
        // and the limit icon.
        final LimitTextFormatter formatter
            = new LimitTextFormatter(pointData, getContext());

        limitLayout.setVisibility(limitState.isLimitMode() ? View.VISIBLE : View.GONE);
        limitPointLayout.setEnabled(limitState.isLimitPointEnabled());
        pointValueText.setText(limitState.getLimitPointText(context, pointData));
        pointValueText.setContentDescription(context.getString(R.string.empty_area_description_point_detail));
        limitDescriptionText.setText(limitState.getLimitDescription(formatter));
        limitDescriptionText.setTextColor(limitState.getLimitDescriptionColor(context));
        limitDescriptionText.requestLayout();
        limitStatusIcon.setImageDrawable(limitState.getLimitStatusIcon(context));
        limitIcon.setEnabled(limitState.isLimitIconEnabled());
        limitIcon.setImageDrawable(limitState.getLimitIcon(formatter));
        unlockCountdownText.setVisibility(limitState.getCountdownVisibility());

        // counter
        startCountdown();
                // animation
        startLimitAnimation(limitState);
    }

    public void restartCountdown() {
        startCountdown();
    }

    public void stopCountdown() {
        // Removes the pending runnable and drops both references, so a later startCountdown begins
        // with a fresh Handler and runnable.
        Handler handler = countdownHandler.handler;
        if (handler != null) {
            Runnable runnable = countdownHandler.runnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        countdownHandler.handler = null;
        countdownHandler.runnable = null;
    }

    public final void startLimitAnimation(@Nullable LimitState limitState) {
        // The flag is cleared only after the state and context checks pass. A refresh made while
        // the state is null therefore still plays on the next updateView that has a state.
        if (!pendingRefresh) {
            return;
        }

        if (limitState == null || getContext() == null) {
            return;
        }
        pendingRefresh = false;

        // The state decides the animator. When it returns null nothing plays, and limitAnimator
        // keeps the previous, already cancelled one.
        final Animator animator = limitState.createLimitIconAnimator(getContext());

        if (animator != null) {
            animator.setTarget(limitIcon);
            animator.start();
            limitAnimator = animator;
        }
    }

    public final void startCountdown() {
        // Runs only when updateView has made the countdown text visible for the current state.
        if (unlockCountdownText.getVisibility() != View.VISIBLE) {
            return;
        }
        Long unlockTime = PointSdk.instance.unlockInfo.unlockTime;
        // The unlock time is read from the SDK's unlock info on every start, and a missing value
        // is passed as 0.
        long time = unlockTime != null ? unlockTime.longValue() : 0L;
        // 実行中のカウントダウンを止めてから再開する
        Handler handler = countdownHandler.handler;
        if (handler != null) {
            Runnable runnable = countdownHandler.runnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        countdownHandler.runnable = new CountdownRunnable(countdownHandler, time, unlockCountdownText);
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the UI thread. The new runnable is posted to run as soon
        // as possible, and the old one was removed above, so only one countdown is ever queued.
        countdownHandler.handler = new Handler();
        countdownHandler.handler.post(countdownHandler.runnable);
    }

    public void refresh() {
        // Marks that the next startLimitAnimation may play. The running animator is cancelled and
        // the icon reset first, so the icon is not left mid-rotation.
        pendingRefresh = true;
        if (limitAnimator != null) {
            limitAnimator.cancel();
            limitIcon.setRotation(0f);
        }
        startLimitAnimation(viewModel.state);
    }
}
