package app.handlers;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.CouponBinding;
import app.fragments.CouponFavoriteTransaction;
import app.scanner.CallbackDispatcher;
import api.calls.PointCouponCall;
import quanenix.SdmCallbackHolder;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CouponData;
import com.prirenia.members.models.common.CouponModel;

import io.realm.RealmQuery;

/**
 * Holds one coupon's detail screen, including its HTML detail, the refresh callback and the
 * favorite icon backed by a local record.
 */
public final class CouponDetailPresenter extends BasePresenter {
   public final CouponBinding binding;
   public final CouponModel coupon;
   public final CouponModel.CouponStatus couponStatus;
   public final String text1;
   public final String conditions;
   public final Fragment fragment;
   public final boolean hasConditions;

   public CouponDetailPresenter(FragmentActivity activity, ScreenContext screenContext, CouponBinding binding, CouponModel coupon, CouponModel.CouponStatus couponStatus, Fragment fragment) {
      super(activity, binding.refreshLayout, screenContext);
      this.coupon = coupon;
      this.binding = binding;
      this.couponStatus = couponStatus;
      // Null or empty texts become "". hasConditions records whether any conditions text is
      // present.
      if (TextUtils.isEmpty(coupon.getText1())) {
         this.text1 = "";
      } else {
         this.text1 = coupon.getText1();
      }

      if (TextUtils.isEmpty(coupon.getConditions())) {
         this.conditions = "";
         this.hasConditions = false;
      } else {
         this.conditions = coupon.getConditions();
         this.hasConditions = true;
      }

      this.fragment = fragment;
      String detailWording3 = this.coupon.getDetailWording3();
      if (!TextUtils.isEmpty(detailWording3)) {
         // The HTML detail is loaded only when it is non-empty.
         this.binding.webView.loadDataWithBaseURL("text_web_view_url", detailWording3, "text/html", "UTF-8", null);
      }

      (new SdmCallbackHolder(21))
         .setupRefreshFrame(CouponDetailPresenter.class, binding.refreshLayout)
         .registerCallback(new androidx.transition.f_2(this, 6, binding, coupon));
      // Used coupons get no local record, and the favorite icon is left untouched.
      if (couponStatus != CouponModel.CouponStatus.USED) {
         // try-with-resources closes the realm even when a query or write throws.
         try (io.realm.y_2 realm = io.realm.y_2.J()) {
            RealmQuery query = realm.M(CouponData.class);
            query.a(coupon.getCouponNo());
            CouponData couponData = (CouponData) query.d();
            // Create the local record when the coupon has not been stored yet
            if (couponData == null) {
               // The query runs again after the write to read the stored record. If it is still
               // null, the icon falls back to the negative image.
               realm.H(new CouponFavoriteTransaction(coupon, 1));
               query = realm.M(CouponData.class);
               query.a(coupon.getCouponNo());
               couponData = (CouponData) query.d();
            }

            ImageView imageView = binding.imageView;
            if (couponData != null && couponData.getFavoriteFlg()) {
               imageView.setImageResource(R.mipmap.ic_favorite_positive);
            } else {
               imageView.setImageResource(R.mipmap.ic_favorite_negative_coupon);
            }
         }
      }
   }

   /**
    * With a fragment, this hands off through onActivityResult(100, 101, null), so those codes must
    * match what the fragment checks. Without one, it requests data from the API client.
    */
   public final void refreshFavorite() {
      Fragment fragment = this.fragment;
      if (fragment != null) {
         fragment.onActivityResult(100, 101, null);
      } else {
         MembersApplication.instance.connectivity.getApiClient();
         hb.l_2.c(
            MembersApplication.instance
               .connectivity
               .getApiClient()
               .k()
               .subscribeOn(b9.f_2.b)
               .observeOn(f8.b_2.a())
               .subscribe(new CallbackDispatcher(21), new CallbackDispatcher(22))
         );
      }
   }

   /**
    * Reads the token when called and reloads this coupon by its number. The handlers built with 2
    * and 3 run on subscribe and on finish.
    */
   public static void reloadCoupon(CouponDetailPresenter presenter) {
      androidx.appcompat.widget.u_2 apiClient = MembersApplication.instance.connectivity.getApiClient();
      String couponNo = presenter.coupon.getCouponNo();
      apiClient.getClass();
      String token = androidx.appcompat.widget.u_2.F();
      hb.l_2.c(
         e8.n_2.defer(new PointCouponCall(apiClient, token, couponNo, 2))
            .subscribeOn(b9.f_2.b)
            .observeOn(f8.b_2.a())
            .doOnSubscribe(new CouponActionHandler(presenter, 2))
            .doFinally(new CouponActionHandler(presenter, 3))
            .subscribe(new CouponActionHandler(presenter, 4), new CallbackDispatcher(23))
      );
   }
}
