/*
 * Binds a grid of three images and four texts that has no variables. Each pass that finds bit 1 or
 * 2 set clears all three images, passes false for their visibility and empties all four texts. The
 * constructor maps eight views and calls invalidateAll, so the first pass after construction
 * resets the whole grid.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public final class ImageGridBinding extends ViewDataBinding {
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    /**
     * invalidateAll sets bit 2, and either bit 1 or bit 2 triggers the reset. The flags are read
     * and written under this object's lock.
     */
    public long dirtyFlags;

    public ImageGridBinding(View root) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle.
        super(null, root, 0);
        this.dirtyFlags = -1L;
        // Slot 0 is the root RelativeLayout, slots 1 to 3 are the images and slots 4 to 7 are the
        // texts; 8 is the slot count.
        Object[] views = mapBindings(null, root, 8, null, null);
        ((RelativeLayout) views[0]).setTag((Object) null);
        this.imageOne = (ImageView) views[1];
        this.imageOne.setTag((Object) null);
        this.imageTwo = (ImageView) views[2];
        this.imageTwo.setTag((Object) null);
        this.imageThree = (ImageView) views[3];
        this.imageThree.setTag((Object) null);
        this.textOne = (TextView) views[4];
        this.textOne.setTag((Object) null);
        this.textTwo = (TextView) views[5];
        this.textTwo.setTag((Object) null);
        this.textThree = (TextView) views[6];
        this.textThree.setTag((Object) null);
        this.textFour = (TextView) views[7];
        this.textFour.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The flags were cleared just above, so a later pass with no new bits skips this block and
        // leaves the views as they are.
        if ((flags & 3L) != 0L) {
            // Resource id 0 leaves the view with no image.
            this.imageOne.setImageResource(0);
            AppUtils.setVisibleOrGone(this.imageOne, false);
            this.imageTwo.setImageResource(0);
            AppUtils.setVisibleOrGone(this.imageTwo, false);
            this.imageThree.setImageResource(0);
            AppUtils.setVisibleOrGone(this.imageThree, false);
            TextViewBindingAdapter.setText(this.textOne, null);
            TextViewBindingAdapter.setText(this.textTwo, null);
            TextViewBindingAdapter.setText(this.textThree, null);
            TextViewBindingAdapter.setText(this.textFour, null);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
}
