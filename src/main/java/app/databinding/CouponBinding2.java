/*
 * Binds one CouponModel into a coupon card: setCoupon stores the model and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings reads the model and pushes its texts, image URL
 * and new-badge state into the views when either bit is set. Views come from a single mapBindings
 * pass; tagged views feed the superclass and the three fields here, while the id table locates the
 * untagged background views. No observable fields are watched, so updates arrive only through
 * setCoupon or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CouponModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public final class CouponBinding2 extends CouponItemBinding {

    /**
     * Maps untagged view ids to slots 6 through 14 of the array mapBindings fills; slots 0 to 5
     * hold the tagged views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.top_bg, 6);
        VIEW_IDS.put(R.id.middle01_bg, 7);
        VIEW_IDS.put(R.id.content_area, 8);
        VIEW_IDS.put(R.id.middle02_bg, 9);
        VIEW_IDS.put(R.id.bottom_bg, 10);
        VIEW_IDS.put(R.id.use_coupon, 11);
        VIEW_IDS.put(R.id.used_coupon, 12);
        VIEW_IDS.put(R.id.background_circle, 13);
        VIEW_IDS.put(R.id.favorite_coupon, 14);
    }

    @NonNull
    public final ImageView topImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView newBadge;

    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces it with 2.
     */
    public long dirtyFlags = -1;

    public CouponBinding2(@NonNull final View root) {
        // Fifteen slots cover the tagged views 0 to 5 plus the nine ids in VIEW_IDS.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, VIEW_IDS));
    }

    private CouponBinding2(final View root, final Object[] bindings) {
        super(null, root,
                (LinearLayout) bindings[13],
                (TextView) bindings[4],
                (ImageView) bindings[14],
                (TextView) bindings[1],
                (Button) bindings[11],
                (Button) bindings[12]);
        // Casts only to check the view types of the background views
        final FrameLayout bottomBackground = (FrameLayout) bindings[10];
        final LinearLayout contentArea = (LinearLayout) bindings[8];
        final FrameLayout middleBackground1 = (FrameLayout) bindings[7];
        final FrameLayout middleBackground2 = (FrameLayout) bindings[9];
        final ImageView topBackground = (ImageView) bindings[6];

        // Clears the binding tags that mapBindings matched on to find these views.
        codeText.setTag(null);
        descriptionText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);

        this.topImage = (ImageView) bindings[2];
        topImage.setTag(null);
        this.titleView = (TextView) bindings[3];
        titleView.setTag(null);
        this.newBadge = (ImageView) bindings[5];
        newBadge.setTag(null);

        // invalidateAll() runs after every view field is assigned, so the first pass finds them all set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        final long dirtyFlags;
        // Reading and zeroing the flags under the lock means a setCoupon that runs during this
        // pass keeps its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final CouponModel coupon = this.coupon;
        final String topTitle;
        final boolean isNew;
        final String topImageUrl;
        final String description;
        final String endDate;
        // Mask 3 covers bit 1 from setCoupon and bit 2 from invalidateAll; flags 1 after a new
        // coupon give 1 & 3 = 1, so every view is refreshed.
        if ((dirtyFlags & 3L) != 0L) {
            // A null coupon clears both texts and the title, passes a null URL to the image loader
            // and false to the badge.
            if (coupon == null) {
                topTitle = null;
                topImageUrl = null;
                description = null;
                isNew = false;
                endDate = null;
            } else {
                topTitle = coupon.getTopTitle();
                topImageUrl = coupon.getTopImageUrl();
                description = coupon.getDescription();
                isNew = coupon.isNewCoupon();
                endDate = coupon.getEndDate();
            }
        } else {
            topTitle = null;
            isNew = false;
            topImageUrl = null;
            description = null;
            endDate = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // codeText receives the description and descriptionText the end date.
            TextViewBindingAdapter.setText(this.codeText, description);
            TextViewBindingAdapter.setText(this.descriptionText, endDate);
            AppUtils.loadImageOrPlaceholder(this.topImage, topImageUrl);
            TextViewBindingAdapter.setText(this.titleView, topTitle);
            AppUtils.setVisibleOrInvisible(this.newBadge, isNew);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial 2 from invalidateAll, means a pass is still
            // owed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local field is registered, so every change notice is ignored and triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * The coupon is stored before bit 1 is set, so the pass scheduled by requestRebind reads the
     * new model.
     */
    public final void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
