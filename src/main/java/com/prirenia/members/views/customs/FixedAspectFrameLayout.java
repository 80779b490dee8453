/*
 * Measures the layout at a fixed width-to-height ratio, read from the first styled attribute with
 * a default of 1.0, whenever exactly one dimension is exact; it derives the other dimension before
 * RelativeLayout measures its children.
 */
package com.prirenia.members.views.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.api.AttributeIds;

public class FixedAspectFrameLayout extends RelativeLayout {

    public final float aspectRatio;

    public FixedAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.iconAttrIds);
        aspectRatio = a.getFloat(0, 1.0f);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);

        if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode != View.MeasureSpec.EXACTLY) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Width is fixed and height is free, so height = width / ratio; for example, 300px at
            // a ratio of 1.5 gives 200px.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), View.MeasureSpec.EXACTLY);
        } else if (widthSpecMode != View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Height is fixed and width is free, so width = height * ratio, truncated toward zero
            // by the int cast.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (height * aspectRatio), View.MeasureSpec.EXACTLY);
        }

        // When both dimensions or neither are exact, the original specs reach the parent
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
