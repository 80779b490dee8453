/*
 * setCouponState and bindCoupon each set their dirty bit and request a rebind, and executeBindings
 * then writes only the parts whose bits are set. The coupon feeds the title text. The presenter
 * becomes the data of two fresh click listeners, one on the favourite image and one on the use
 * button. The presenter is registered as an observable in slot 0, so its change notifications also
 * set its bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CouponModel;

import app.handlers.CouponDetailPresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the coupon detail screen: the coupon's title goes to the title text. The image and the
 * detail page in the web view are loaded by the CouponDetailPresenter.
 */
public final class CouponDetailBinding extends CouponBinding {

    /**
     * Slot numbers of the views found by id; slot 4, the title text, has no entry, and slot 0 is
     * the root frame.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pull_to_refresh_frame, 1);
        sViewsWithIds.put(R.id.coupon_detail_container, 2);
        sViewsWithIds.put(R.id.coupon_detail_image, 3);
        sViewsWithIds.put(R.id.coupon_detail_web_view, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.coupon_detail_use_button, 7);
    }

    /** The button that uses the coupon (the favourite icon is imageView). */
    public View useButton;

    /** Bit 1 is the presenter, bit 2 the coupon, bit 4 a full rebind. */
    public long dirtyFlags = -1L;

    public CouponDetailBinding(View root) {
        // Eight slots, numbered 0 to 7.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private CouponDetailBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[2], (WebView) bindings[5], (TextView) bindings[4],
                (ImageView) bindings[3], (PtrFrameLayout) bindings[1]);
        // loadingView and useButton are not parameters of the base constructor, so they are filled
        // here after super.
        this.loadingView = (View) bindings[6];
        this.useButton = (View) bindings[7];
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setCouponState(CouponDetailPresenter couponState) {
        // Registers the presenter in observed slot 0, which routes its change notifications to
        // onFieldChange.
        updateRegistration(0, couponState);
        this.couponState = couponState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void bindCoupon(CouponModel coupon) {
        this.coupon = coupon;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the presenter) with field id 0 counts; any other change returns false and
        // leaves the flags alone.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CouponModel coupon = this.coupon;
        // Mask 6 is the coupon bit or the full-rebind bit. For example, after bindCoupon the flags
        // are 2, and 2 & 6 is nonzero, so the title is set; a null coupon sets a null title.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, coupon == null ? null : coupon.getCouponTitle());
        }
        // Mask 5 is the presenter bit or the full-rebind bit. The listeners are rebuilt each time
        // so they carry the current presenter, which may be null.
        if ((dirtyFlags & 5L) != 0L) {
            CouponClickListener favorite = new CouponClickListener(0);
            favorite.couponData = this.couponState;
            this.imageView.setOnClickListener(favorite);
            CouponClickListener use = new CouponClickListener(1);
            use.couponData = this.couponState;
            this.useButton.setOnClickListener(use);
        }
    }
}
