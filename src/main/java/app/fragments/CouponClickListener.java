/*
 * Resolves a code against either coupons or information campaigns, depending on kind, and opens
 * what it finds. For kind 0, the emitted OptionalValue holds a coupon list that is searched for a
 * coupon number equal to code. A match opens CouponDetailFragment. Every other kind ignores the
 * emitted value and searches MemberHelper's campaign list by campaign number. It then routes the
 * campaign link by its classified type to an in-app browser, an external opener, a URI handler or
 * a log entry. Any miss shows a not-found dialog carrying errorMessage.
 */
package app.fragments;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.api.OptionalValue;
import app.callbacks.UrlUtils;
import app.logging.AppLogger;
import app.util.MemberHelper;
import app.util3.AppHelper;

import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.InformationCampaignModel;

import app.types.OperationTypes;

import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class CouponClickListener implements Consumer {
    public final String code;
    public final String errorMessage;
    public final int kind;
    public final HomeMainFragment target;

    public CouponClickListener(HomeMainFragment homeMainFragment, String code, String errorMessage, int kind) {
        this.kind = kind;
        this.target = homeMainFragment;
        this.code = code;
        this.errorMessage = errorMessage;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        CouponModel couponModel = null;
        String code = this.code;
        String errorMessage = this.errorMessage;
        int kind = this.kind;
        HomeMainFragment homeMainFragment = this.target;
        // The cast happens before the switch, so every kind requires an OptionalValue even though
        // only kind 0 reads it.
        OptionalValue optionalValue = (OptionalValue) obj;
        switch (kind) {
            case 0: {
                int mode = HomeMainFragment.INITIAL_STATE;
                List coupons = (List) optionalValue.value;
                // A null list and a list without a match both leave couponModel null and end in
                // the not-found dialog. TextUtils.equals treats two nulls as equal, so a null code
                // matches a coupon whose number is null.
                if (coupons != null) {
                    Iterator iterator = coupons.iterator();
                    while (iterator.hasNext()) {
                        CouponModel next = (CouponModel) iterator.next();
                        if (TextUtils.equals(next.getCouponNo(), code)) {
                            couponModel = next;
                            // Stops at the first match, so when coupon numbers repeat, the
                            // earliest coupon in the list is opened.
                            break;
                        }
                    }
                }
                if (couponModel != null) {
                    CouponDetailFragment couponDetailFragmentNewInstance = CouponDetailFragment.newInstance(couponModel, HomeMainFragment.getCouponStatus(couponModel), true);
                    homeMainFragment.bindFragment(couponDetailFragmentNewInstance);
                } else {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) homeMainFragment.getActivity();
                    AppHelper.showNotFoundDialog(appCompatActivity, errorMessage);
                }
                return;
            }
            default: {
                int mode = HomeMainFragment.INITIAL_STATE;
                // Campaigns come from MemberHelper rather than from the emitted value, so for
                // these kinds the upstream result only acts as a trigger.
                List campaigns = MemberHelper.getCampaignList();
                InformationCampaignModel informationCampaignModel = null;
                if (campaigns != null) {
                    Iterator iterator = campaigns.iterator();
                    while (iterator.hasNext()) {
                        InformationCampaignModel next = (InformationCampaignModel) iterator.next();
                        if (TextUtils.equals(next.getCampaignNo(), code)) {
                            informationCampaignModel = next;
                            break;
                        }
                    }
                }
                if (informationCampaignModel != null) {
                    String campaignName = informationCampaignModel.getCampaignName();
                    String linkUrl = informationCampaignModel.getLinkUrl();
                    NoopFinishListener linkCallback = new NoopFinishListener(0);
                    // Only the ordinal of the classification is used. Ordinal 0 opens an in-app
                    // BrowserFragment, 1 goes to UrlUtils.openUrl, 2 goes to openUri, and 3 only
                    // logs the URL. Any other value returns without opening anything.
                    int linkType = OperationTypes.ordinal(UrlUtils.classifyUrl(linkUrl));
                    if (linkType != 0) {
                        if (linkType == 1) {
                            // ActionCallback kind 12 has no case of its own, so it takes the
                            // default branches there: loading on in accept and off in run. The
                            // NoopFinishListener is passed alongside it.
                            app.util.UrlUtils.openUrl(homeMainFragment.getContext(), linkUrl, new ActionCallback(homeMainFragment, 12), linkCallback);
                            return;
                        }
                        if (linkType == 2) {
                            homeMainFragment.openUri(Uri.parse(linkUrl));
                            return;
                        }
                        if (linkType != 3) {
                            return;
                        }
                        // Only ordinal 3 reaches here: the URL is logged and nothing is opened.
                        Object[] objArr = {linkUrl};
                        AppLogger.d(objArr);
                    } else {
                        BrowserFragment browserFragmentNewInstance = BrowserFragment.newInstance(campaignName, linkUrl, null);
                        homeMainFragment.bindFragment(browserFragmentNewInstance);
                    }
                    int finalMode = HomeMainFragment.INITIAL_STATE;
                } else {
                    // Reached when no campaign has that number, including when the campaign list
                    // is null. The dialog shows errorMessage, as in the coupon case.
                    AppCompatActivity appCompatActivity2 = (AppCompatActivity) homeMainFragment.getActivity();
                    AppHelper.showNotFoundDialog(appCompatActivity2, errorMessage);
                }
                return;
            }
        }
    }
}
