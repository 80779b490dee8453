/*
 * Detects an upward swipe over a card and decides at each touch-down whether this view takes the
 * whole gesture. onInterceptTouchEvent asks the TouchTimer held by the listener's fragment. When
 * it intercepts, onTouchEvent consumes the gesture and marks that timer stopped on release.
 * Otherwise events feed the GestureDetector, whose FlingListener calls onSwipeUp for a fast,
 * mostly vertical upward fling.
 */
package com.ixvano.android.dpointsdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import lib.base.common.log.util.Logger;
import lib.point.sdk.core.R;
import pointsdk.core.fragment.CardFragment;
import lib.point.sdk.core.util.TouchTimer;

import java.util.Locale;

/**
 * カード表示用のView
 *
 */
public class CardView extends RelativeLayout {

	public static final String TAG = CardFragment.class.getSimpleName();

	/**
	 * Multiplied into both fling thresholds. It stays 0 until setScaledDensity is called, and
	 * while it is 0 both thresholds are 0 too.
	 */
	public float scaledDensity;

	/**
	 * When not null this must be a CardFragment.CardViewListener, because the touch handlers cast
	 * it to reach its fragment and onSwipeUp.
	 */
	public OnCardViewListener listener;

	public GestureDetector gestureDetector;

	/** スワイプ操作の有効検知フラグ */
	public boolean isIntercepting;

	public interface OnCardViewListener {

	}

	public CardView(Context context) {
		super(context);
		init(context);
	}

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public final void init(Context context) {
		gestureDetector = new GestureDetector(context, new FlingListener());
	}

	public void setOnCardViewListener(OnCardViewListener listener) {
		this.listener = listener;
	}

	public void setScaledDensity(float scaledDensity) {
		this.scaledDensity = scaledDensity;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
			// Runs only on touch-down, so the decision holds for the whole gesture. The flag stays
			// false when the timer's startTime is 0; otherwise it is true only if the timer is not
			// stopped after restart.
			TouchTimer swipeDetector = CardFragment.getTouchTimer(((CardFragment.CardViewListener) listener).fragment);
			boolean isIntercepting = false;
			if (swipeDetector.startTime != 0) {
				if (!swipeDetector.stopped) {
					swipeDetector.reset();
				}
				swipeDetector.restart();
				isIntercepting = !swipeDetector.stopped;
			}
			this.isIntercepting = isIntercepting;
			Logger.log(Log.DEBUG, TAG,
					"onTouchDown mIsIntercept:" + isIntercepting);
		}

		// Reads the field, not the local above. The layout must contain rl_card_view, whose new
		// listener consumes its touches. Interception then happens only when the detector handles
		// an event, such as an accepted fling.
		if (!isIntercepting) {
            findViewById(R.id.rl_card_view).setOnTouchListener(new OnTouchListener() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
			return gestureDetector.onTouchEvent(ev);
		}

		return true;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Clearing the flag on release lets the next touch-down decide again. Returning false lets
		// the event go on to the parent.
		if (isIntercepting) {
			if (event.getAction() == MotionEvent.ACTION_UP
					&& listener != null) {
				CardFragment.getTouchTimer(((CardFragment.CardViewListener) listener).fragment).stopped = true;
				Logger.log(Log.DEBUG, TAG, "onTouchUp");
				isIntercepting = false;
			}
			return true;
		}
		return false;
	}

	public class FlingListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// スワイプ解析
			if (e2 == null || e1 == null) {
				return false;
			}
			String debug = String.format(Locale.US, "%f, %f - %f, %f  r:%f v:%f",
					e1.getX(), e1.getY(), e2.getX(), e2.getY(),
					Math.abs((e1.getX() - e2.getX()) / (e1.getY() - e2.getY())), velocityY);
			Logger.log(Log.DEBUG, TAG, ".onFling: " + debug);
			// Keeps only mostly vertical flings: dx 10 over dy 100 gives 0.1 and passes, while dx
			// 30 gives 0.3 and is rejected.
			if (Math.abs((e1.getX() - e2.getX()) / (e1.getY() - e2.getY())) > 0.2f) {
				return false;
			}
			// Upward travel means e1 lies below e2. With scaledDensity 2, the finger must rise
			// more than 160 px at over 200 px/s.
			if (e1.getY() - e2.getY() > 80f * scaledDensity && Math.abs(velocityY) > 100f * scaledDensity) {
				if (listener != null) {
					((CardFragment.CardViewListener) listener).onSwipeUp();
				}
				return true;
			}
			return false;
		}

	}

}
