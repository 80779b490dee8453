/*
 * Frame layout that clips its children to its own bounds with only the top-left corner rounded.
 * onSizeChanged rebuilds the shared clip path from the new size and a dimension resource, and
 * dispatchDraw applies that path around the normal drawing of the children.
 */
package com.ixvano.android.dpointsdk.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pointsdk.core.R;

/**
 * カードデザインのNEWアイコン用のView
 */

public class CardDesignNewIconView extends FrameLayout {

    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * Corner radii as x,y pairs in the order top-left, top-right, bottom-right, bottom-left; only
     * the first pair is ever set, so the other corners stay square.
     */
    public final float[] radii = new float[8];

    public CardDesignNewIconView(Context context) {
        super(context);
    }

    public CardDesignNewIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardDesignNewIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardDesignNewIconView(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Saving first and restoring to the saved count keeps the clip from spreading to whatever
        // the parent draws after this view.
        int restoreCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        float radius = getContext().getResources().getDimensionPixelSize(
                R.dimen.card_design_new_icon_radius);
        // 左上の角のみ丸める
        radii[0] = radius;
        radii[1] = radius;
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        clipPath.close();
    }
}
