package app.fragments;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.api.OptionalValue;
import app.callbacks.UrlUtils;
import app.handlers.DebugLogger;
import app.util.LinkOpener;
import app.util.MemberHelper;
import app.util3.AppHelper;

import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.InformationCampaignModel;

import enums.OperationTypes;

import functions.Consumer2;

import java.util.Iterator;
import java.util.List;

public final class CouponClickListener implements Consumer2 {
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

    @Override // functions.Consumer2
    public final void accept(Object obj) {
        CouponModel couponModel = null;
        String code = this.code;
        String errorMessage = this.errorMessage;
        int kind = this.kind;
        HomeMainFragment homeMainFragment = this.target;
        OptionalValue optionalValue = (OptionalValue) obj;
        switch (kind) {
            case 0: {
                int mode = HomeMainFragment.DEFAULT_MODE;
                List coupons = (List) optionalValue.value;
                if (coupons != null) {
                    Iterator iterator = coupons.iterator();
                    while (iterator.hasNext()) {
                        CouponModel next = (CouponModel) iterator.next();
                        if (TextUtils.equals(next.getCouponNo(), code)) {
                            couponModel = next;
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
                int mode = HomeMainFragment.DEFAULT_MODE;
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
                    LinkCallback linkCallback = new LinkCallback(0);
                    int linkType = OperationTypes.ordinal(UrlUtils.getLinkType(linkUrl));
                    if (linkType != 0) {
                        if (linkType == 1) {
                            LinkOpener.open(homeMainFragment.getContext(), linkUrl, new ActionCallback(homeMainFragment, 12), linkCallback);
                            return;
                        }
                        if (linkType == 2) {
                            homeMainFragment.openUri(Uri.parse(linkUrl));
                            return;
                        }
                        if (linkType != 3) {
                            return;
                        }
                        Object[] objArr = {linkUrl};
                        DebugLogger.log(objArr);
                    } else {
                        BrowserFragment browserFragmentNewInstance = BrowserFragment.newInstance(campaignName, linkUrl, null);
                        homeMainFragment.showFragment(browserFragmentNewInstance);
                    }
                    int finalMode = HomeMainFragment.DEFAULT_MODE;
                } else {
                    AppCompatActivity appCompatActivity2 = (AppCompatActivity) homeMainFragment.getActivity();
                    AppHelper.showNotFoundDialog(appCompatActivity2, errorMessage);
                }
                return;
            }
        }
    }
}
