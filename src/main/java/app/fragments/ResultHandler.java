/*
 * Consumes a loaded result wrapped in OptionalValue and opens the matching home screen item. Mode
 * 0 looks up couponNo in a coupon list and opens its detail. Mode 1 opens a news item in the
 * in-app browser. Any other mode picks how to open the news link from how its URL is classified.
 * Modes other than 0 also report the item through syncMemberData, and each mode shows a not-found
 * dialog when no usable value arrived. Depending on the mode, couponNo serves as the coupon
 * number, the browser's number argument, or the not-found code.
 */
package app.fragments;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.api.OptionalValue;
import app.handlers.UcsCredential;
import app.types.OperationTypes;
import app.util.UrlUtils;
import app.util3.AppHelper;

import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.InformationNewOrInfo;

import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * Handles a loaded coupon list (mode 0) or a loaded news item (other modes) for the home screen.
 */
public final class ResultHandler implements Consumer {

    public final int mode;

    public final HomeMainFragment fragment;
    public final String couponNo;

    public ResultHandler(HomeMainFragment fragment, String couponNo, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.couponNo = couponNo;
    }

    @Override
    public final void accept(Object data) {

        int id = this.mode;

        String couponNo = this.couponNo;
        HomeMainFragment fragment = this.fragment;
        final HomeMainFragment fragment1 = fragment;

        switch (id) {
            case 0:
                // The cast expects an OptionalValue holding a coupon list; any other type throws
                // ClassCastException.
                OptionalValue result = (OptionalValue) data;
                List<CouponModel> list = (List<CouponModel>) result.value;

                CouponModel coupon = null;

                // A null list is handled like a list with no match; the first coupon whose number
                // equals couponNo is used, and TextUtils.equals treats two null numbers as equal.
                if (list != null) {
                    for (CouponModel i : list) {
                        if (TextUtils.equals(i.getCouponNo(), couponNo)) {
                            coupon = i;
                            break;
                        }
                    }
                }

                if (coupon != null) {
                    fragment1.bindFragment(CouponDetailFragment.newInstance(
                            coupon,
                            HomeMainFragment.getCouponStatus(coupon),
                            true));
                } else {
                    // The not-found code is 1 for a missing coupon, 3 for a missing news item in
                    // mode 1, and couponNo itself in other modes.
                    AppHelper.showNotFoundDialog((AppCompatActivity) fragment1.getActivity(), "1");
                }
                break;

            case 1:
                result = (OptionalValue) data;  // with InformationNewOrInfo value
                InformationNewOrInfo info = (InformationNewOrInfo) result.value;

                if (info != null) {
                    // In this mode couponNo fills the browser's number argument, and the read flag
                    // is true for any getReadFlg above 0.
                    fragment1.bindFragment(BrowserFragment.newNewsInstance(
                            info.getTitle(),
                            info.getLinkUrl(),
                            this.couponNo,
                            info.getDenNo(),
                            info.getReadFlg() > 0,
                            info.getDenHkkDate()
                    ));
                    // Sync runs after the browser fragment is bound, with the same
                    // positive-means-read flag.
                    fragment1.syncMemberData(info.getNewsNo(), info.getDenNo(), info.getDenHkkDate(),
                            info.getReadFlg() > 0);
                } else {
                    AppHelper.showNotFoundDialog((AppCompatActivity) fragment1.getActivity(), "3");
                }
                break;

            default:
                info = (InformationNewOrInfo) ((OptionalValue) data).value;

                if (info != null) {
                    // Used only on the link type 1 path below.
                    NoopFinishListener finishCallback = new NoopFinishListener(0);

                    // The link type decides how the news link is opened
                    int linkType = OperationTypes.ordinal(app.callbacks.UrlUtils.classifyUrl(info.getLinkUrl()));
                    // Link type 0 pushes an in-app browser with bindFragment, 1 goes through
                    // UrlUtils, 2 goes to openUri and 3 is only logged. Any other value opens
                    // nothing.
                    if (linkType == 0) {
                        // The read flag is passed as false here, while mode 1 passes the item's
                        // own flag.
                        fragment1.bindFragment(BrowserFragment.newNewsInstance(info.getTitle(),
                                info.getLinkUrl(), info.getNewsNo(), info.getDenNo(), false, info.getDenHkkDate()));
                    } else if (linkType == 1) {
                        // ActionCallback is created with argument 12 alongside the finish listener
                        // created above.
                        UrlUtils.openUrl(fragment1.getContext(), info.getLinkUrl(),
                                new ActionCallback(fragment1, 12),
                                finishCallback);
                    } else if (linkType == 2) {
                        Uri uri = Uri.parse(info.getLinkUrl());
                        fragment1.openUri(uri);
                    } else if (linkType == 3) {
                        Object[] args = {info.getLinkUrl()};
                        // Only logs the link and opens nothing; the sync below still runs.
                        UcsCredential.logDebug(args);
                    }

                    // Runs for every link type, including types that opened nothing.
                    fragment1.syncMemberData(info.getNewsNo(), info.getDenNo(), info.getDenHkkDate(),
                            info.getReadFlg() > 0);
                } else {
                    AppHelper.showNotFoundDialog((AppCompatActivity) fragment1.getActivity(), couponNo);
                }
        }
    }

}
