/*
 * Draws one dot per ViewPager page in a row centred on the view, filling the current page's dot
 * with enabledColor and the others with disabledColor. setViewPager links the pager and registers
 * a page-change listener built around this view. Until a pager is linked, onDraw draws nothing.
 */
package com.prirenia.members.views.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.api.AttributeIds;

import com.prirenia.members.R;

import app.handlers.PageChangeListener;

import androidx.core.content.ContextCompat;

/**
 * Viewpager Index 상태를 표시하는데 쓰이는 View
 */
public class ViewPagerIndicator extends View {
    public ViewPager viewPager;

    public int indicatorSize;
    public int indicatorSpacing;


    public int enabledColor;
    public int disabledColor;

    public Paint paint;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the constructor stops here, leaving sizes, colors and paint unset.
        if (isInEditMode()) {
            return;
        }

        final float defaultSize = getResources().getDimension(R.dimen.view_pager_indicator_default_size);
        final float defaultSpacing = getResources().getDimension(R.dimen.view_pager_indicator_default_interval);

        final int defaultEnabledColor = ContextCompat.getColor(context, R.color.view_pager_indicator_enable_default_color);

        final int defaultDisabledColor = ContextCompat.getColor(context, R.color.view_pager_indicator_disable_default_color);

        // Attribute indices are 0 disabled color, 1 enabled color, 2 spacing and 3 dot size; each
        // falls back to the resource default read above.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.colorAttrIds, 0, 0);

        try {

            indicatorSize = (int) typedArray.getDimension(3, defaultSize);
            indicatorSpacing = (int) typedArray.getDimension(2, defaultSpacing);

            enabledColor = typedArray.getColor(1, defaultEnabledColor);
            disabledColor = typedArray.getColor(0, defaultDisabledColor);
        } finally {
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(enabledColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewPager == null) {
            return;
        }

        int currentPosition = viewPager.getCurrentItem();
        int totalItems = viewPager.getAdapter().getCount();

        // Integer division happens before the float conversion, so, for example, a size of 9 gives
        // a radius of 4, and an odd height drops its half pixel.
        final float y = getHeight() / 2;
        final float radius = indicatorSize / 2;

        final float interval = indicatorSize + indicatorSpacing;

        // 중간 부터 시작 하기위함
        final float startX = getWidth() / 2;

        for (int i = 0; i < totalItems; i++) {

            final float centerX;

            // Both branches give the same positions, with dots one interval apart and symmetric
            // about startX. With four dots, interval 20 and width 200, the centres are 70, 90, 110
            // and 130; with three dots they are 80, 100 and 120.
            if (totalItems % 2 == 0) {
                // 짝수개 일 때
                // 가운데 이전 위치에서 부터 interval * (총개수 - 현재위치 * 2)/2 만큼 이동하고
                // 해당 x 위치는 가운데 보다 interval/2 만큼 이동

                final float centerGap = interval * (totalItems - (i * 2)) / 2;

                centerX = (startX - centerGap) + (interval / 2);
            } else {
                centerX = startX - (interval * (totalItems - (i * 2) - 1)) / 2;
            }

            // The colour is set for each dot because one paint is shared across all of them.
            paint.setColor(i == currentPosition ? enabledColor : disabledColor);
            canvas.drawCircle(centerX, y, radius, paint);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener, and a pager passed earlier keeps its own listener.
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this, 4));
    }
}
