/*
 * Draws the image clipped to the member card background drawable, so the picture takes that
 * drawable's shape; onSizeChanged supplies the bounds that both layers use.
 */
package com.prirenia.members.views.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prirenia.members.R;

public class RoundImageView extends ImageView {
    public Rect bounds;
    public RectF boundsF;
    public final Paint maskPaint = new Paint();
    public final Paint layerPaint;
    public final Drawable cardBackground;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        layerPaint = new Paint();
        cardBackground = getResources().getDrawable(R.drawable.member_card_bg);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.bounds = new Rect(0, 0, w, h);
        this.boundsF = new RectF(bounds);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The outer layer gathers the background and the image before anything reaches the real
        // canvas.
        int sc = canvas.saveLayer(boundsF, layerPaint, Canvas.ALL_SAVE_FLAG);

        cardBackground.setBounds(bounds);
        cardBackground.draw(canvas);

        // This inner layer is composited with SRC_ATOP, so image pixels survive only where the
        // background drew something.
        canvas.saveLayer(boundsF, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        // Restoring to the outer count pops both layers in order: first the image onto the
        // background, then the result onto the view.
        canvas.restoreToCount(sc);
    }
}
