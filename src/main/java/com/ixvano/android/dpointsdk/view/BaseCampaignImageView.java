/*
 * An image view that draws an optional white campaign text centred over its image.
 * applyCampaignText sets the text and the paint and then asks for a redraw; onDraw draws the image
 * first and the text over it.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A campaign image that can carry a campaign text, drawn centred over it (as a banner it is
 * drawn larger and bold).
 */
public class BaseCampaignImageView extends AppCompatImageView {

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String campaignText;

    public BaseCampaignImageView(Context context) {
        super(context);
    }

    public BaseCampaignImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCampaignImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyCampaignText(String text, boolean banner) {
        campaignText = text;
        float density = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Scaled by the font scale, so with a scaledDensity of 2 a banner gets 28 px and any other
        // image 22 px.
        textPaint.setTextSize((banner ? 14f : 11f) * density);
        textPaint.setFakeBoldText(banner);
        setContentDescription(text);
        // Invalidating makes onDraw run again with the new text and paint.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(campaignText)) {
            // This puts the text's vertical middle at the view's middle: with a height of 100,
            // ascent −20 and descent 6, y = 50 − (−14 / 2) = 57.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(campaignText, getWidth() / 2f, y, textPaint);
        }
    }
}
