/*
 * Campaign image view whose text setter forwards to the base-class applyCampaignText with the flag
 * true, and which can show a drawable resource with all four corners rounded. The rounded image is
 * made by painting the decoded bitmap through a shader onto a rounded-rectangle path in a new
 * bitmap of the same size.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import pointsdk.core.R;

/**
 * キャンペーンイメージ画像を表示するカスタムImageView
 */

public class CampaignBannerImageView extends BaseCampaignImageView {

    public CampaignBannerImageView(Context context) {
        super(context);
    }

    public CampaignBannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignBannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
    * キャンペーン文言の設定.
     * @param bannerText キャンペーン文言
    */
    public void setCampaignText(String bannerText) {
        applyCampaignText(bannerText, true);
    }

    /**
     * 画像リソースの設定.
     *
     * @param imageResourceId 画像リソースID
     */
    public void setStaticImageDrawable(int imageResourceId) {
        // The resource must decode to a bitmap; decodeResource returns null otherwise and the
        // width lookups below would fail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResourceId);

        // 左上、右上、右下、左下
        Context context = getContext();
        getId();
        float corner = context.getResources().getDimension(
                R.dimen.campaign_item_text_corner_width);
        // Eight values give an x and a y radius for each of the four corners, so the same
        // dimension rounds every corner equally.
        float[] outerR = {corner, corner, corner, corner, corner, corner, corner, corner};

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // CLAMP tiling would only affect pixels outside the bitmap, which the path never reaches
        // because it has exactly the bitmap's size.
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

        // 角丸に描画
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Only the area inside the rounded path is painted, so the corners of the new ARGB_8888
        // bitmap stay transparent.
        Canvas c = new Canvas(output);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), outerR,
                Path.Direction.CW);
        c.drawPath(path, paint);

        // 利用完了したらメモリーの解放を行う
        if (bitmap != output) {
            // Once the decoded source has been drawn into output it is no longer needed, so its
            // pixel memory is released here.
            bitmap.recycle();
        }

        setImageBitmap(output);
    }
}
