/*
 * Finds the item a push names by its number and opens its screen. Kind 0 searches the coupon list
 * carried in the event and opens that coupon's detail. Any other kind searches the stored campaign
 * list and opens the campaign's link in the browser screen. The first match opens and returns, and
 * a null list or no match ends in the not-found dialog chosen by type.
 */
package app.menu;

import android.text.TextUtils;

import app.api.OptionalValue;
import app.fragments.BrowserFragment;
import app.fragments.CouponDetailFragment;
import app.fragments.HomeMainFragment;
import app.util.MemberHelper;
import app.util3.AppHelper;

import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.InformationCampaignModel;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * MainActivity's consumer of a push that names a coupon (kind 0, in the loaded coupon list) or a
 * campaign (kind 1, in the stored campaign list) by its number; type picks the not-found dialog.
 */
public final class CampaignClickHandler implements Consumer {
    public final int kind;
    public final MainActivity activity;
    public final String no;
    public final String type;

    public CampaignClickHandler(MainActivity activity, String no, String type, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.no = no;
        this.type = type;
    }

    @Override
    public final void accept(Object data) {
        if (kind == 0) {
            // Only kind 0 reads the event, which must then be an OptionalValue holding a list of
            // CouponModel; campaign lookups ignore the event.
            List coupons = (List) ((OptionalValue) data).value;
            if (coupons != null) {
                for (Object item : coupons) {
                    CouponModel coupon = (CouponModel) item;
                    // TextUtils.equals treats two nulls as equal, so a null no matches a coupon
                    // whose number is null.
                    if (TextUtils.equals(coupon.getCouponNo(), no)) {
                        activity.showFragment(CouponDetailFragment.newInstance(coupon, HomeMainFragment.getCouponStatus(coupon), true));
                        return;
                    }
                }
            }
        } else {
            List campaigns = MemberHelper.getCampaignList();
            if (campaigns != null) {
                for (Object item : campaigns) {
                    InformationCampaignModel campaign = (InformationCampaignModel) item;
                    if (TextUtils.equals(campaign.getCampaignNo(), no)) {
                        activity.showFragment(BrowserFragment.newInstance(campaign.getCampaignName(), campaign.getLinkUrl(), null));
                        return;
                    }
                }
            }
        }
        // Reached after a null list or a full scan with no match, in either branch.
        AppHelper.showNotFoundDialog(activity, type);
    }
}
