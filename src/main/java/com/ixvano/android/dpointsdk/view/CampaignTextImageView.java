/*
 * Campaign text view whose only addition to its base class is a text setter that forwards to
 * applyCampaignText with the flag false, where the banner variant passes true.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * キャンペーンテキストを表示するカスタムImageView
 */

public class CampaignTextImageView extends BaseCampaignImageView {

    public CampaignTextImageView(Context context) {
        super(context);
    }

    public CampaignTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignTextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
    * キャンペーン文言の設定.
     * @param campaignText キャンペーン文言
    */
    public void setCampaignText(String campaignText) {
        applyCampaignText(campaignText, false);
    }
}
