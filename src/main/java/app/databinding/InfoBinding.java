/*
 * Binding over a five-view info row whose passes push fixed null values: a full rebind or a change
 * to field 0 of the observed object clears the click listener, texts, image and month-day text,
 * and any of the three bits resets the footer colour. The observed object sits in local slot 0 and
 * reports changes through onFieldChange, which sets dirty bits for fields 0 and 14. The
 * view-mapping constructor clears binding tags and calls invalidateAll; the seven-argument
 * constructor does neither.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fragment.FragmentUtils;
import app.util.AppUtils;

public final class InfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;

    /**
     * Dirty bits: 0x1 is field 0, 0x2 is field 14 and 0x4 is a full rebind. The bits start at 0
     * because the constructor does not call invalidateAll().
     */
    public long dirtyFlags;

    public InfoBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                       @NonNull final LinearLayout rootLayout, @NonNull final TextView titleView,
                       @NonNull final ImageView imageView, @NonNull final TextView subtitleView,
                       @NonNull final TextView footerView) {
        // Reserves one local field slot, so onFieldChange receives vid 0 only for the object
        // registered there.
        super(bindingComponent, root, 1);

        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    public final void executeBindings() {

        final long dirtyFlags;
        synchronized (this) {
            // Swapping the flags out under the lock keeps a change reported mid-pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Mask 5 leaves out bit 2, so a change to field 14 alone (flags 2) skips this block: 2 & 5
        // = 0.
        if ((dirtyFlags & 0x5L) != 0L) {
            AppUtils.setClickListener(null, this.rootLayout);
            TextViewBindingAdapter.setText(this.titleView, null);
            AppUtils.loadImageOrPlaceholder(this.imageView, null);
            AppUtils.setMonthDay(this.subtitleView, null);
            TextViewBindingAdapter.setText(this.footerView, null);
        }
        // Mask 7 includes bit 2; for flags 2, 2 & 7 = 2, so only the footer colour is refreshed.
        if ((dirtyFlags & 0x7L) != 0L) {
            AppUtils.setFavoriteTextColor(this.footerView, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int vid, final Object object, final int field) {
        if (vid != 0) {
            return false;
        }

        FragmentUtils.requireNull(object);

        switch (field) {

            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                // Returning true makes the base class request a rebind for the bit just set.
                return true;
            }

            case 14: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public InfoBinding(View root) {
        // Five slots and no id table: every view is found by its binding tag.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private InfoBinding(View root, Object[] bindings) {
        // Slot order differs from field order: title is slot 4, image 1, subtitle 3 and footer 2.
        this(null, root, (LinearLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
