/*
 * Layout that draws a white rounded rectangle behind or over its children according to a progress
 * value from 0 to 2, and runs show and hide animations around it. startShowAnimation animates
 * progress from 0 to 1, so the card grows and becomes opaque, and then from 1 to 2, so the
 * children appear while the white overlay fades. On each frame the update listener invalidates the
 * view so that dispatchDraw repaints. When the show animation ends, either the card fragment is
 * notified or an invisible campaign view is revealed with its own animation. startHideAnimation
 * animates this view, and the campaign view if it is visible, then asks the hosting CardActivity
 * to show its explain dialog.
 */
package com.ixvano.android.dpointsdk.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import pointsdk.core.R;
import pointsdk.core.fragment.CardFragment;
import sdk.point.app.core.helper.CampaignShowListener;

import com.ixvano.android.dpointsdk.activity.CardActivity;

/**
 * 背景View
 */
public class CardBackgroundView extends RelativeLayout {
    /** 角丸描画用の矩形 */
    public RectF rect;
    /** カードの角を丸める距離 */
    public float cornerRadius;
    /** カード背景を白く塗る */
    public Paint paint;
    /** カードの表示状態のパラメータ値を管理する */
    public float progress = 2.0f;

    /**
     * カードの表示の進捗に沿うようにする
     * @param progress カードの表示の進捗
     */
    @SuppressWarnings("unused")
    @Keep
    public void setProgress(float progress) {
        // The "progress" ObjectAnimators call this setter by name, which is why @Keep keeps
        // shrinking from removing it. It does not redraw on its own, so updateListener must be
        // attached to any animator that drives it.
        this.progress = progress;
    }

    /** パラメータ変更アニメーション設定 */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Triggers dispatchDraw on every animation frame, because setProgress only stores the
            // value.
            invalidate();
        }
    };
    /**
     * アニメーション終了を通知するフラグメント
     */
    public CardFragment cardFragment;
    /** キャンペーンのView */
    public View campaignView;

    public CardBackgroundView(Context context) {
        super(context);
        initPaint();
    }

    public CardBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CardBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * 描画設定を初期化する
     */
    public final void initPaint() {
        // The corner radius, the white anti-aliased paint and the reusable rectangle are set up
        // once here, so dispatchDraw allocates nothing per frame.
        cornerRadius = getResources().getDimension(R.dimen.card_corner_width);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        rect = new RectF();
        final int sdk = Build.VERSION.SDK_INT;
    }

    /**
     * アニメーション指定のコード
     * @param canvas 画面のキャンバス
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn only above 1.0, so at or below 1.0 only the white card shape shows.
        // At exactly 2.0, the initial and final value, nothing is drawn over the children.
        if (progress > 1.0f) {
            super.dispatchDraw(canvas);
            // 表示完了時は背景を描画しない
            if (progress == 2.0f) {
                return;
            }
        }
        final float left, top;
        float w = getWidth();
        float h = getHeight();
        float r = cornerRadius;
        float a = 255;
        if (progress < 1.0f) {
            // The card scales from 80% to 100% size and from half to full opacity while staying
            // centred. At progress 0.5 the ratio is 0.9, alpha is 255 × 0.75 = 191.25, drawn as
            // 192, and left is 0.1 × half the width.
            float ratio = 0.8f + progress * 0.2f;
            a *= 0.5f + progress * 0.5f;

            w *= ratio;
            h *= ratio;
            r *= ratio;
            left = (1 - ratio) * (getWidth() >> 1);
            top = (1 - ratio) * (getHeight() >> 1);
        } else {
            if (progress > 1.0f && progress < 2.0f) {
                // Between 1 and 2 the full-size overlay, drawn after the children, fades linearly;
                // for example progress 1.5 gives alpha 127.5, drawn as 128. At exactly 1.0 it
                // stays fully opaque.
                a *= (2.0f - progress);
            }
            left = 0.0f;
            top = 0.0f;
        }
        paint.setAlpha((int) Math.ceil(a));
        rect.set(left, top, left + w, top + h);

        final int sdk = Build.VERSION.SDK_INT;
        canvas.drawRoundRect(rect, r, r, paint);
    }

    /**
     * カードの表示
     * @param cardFragment 次に表示するフラグメント
     * @param campaignView キャンペーンのView
     */
    public void startShowAnimation(CardFragment cardFragment, View campaignView) {
        this.campaignView = campaignView;
        this.cardFragment = cardFragment;
        // Phase one runs 300 ms linearly and scales the card shape in. Phase two runs 600 ms with
        // acceleration and fades the overlay off the children. The set starts phase two only after
        // phase one ends.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(this, "progress", 0.0f, 1.0f);
        anim1.setDuration(300L);
        anim1.addUpdateListener(updateListener);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, "progress", 1.0f, 2.0f);
        anim2.setDuration(600L);
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.addUpdateListener(updateListener);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The fragment is notified straight away unless a campaign view was given and is
                // INVISIBLE. In that case the campaign view is revealed instead, and its show
                // animation gets a CampaignShowListener built from this view.
                if (!(CardBackgroundView.this.campaignView != null
                        && CardBackgroundView.this.campaignView.getVisibility() == View.INVISIBLE)) {
                    // キャンペーン表示がない場合はフラグメントへ通知
                    if (CardBackgroundView.this.cardFragment != null) {
                        CardBackgroundView.this.cardFragment.onShowAnimationEnd();
                    }
                    return;
                }
                if (CardBackgroundView.this.campaignView != null) {
                    // The view is made visible before the show_campaign animation starts, so that
                    // its frames can be seen.
                    CardBackgroundView.this.campaignView.setVisibility(View.VISIBLE);
                    Animator showCampaignAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.show_campaign);
                    showCampaignAnimator.setTarget(CardBackgroundView.this.campaignView);
                    final CampaignShowListener listener = new CampaignShowListener(CardBackgroundView.this);

                    showCampaignAnimator.addListener(listener);
                    showCampaignAnimator.start();
                }
            }
        });
        set.play(anim2).after(anim1);;
        set.start();
    }

    /**
     * 該当カードを非表示にする(アニメーション)
     */
    public void startHideAnimation() {
        Animator hideCardAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.hide_card);
        hideCardAnimator.setTarget(this);

        Animator hideCampaignAnimator = null;
        // The campaign view is animated out only when it is currently VISIBLE, so a campaign that
        // was never revealed is left untouched.
        if (campaignView != null && campaignView.getVisibility() == View.VISIBLE) {
            hideCampaignAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.hide_card);
            hideCampaignAnimator.setTarget(campaignView);
        }

        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog is shown only if the fragment is set, still resumed and attached to
                // an activity. The activity is cast, so it must be a CardActivity.
                if (cardFragment == null) {
                    return;
                }
                if (!cardFragment.isResumed()) {
                    return;
                }

                if (cardFragment.getActivity() != null) {
                    ((CardActivity) cardFragment.getActivity()).showExplainDialog();
                }
            }
        });
        if (hideCampaignAnimator != null) {
            // With a visible campaign view both hide animations start together; otherwise only the
            // card's runs.
            set.play(hideCardAnimator).with(hideCampaignAnimator);
        } else {
            set.play(hideCardAnimator);
        }
        set.start();
    }
}
