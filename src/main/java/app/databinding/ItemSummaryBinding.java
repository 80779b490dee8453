/*
 * Binds a summary row with name, description, start date, end date, three icons, time, date and
 * value views. It has no model and no observable slots, so the only state it binds is the
 * full-rebind bit set by invalidateAll. Each pass clears every view to empty and hides the icons.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public final class ItemSummaryBinding extends ViewDataBinding {
    /**
     * Bit 2 marks a full rebind; executeBindings acts when bit 1 or bit 2 is set.
     */
    public long dirtyFlags;
    public final TextView nameView;
    public final TextView descView;
    public final TextView startView;
    public final TextView endView;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final ImageView checkView;
    public final TextView timeView;
    public final TextView dateView;
    public final TextView valueView;

    public ItemSummaryBinding(View view) {
        super(null, view, 0);
        // -1 holds until invalidateAll sets 2 at the end of the constructor.
        dirtyFlags = -1;
        // No id map is passed, so all eleven slots come from binding tags: slot 0 is the root and
        // slots 1 to 10 are the ten views.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 11, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        // The description sits in slot 10, after the value view in slot 9, so slot order does not
        // follow field order.
        this.descView = (TextView) bindings[10];
        this.descView.setTag(null);
        this.startView = (TextView) bindings[2];
        this.startView.setTag(null);
        this.endView = (TextView) bindings[3];
        this.endView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.arrowView = (ImageView) bindings[5];
        this.arrowView.setTag(null);
        this.checkView = (ImageView) bindings[6];
        this.checkView.setTag(null);
        this.timeView = (TextView) bindings[7];
        this.timeView.setTag(null);
        this.dateView = (TextView) bindings[8];
        this.dateView.setTag(null);
        this.valueView = (TextView) bindings[9];
        this.valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With no observable slots, no field change can mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With mask 3L, a pass after invalidateAll (flags 2) clears each text to null, passes null
        // dates to the date helpers, sets image resource 0 and hides each icon. A pass with flags
        // 0 does nothing.
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, null);
            TextViewBindingAdapter.setText(this.descView, null);
            AppUtils.setFormattedDate(this.startView, null);
            AppUtils.setWeekdayDate(this.endView, null);
            this.iconView.setImageResource(0);
            AppUtils.setVisibleOrGone(this.iconView, false);
            this.arrowView.setImageResource(0);
            AppUtils.setVisibleOrGone(this.arrowView, false);
            this.checkView.setImageResource(0);
            AppUtils.setVisibleOrGone(this.checkView, false);
            TextViewBindingAdapter.setText(this.timeView, null);
            TextViewBindingAdapter.setText(this.dateView, null);
            TextViewBindingAdapter.setText(this.valueView, null);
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
