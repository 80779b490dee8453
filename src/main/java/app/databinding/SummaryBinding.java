/*
 * Binds a summary layout with a formatted date, a weekday, three icons and three texts. It has no
 * model and no observable slots. Each pass after invalidateAll empties the texts, passes null to
 * the date helpers, clears the icon images and hides the icons.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SummaryBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final TextView formattedDateView;
    public final ImageView firstIcon;
    public final TextView firstText;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final ImageView thirdIcon;
    public final TextView thirdText;
    public final TextView weekdayView;

    public SummaryBinding(View view) {
        super(null, view, 0);
        // -1 stands until invalidateAll sets bit 2 at the end of the constructor.
        dirtyFlags = -1;
        // No id map is passed: all nine slots come from binding tags, with the root in 0 and the
        // eight views in 1 to 8.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 9, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.formattedDateView = (TextView) bindings[1];
        this.formattedDateView.setTag(null);
        // Slot order differs from field order: the dates are in 1 and 2, the icons in 3 to 5 and
        // the texts in 6 to 8.
        this.weekdayView = (TextView) bindings[2];
        this.weekdayView.setTag(null);
        this.firstIcon = (ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[5];
        this.thirdIcon.setTag(null);
        this.firstText = (TextView) bindings[6];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[7];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[8];
        this.thirdText.setTag(null);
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
        // Nothing is observed, so no change event marks work as pending.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers bit 2 from invalidateAll. After a pass the flags are 0, so a second pass
        // does nothing until invalidateAll is called again.
        if ((flags & 3L) != 0) {
            AppUtils.setFormattedDate(this.formattedDateView, null);
            AppUtils.setWeekdayDate(this.weekdayView, null);
            // Resource 0 clears each image before the icon is hidden.
            this.firstIcon.setImageResource(0);
            AppUtils.setVisibleOrGone(this.firstIcon, false);
            this.secondIcon.setImageResource(0);
            AppUtils.setVisibleOrGone(this.secondIcon, false);
            this.thirdIcon.setImageResource(0);
            AppUtils.setVisibleOrGone(this.thirdIcon, false);
            TextViewBindingAdapter.setText(this.firstText, null);
            TextViewBindingAdapter.setText(this.secondText, null);
            TextViewBindingAdapter.setText(this.thirdText, null);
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
