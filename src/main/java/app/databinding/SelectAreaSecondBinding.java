/*
 * Binds a SmartShoppingStarter item to a second selection area: its code fills the title text, and
 * three lazily created ClickListeners with kinds 5, 3 and 4, each pointed at the item, go onto the
 * left button, right button and image. The item is watched in local slot 0; a change to its field
 * 0 sets bit 1, to field 10 bit 2, setItem sets bit 1 and invalidateAll bit 4. Title updates
 * follow any bit, listener updates only bits 1 and 4.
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

public final class SelectAreaSecondBinding extends ImageTextBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.select_title_area, 5);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    /**
     * Kept across passes so each view holds one listener object whose listener field is retargeted
     * to the current item.
     */
    public ClickListener firstItem;
    public ClickListener secondItem;
    public ClickListener thirdItem;

    public SelectAreaSecondBinding(@NonNull final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private SelectAreaSecondBinding(final View root, final Object[] bindings) {
        // Slot 3 is the image view and slot 4 the title view; slots 1 and 2 are the buttons.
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

        setRootTag(root);
        // Runs after the button fields are assigned so the first pass finds every view set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SmartShoppingStarter item = this.mItem;

        final ClickListener firstListener;
        final ClickListener secondListener;
        final ClickListener thirdListener;

        String message = null;
        if ((dirtyFlags & 7L) != 0L) {
            // Mask 5 leaves out bit 2; with flags 2 from a field 10 change, 2 & 5 = 0 and the
            // listeners are untouched while the title is rewritten.
            if ((dirtyFlags & 5L) != 0L) {
                if (item == null) {
                    firstListener = null;
                    secondListener = null;
                    thirdListener = null;
                } else {
                    if (firstItem == null) {
                        firstItem = new ClickListener(5);
                    }
                    firstListener = firstItem;
                    firstListener.listener = item;

                    if (secondItem == null) {
                        secondItem = new ClickListener(3);
                    }
                    secondListener = secondItem;
                    secondListener.listener = item;

                    if (thirdItem == null) {
                        thirdItem = new ClickListener(4);
                    }
                    thirdListener = thirdItem;
                    thirdListener.listener = item;
                }
            } else {
                firstListener = null;
                secondListener = null;
                thirdListener = null;
            }
            if (item != null) {
                // A null item leaves message null, which clears the title.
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
        // True for fields 0 and 10 tells the base class to schedule a rebind.
        return true;
    }

    @Override
    public final void setItem(@Nullable final SmartShoppingStarter starter) {
        // Registers the new item under slot 0 before the field is replaced, moving change notices
        // from the old item to the new one.
        updateRegistration(0, starter);

        this.mItem = starter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
