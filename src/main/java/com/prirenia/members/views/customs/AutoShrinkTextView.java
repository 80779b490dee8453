package com.prirenia.members.views.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.AttributeIds;

/**
 * 텍스트의 길이가 TextView 의 길이보다 길어지는 경우 글자의 크기를 줄이는 TextView
 * 글자 크기는 10px 미만으로 줄이지 않음
 */
public class AutoShrinkTextView extends AppCompatTextView {

    public float maxTextSize = 0;
    public final Paint paint = new Paint();

    public AutoShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray sa = context.obtainStyledAttributes(attrs, AttributeIds.singleAttrIds);
        try {
            maxTextSize = sa.getDimensionPixelSize(0, 0);
        } finally {
            sa.recycle();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A maxTextSize of 0 means the attribute was absent, so shrinking starts from the current
        // size, which after an earlier pass is the size that pass set.
        float t = maxTextSize == 0 ? getTextSize() : maxTextSize;
        paint.setTextSize(t);
        // Steps down 1px at a time until the text fits the padded content width, stopping at 10px even if it
        // still overflows; e.g. 14px tries 13, 12, 11, 10.
        while (targetWidth < paint.measureText(getText().toString())) {
            if (10 < t) {
                t -= 1;
            } else {
                t = 10;
                break;
            }

            paint.setTextSize(t);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, t);
    }
}
