/*
 * Binds one ShopViewModel to a coupon detail layout: its label goes into two text views, its value
 * into a third, and one of two rows is shown depending on whether the value is empty. Setting the
 * coupon, or an observed property change, ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits and rewrites only the views they cover.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mypage.ShopViewModel;
import app.util.AppUtils;

public final class CouponDetailBinding2 extends ViewDataBinding {
    public final LinearLayout primaryLayout;
    public final TextView primaryText;
    public final LinearLayout secondaryLayout;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public ShopViewModel coupon;
    /**
     * Bit 1 means the coupon was replaced or field id 0 changed, bit 2 is field id 86, bit 4 is
     * field id 75, bit 8 is field id 73, and bit 16 is a full rebind. These bits are read and
     * written under this object's lock.
     */
    public long dirtyFlags;

    public CouponDetailBinding2(View root) {
        // The 1 reserves one observable slot, which the coupon uses as local field 0.
        super(null, root, 1);
        this.dirtyFlags = -1L;
        Object[] views = mapBindings(null, root, 6, null, null);
        ((LinearLayout) views[0]).setTag((Object) null);
        this.primaryLayout = (LinearLayout) views[1];
        this.primaryLayout.setTag((Object) null);
        this.primaryText = (TextView) views[2];
        this.primaryText.setTag((Object) null);
        this.secondaryLayout = (LinearLayout) views[3];
        this.secondaryLayout.setTag((Object) null);
        this.secondaryText = (TextView) views[4];
        this.secondaryText.setTag((Object) null);
        this.tertiaryText = (TextView) views[5];
        this.tertiaryText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the coupon registered in setCoupon, is observed. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                ShopViewModel model = (ShopViewModel) object;
                boolean changed;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    changed = true;
                } else if (fieldId == 86) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }

                    changed = true;
                } else if (fieldId == 75) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    changed = true;
                } else if (fieldId == 73) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }

                    changed = true;
                } else {
                    // Other property ids of the coupon leave the views as they are.
                    changed = false;
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShopViewModel coupon = this.coupon;
        String label = null;
        boolean showPrimary = false;
        boolean showSecondary;
        String detail;
        if ((flags & 0x1fL) != 0L) {
            // The secondary row is shown only when there is a detail text, the primary row otherwise.
            if ((flags & 0x13L) != 0L) {
                // A null coupon or an empty value gives showSecondary false and showPrimary true,
                // so the primary row stays visible.
                showSecondary = coupon != null && !TextUtils.isEmpty(coupon.value);
                showPrimary = !showSecondary;
            } else {
                showSecondary = false;
            }

            if ((flags & 0x15L) != 0L && coupon != null) {
                label = coupon.label;
            }

            if ((flags & 0x19L) != 0L && coupon != null) {
                detail = coupon.value;
            } else {
                detail = null;
            }
        } else {
            detail = null;
            showSecondary = false;
        }

        // Each mask combines one bit with 1 and 16: 0x13 covers bit 2, 0x15 covers bit 4 and 0x19
        // covers bit 8. A field-75 change (flags 4) skips this block and the detail block, and
        // only rewrites the two label texts.
        if ((flags & 0x13L) != 0L) {
            AppUtils.setVisibleOrGone(this.primaryLayout, showPrimary);
            AppUtils.setVisibleOrGone(this.secondaryLayout, showSecondary);
        }

        if ((flags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, label);
            TextViewBindingAdapter.setText(this.secondaryText, label);
        }

        if ((flags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryText, detail);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. Bit 16 is in all three masks,
            // so the next pass rewrites every view.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setCoupon(ShopViewModel coupon) {
        // Registering the coupon as local field 0 is what routes its property changes to
        // onFieldChange.
        updateRegistration(0, coupon);
        this.coupon = coupon;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
