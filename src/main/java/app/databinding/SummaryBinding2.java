/*
 * Binds an InformationViewModel item to four text views: subtitle, title, date, and a clickable
 * title view. setItem registers the item as observed field 0 and sets flag 0x1. Property changes
 * of the item set 0x2, 0x4 or 0x8, and invalidateAll sets 0x10. executeBindings takes a snapshot
 * of the flags and reads the item's values once. It then updates only the views whose mask
 * overlaps the snapshot, so a change to one property rewrites only its own view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mypage.InformationViewModel;
import app.util.AppUtils;

public final class SummaryBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView title;
    public final TextView title2;
    public final TextView title3;
    public final TextView titleView;

    public InformationViewModel mItem;
    /**
     * Kept across passes: created once, then only given the new item, so the title view keeps the
     * same listener object.
     */
    public androidx.appcompat.app.b_2 itemBinder_13;
    public long dirtyFlags = -1L;

    public SummaryBinding2(View root) {
        // Five slots and no id map: the root plus four views found by binding tags, with title at
        // 1, titleView at 2, title2 at 3 and title3 at 4.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, null));
    }
    private SummaryBinding2(View root, Object[] bindings) {
        super(null, root, 1);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.title2 = (TextView) bindings[3];
        this.title2.setTag(null);
        this.title3 = (TextView) bindings[4];
        this.title3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind, and every update mask in executeBindings() includes it.
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((InformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(InformationViewModel objItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == 75) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 15) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            InformationViewModel item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        androidx.appcompat.app.b_2 itemBinder_13 = null;
        java.lang.String itemDate = null;

        // 0x1f covers every flag, so any pending change reads the item; with a null item all three
        // strings stay null and are passed on as null.
        if ((dirtyFlags & 0x1fL) != 0) {
                itemTitle = ((item) != null) ? item.title : null;
                itemSubtitle = ((item) != null) ? item.subtitle : null;
                itemDate = ((item) != null) ? item.date : null;

                // The binder is only touched when the item itself changed or on a full rebind; a
                // null item leaves the local binder null, so the click listener is then set with
                // null.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (item != null) {
                            if (this.itemBinder_13 == null) {
                                this.itemBinder_13 = new androidx.appcompat.app.b_2(10);
                            }
                            this.itemBinder_13.b = item;
                            itemBinder_13 = this.itemBinder_13;
                        }
                }
        }
        // Example: a change that sets only 0x2 gives 0x2 & 0x11 = 0 and 0x2 & 0x13 = 0x2, so only
        // the subtitle text is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
                AppUtils.setClickListener(itemBinder_13, this.titleView);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                TextViewBindingAdapter.setText(this.title, itemSubtitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                TextViewBindingAdapter.setText(this.title2, itemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                AppUtils.setDateOnly(this.title3, itemDate);
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setItem(InformationViewModel mItem) {
        // Registering field 0 routes this item's later property changes to onChangeItem and
        // replaces any earlier registration.
        updateRegistration(0, mItem);
        this.mItem = mItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Listeners of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(80);
        requestRebind();
    }
}
