/*
 * Swallows touches while the layout is visible, so they do not pass through to views beneath it;
 * the flag follows setVisibility.
 */
package com.prirenia.members.views.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class TouchInterceptLayout extends RelativeLayout implements View.OnTouchListener {
    /**
     * Starts false and changes only through setVisibility, so touches pass through until that is
     * called.
     */
    public boolean consumeTouches = false;

    public TouchInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return consumeTouches; // true = 입력 소모(주변 레이아웃에 전파되지 않게 함), false = 그대로 패스
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any state other than VISIBLE releases touches again.
        consumeTouches = visibility == View.VISIBLE;
    }
}
