/*
 * Binds a SmartShoppingStarter item to a selection area: its code goes into the title, and three
 * cached ClickListeners, each bound to the item, go onto the image and the left and right buttons.
 * The item is observed in local slot 0; changes to its field 0 set bit 1 and to field 10 set bit
 * 2, while setItem sets bit 1 and invalidateAll bit 4. executeBindings refreshes the title for any
 * bit and the listeners only for bits 1 and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.SmartShoppingStarter;
import app.util.AppUtils;

public final class SelectAreaBinding extends ImageTextBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Gives the untagged title area slot 5 of the six-slot array; slots 0 to 4 are found by
        // binding tag.
        VIEW_IDS.put(R.id.select_title_area, 5);
    }

    /**
     * Dirty bits: 0x1 means the item was replaced or its field 0 changed, 0x2 means field 10
     * changed, and 0x4 means a full rebind. The constructor's invalidateAll() call replaces this -1 with 4.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    /**
     * Created on first need and reused on later passes, so each view keeps the same listener
     * object while its listener target is swapped to the current item.
     */
    public ClickListener firstItem;
    public ClickListener secondItem;
    public ClickListener thirdItem;

    public SelectAreaBinding(@NonNull final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private SelectAreaBinding(final View root, final Object[] bindings) {
        // Slot 3 becomes the image view and slot 4 the title view in the superclass.
        super(root, (ImageView) bindings[3], (TextView) bindings[4], null);
        // Cast only to check the view type of the title area
        final LinearLayout titleArea = (LinearLayout) bindings[5];

        titleView.setTag(null);
        imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        leftButton = (Button) bindings[1];
        leftButton.setTag(null);
        rightButton = (Button) bindings[2];
        rightButton.setTag(null);

        // invalidateAll() runs last, after every view field is assigned, so the first pass never meets an
        // unset view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under one lock keeps a change reported during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SmartShoppingStarter item = this.mItem;

        final ClickListener firstListener;
        final ClickListener secondListener;
        final ClickListener thirdListener;

        String message = null;
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 5 excludes bit 2; a field 10 change alone (flags 2) gives 2 & 5 = 0, so
            // listeners stay as they are and only the title below is rewritten.
            if ((dirtyFlags & 5L) != 0L) {
                // A null item leaves all three listeners null, which the block below passes to the
                // views.
                if (item == null) {
                    firstListener = null;
                    secondListener = null;
                    thirdListener = null;
                } else {
                    if (firstItem == null) {
                        firstItem = new ClickListener(2);
                    }
                    firstListener = firstItem;
                    firstListener.listener = item;

                    if (secondItem == null) {
                        secondItem = new ClickListener(0);
                    }
                    secondListener = secondItem;
                    secondListener.listener = item;

                    if (thirdItem == null) {
                        thirdItem = new ClickListener(1);
                    }
                    thirdListener = thirdItem;
                    thirdListener.listener = item;
                }
            } else {
                firstListener = null;
                secondListener = null;
                thirdListener = null;
            }
            // message stays null for a null item, so the title is cleared.
            if (item != null) {
                message = item.code;
            }
        } else {
            firstListener = null;
            secondListener = null;
            thirdListener = null;
        }


        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, message);
        }
        if ((dirtyFlags & 5L) != 0) {
            // The image gets the kind 1 listener, the left button kind 2 and the right button kind
            // 0.
            AppUtils.setClickListener(thirdListener, this.imageView);
            AppUtils.setClickListener(firstListener, this.leftButton);
            AppUtils.setClickListener(secondListener, this.rightButton);
        }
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int vid, final Object object, final int field) {
        if (vid != 0) {
            return false;
        }
        final SmartShoppingStarter starter = (SmartShoppingStarter) object;
        switch (field) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                break;
            }
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                break;
            }
            default:
                return false;
        }
        // Returning true for fields 0 and 10 lets the base class schedule a rebind.
        return true;
    }

    /**
     * updateRegistration(0, …) receives the new item before the field is replaced. Bit 1 is set before requestRebind(), so the
     * next pass rebinds the listeners and the title.
     */
    @Override
    public final void setItem(@Nullable final SmartShoppingStarter starter) {
        updateRegistration(0, starter);

        this.mItem = starter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
