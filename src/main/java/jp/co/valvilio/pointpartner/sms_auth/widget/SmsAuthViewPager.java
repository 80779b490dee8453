package jp.co.valvilio.pointpartner.sms_auth.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pages of the SMS authentication screen. The user cannot swipe between them: the flow moves
 * to the next page itself (setCurrentItem).
 */
public class SmsAuthViewPager extends ViewPager {

    public SmsAuthViewPager(Context context) {
        super(context);
    }

    public SmsAuthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
