package app.menu;

import android.text.TextUtils;

import app.api.OptionalValue;
import app.fragments.BrowserFragment;
import app.fragments.CouponDetailFragment;
import app.fragments.HomeMainFragment;
import app.util3.AppHelper;

import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.models.common.InformationNewOrInfo;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * MainActivity's consumer of what a deep link or a push asked for: kind 1 finds the coupon
 * numbered id in the coupon list and shows it; kinds 0 and 2 show the loaded news item, where
 * kind 2 holds the push type in id for the not-found dialog.
 */
public final class NewsClickHandler implements Consumer {
    public final int kind;
    public final MainActivity activity;
    public final String id;

    public NewsClickHandler(MainActivity activity, String id, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void accept(Object data) {
        OptionalValue result = (OptionalValue) data;
        if (kind == 1) {
            CouponModel coupon = null;
            if (result.value != null) {
                for (Object item : (List) result.value) {
                    if (TextUtils.equals(((CouponModel) item).getCouponNo(), id)) {
                        coupon = (CouponModel) item;
                        break;
                    }
                }
            }
            if (coupon != null) {
                activity.showFragment(CouponDetailFragment.newInstance(coupon, HomeMainFragment.getCouponStatus(coupon), true));
            } else {
                AppHelper.showNotFoundDialog(activity, "1");
            }
            return;
        }
        InformationNewOrInfo info = (InformationNewOrInfo) result.value;
        if (info != null) {
            activity.showFragment(BrowserFragment.newNewsInstance(info.getTitle(), info.getLinkUrl(), info.getNewsNo(),
                    info.getDenNo(), info.getReadFlg() > 0, info.getDenHkkDate()));
        } else {
            AppHelper.showNotFoundDialog(activity, kind == 2 ? id : "3");
        }
    }
}
