/*
 * Sets up the coupon detail screen. It gives the coupon's text fields non-null values and loads
 * the HTML detail wording into the web view. It also wires pull-to-refresh and, for coupons not
 * yet used, makes sure a local Realm record exists so the favorite icon can be drawn from it.
 * refreshFavorite either passes a result to the owning fragment or makes an API call, and
 * reloadCoupon fetches the coupon again by its number. Every Rx subscription made here is added to
 * RxRegistry.
 */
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

import io.realm.Realm;
import io.realm.RealmQuery;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.rx.RxRegistry;

public final class CouponDetailPresenter extends PullRefreshPresenter2 {
   public final CouponBinding binding;
   public final CouponModel coupon;
   public final CouponModel.CouponStatus couponStatus;
   public final String text1;
   public final String conditions;
   public final Fragment fragment;
   /**
    * True exactly when conditions came in non-empty. Either way, conditions itself is never null.
    */
   public final boolean hasConditions;

   public CouponDetailPresenter(FragmentActivity activity, FragmentCallback screenContext, CouponBinding binding, CouponModel coupon, CouponModel.CouponStatus couponStatus, Fragment fragment) {
      super(activity, binding.refreshLayout, screenContext);
      this.coupon = coupon;
      this.binding = binding;
      this.couponStatus = couponStatus;
      // TextUtils.isEmpty is true for both null and "", so text1 ends as "" in either case and is
      // never null.
      if (TextUtils.isEmpty(coupon.getText1())) {
         this.text1 = "";
      } else {
         this.text1 = coupon.getText1();
      }

      // Same rule as text1: a null or empty value becomes "", and hasConditions is set to match.
      if (TextUtils.isEmpty(coupon.getConditions())) {
         this.conditions = "";
         this.hasConditions = false;
      } else {
         this.conditions = coupon.getConditions();
         this.hasConditions = true;
      }

      this.fragment = fragment;
      // Skipped when the wording is null or empty, which leaves the web view untouched. The
      // wording loads as HTML in UTF-8 under a placeholder base URL with no history URL.
      String detailWording3 = this.coupon.getDetailWording3();
      if (!TextUtils.isEmpty(detailWording3)) {
         this.binding.webView.loadDataWithBaseURL("text_web_view_url", detailWording3, "text/html", "UTF-8", null);
      }

      (new SdmCallbackHolder(21))
         .setupRefreshFrame(CouponDetailPresenter.class, binding.refreshLayout)
         .setRefreshListener(new androidx.transition.f_2(this, 6, binding, coupon));
      // Used coupons skip the Realm lookup completely, so no local record is created and no
      // favorite icon is set here.
      if (couponStatus != CouponModel.CouponStatus.USED) {
         // try-with-resources closes the default Realm instance even when the query or the
         // transaction throws.
         try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(CouponData.class);
            query.equalTo("couponNo", coupon.getCouponNo());
            CouponData couponData = (CouponData) query.findFirst();
            // Create the local record when the coupon has not been stored yet
            if (couponData == null) {
               realm.executeTransaction(new CouponFavoriteTransaction(coupon, 1));
               // The query is repeated after the write so the icon reflects the record just
               // stored. If the transaction stored nothing matching, couponData stays null.
               query = realm.where(CouponData.class);
               query.equalTo("couponNo", coupon.getCouponNo());
               couponData = (CouponData) query.findFirst();
            }

            ImageView imageView = binding.imageView;
            // A missing record and a false favorite flag both end in the negative icon.
            if (couponData != null && couponData.getFavoriteFlg()) {
               imageView.setImageResource(R.mipmap.ic_favorite_positive);
            } else {
               imageView.setImageResource(R.mipmap.ic_favorite_negative_coupon);
            }
         }
      }
   }

   /**
    * With a fragment, it hands onActivityResult request code 100 and result code 101 with null
    * data, and makes no network call. Without a fragment, it makes an API call instead.
    */
   public final void refreshFavorite() {
      Fragment fragment = this.fragment;
      if (fragment != null) {
         fragment.onActivityResult(100, 101, null);
      } else {
         MembersApplication.instance.connectivity.getApis();
         // The call runs on the io scheduler and its result and error are delivered on the main
         // thread.
         RxRegistry.add(
            MembersApplication.instance
               .connectivity
               .getApis()
               .k()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new CallbackDispatcher(21), new CallbackDispatcher(22))
         );
      }
   }

   /**
    * Fetches this presenter's coupon again by its coupon number. Through doOnSubscribe and
    * doFinally, one CouponCallback runs when the subscription starts and another after success,
    * error or disposal. A third receives the result, and errors go to CallbackDispatcher.
    */
   public static void reloadCoupon(CouponDetailPresenter presenter) {
      androidx.appcompat.widget.u_2 apiClient = MembersApplication.instance.connectivity.getApis();
      String couponNo = presenter.coupon.getCouponNo();
      apiClient.getClass();
      // The token is read once here on the calling thread and passed into the deferred call. The
      // request built on the io thread at subscription time therefore uses this value.
      String token = androidx.appcompat.widget.u_2.F();
      RxRegistry.add(
         Observable.defer(new PointCouponCall(apiClient, token, couponNo, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new CouponCallback(presenter, 2))
            .doFinally(new CouponCallback(presenter, 3))
            .subscribe(new CouponCallback(presenter, 4), new CallbackDispatcher(23))
      );
   }
}
