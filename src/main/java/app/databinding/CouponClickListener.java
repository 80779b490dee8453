/*
 * A click handler that does one of two jobs, chosen by the int passed to the constructor. With 0,
 * it flips the stored favourite flag of the presenter's coupon in Realm and swaps the favourite
 * icon to match. With any other value, it opens a coupon dialog according to the coupon's category
 * and the session state, then logs the use to analytics and, when enabled, sends a Repro event.
 * Both jobs read the presenter from the couponData field, so that field has to be assigned before
 * a click arrives.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.callbacks.ReproUserTracker;
import app.handlers.CouponDetailPresenter;
import app.handlers.ResultCallback;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CouponData;
import com.prirenia.members.models.common.CouponModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.repro.android.Repro;

import java.util.AbstractMap;

public final class CouponClickListener implements View.OnClickListener {
    /**
     * Supplies the coupon and its binding. onClick reads both from here on every click, so it has
     * to be set before the listener is attached to a clickable view.
     */
    public CouponDetailPresenter couponData;
    /**
     * Fixed at construction. 0 selects the favourite toggle, and every other value selects the
     * use-coupon path.
     */
    public final int _internalCallbackOnClick0;

    public CouponClickListener(int _internalCallbackOnClick0) {
        this._internalCallbackOnClick0 = _internalCallbackOnClick0;
    }

    @Override
    public final void onClick(View arg1) {

        switch (_internalCallbackOnClick0) {
            case 0: {
                CouponDetailPresenter couponDetailPresenter0 = couponData;
                // try-with-resources closes the default Realm instance when the toggle ends,
                // including when a call inside throws.
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmQuery fetch = realm.where(CouponData.class);
                    // The stored record is matched by the coupon number from the presenter's
                    // model, and findFirst takes the first match.
                    fetch.equalTo("couponNo", couponDetailPresenter0.coupon.getCouponNo());
                    final CouponData data = (CouponData) fetch.findFirst();
                    final Boolean favorite = Boolean.TRUE;
                    // Comparing against Boolean.TRUE treats a null flag like false. A record whose
                    // flag was never set therefore becomes a favourite on its first click.
                    final boolean isFavorite = favorite.equals(data.getFavoriteFlg());
                    final CouponBinding couponBinding0 = couponDetailPresenter0.binding;
                    if (isFavorite) {
                        // Each write is wrapped in its own transaction, because Realm rejects
                        // setter calls on managed objects outside one.
                        realm.beginTransaction();
                        data.setFavoriteFlg(Boolean.FALSE);
                        realm.commitTransaction();
                        // The icon changes only after the commit, so the image always reflects the
                        // value that was stored.
                        couponBinding0.imageView.setImageResource(R.mipmap.ic_favorite_negative_coupon);
                    } else {
                        realm.beginTransaction();
                        data.setFavoriteFlg(favorite);
                        realm.commitTransaction();
                        couponBinding0.imageView.setImageResource(R.mipmap.ic_favorite_positive);
                    }
                }
                break;
            }
            default: {
                CouponDetailPresenter couponDetailPresenter1 = couponData;
                Object[] args = new Object[0];
                java.util.Objects.requireNonNull(args);
                final CouponModel coupon = couponDetailPresenter1.coupon;
                final String couponCategory = coupon.getCouponCategory();
                // Category "2" opens the dialog at once with a ResultCallback built with 0.
                // Category "1" goes through the session check below. Other categories open nothing
                // but still reach the logging.
                if (TextUtils.equals(couponCategory, "2")) {
                    AppHelper.showCouponDialog((MainActivity) MembersApplication.instance.scheduler.currentActivity,
                            new ResultCallback(couponDetailPresenter1, 0));
                } else if (TextUtils.equals(couponCategory, "1")) {
                    final MembersApplication membersApplication = MembersApplication.instance;
                    final MainActivity activity = (MainActivity) membersApplication.scheduler.currentActivity;
                    // A ready session gets the dialog with a ResultCallback built with 1.
                    // Otherwise the register prompt is shown instead.
                    if (membersApplication.userSession.isSessionReady()) {
                        AppHelper.showCouponDialog(activity, new ResultCallback(couponDetailPresenter1, 1));
                    } else {
                        AppHelper.showRegisterDialogIfTemporary(activity);
                    }
                }
                // This runs for every category, whether or not a dialog was shown.
                Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_use, R.string.use_coupon);
                String couponNo = coupon.getCouponNo();
                // The event is sent only when both enabled3 and playServicesAvailable are true. It
                // carries the coupon number under the key coupon_name.
                if (ReproFacade.tracker.enabled3 && ReproUserTracker.playServicesAvailable) {
                    java.util.Objects.requireNonNull(couponNo);
                    AbstractMap map = new java.util.HashMap();
                    map.put("coupon_name", couponNo);
                    Repro.track("coupon_click", map);
                }
                break;
            }
        }
    }
}
