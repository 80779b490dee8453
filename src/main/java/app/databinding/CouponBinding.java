package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.j_2;

import app.handlers.CouponDetailPresenter;
import com.prirenia.members.models.common.CouponModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Coupon detail screen. Subclasses must implement bindCoupon. The coupon and couponState fields
 * are plain, non-final fields.
 */
public abstract class CouponBinding extends j_2 {
   public static final int NO_ID = 0;
   public CouponDetailPresenter couponState;
   public CouponModel coupon;
   public final LinearLayout container;
   public final WebView webView;
   public final TextView titleText;
   public final ImageView imageView;
   public final PtrFrameLayout refreshLayout;

   public CouponBinding(Object bindingComponent, View root, LinearLayout container, WebView webView, TextView titleText, ImageView imageView, PtrFrameLayout refreshLayout) {
      // The view references are stored exactly as passed.
      super(1, root, bindingComponent);
      this.container = container;
      this.webView = webView;
      this.titleText = titleText;
      this.imageView = imageView;
      this.refreshLayout = refreshLayout;
   }

   public abstract void bindCoupon(CouponModel coupon);
}
