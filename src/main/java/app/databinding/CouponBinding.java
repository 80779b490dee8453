package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handlers.CouponDetailPresenter;
import com.prirenia.members.models.common.CouponModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Coupon detail screen. Subclasses must implement bindCoupon. The coupon and couponState fields
 * are plain, non-final fields.
 */
public abstract class CouponBinding extends ViewDataBinding {
   public static final int NO_ID = 0;
   public CouponDetailPresenter couponState;
   public CouponModel coupon;
   public final LinearLayout container;
   public final WebView webView;
   public final TextView titleText;
   public final ImageView imageView;
   public final PtrFrameLayout refreshLayout;
   /** A progress view over the detail, hidden (INVISIBLE) once a coupon use is answered; set by the subclass. */
   public View loadingView;

   public CouponBinding(Object bindingComponent, View root, LinearLayout container, WebView webView, TextView titleText, ImageView imageView, PtrFrameLayout refreshLayout) {
      // The view references are stored exactly as passed.
      super(bindingComponent, root, 1);
      this.container = container;
      this.webView = webView;
      this.titleText = titleText;
      this.imageView = imageView;
      this.refreshLayout = refreshLayout;
   }

   public abstract void bindCoupon(CouponModel coupon);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
