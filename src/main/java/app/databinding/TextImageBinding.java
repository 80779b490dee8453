/*
 * Binds a LoginDateViewModel to a row with one text view and one icon. Property changes on the
 * observed item set one bit each (text 0x2, color 0x4, icon 0x8), a new item sets 0x1, and
 * invalidateAll() sets the full-pass bit 0x10. executeBindings() then rewrites the text, the text
 * color and the icon visibility only where the matching mask is dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mypage.LoginDateViewModel;
import app.util.AppUtils;

public final class TextImageBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView iconView;
    public final TextView nameText;
    // variables
    public LoginDateViewModel item;

    public TextImageBinding(View root) {
        // Three tagged views: the root at 0, the name text at 1 and the icon at 2.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private TextImageBinding(View root, Object[] bindings) {
        // Reserves one observable slot, filled by setItem.
        super(null, root, 1);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit, and every mask in executeBindings() includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setItem(LoginDateViewModel item) {
        // Moves the observation to the new item, so changes on a replaced item no longer reach
        // onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // 0x1 is in all three masks (0x13, 0x15, 0x19), so a new item refreshes the text, the
            // color and the icon together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((LoginDateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(LoginDateViewModel Item, int fieldId) {
        // Example: fieldId 76 sets 0x4, which only the 0x15 mask shares, so the next pass
        // reapplies the color and leaves the text alone. Unlisted ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so any bit set during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        String itemText = null;
        int itemTextColor = 0;
        LoginDateViewModel item = this.item;

        if ((dirtyFlags & 0x1fL) != 0) {
                // A null item leaves the color at 0 and the text null, and those values are still
                // written below when their masks are dirty.
                if ((dirtyFlags & 0x15L) != 0 && item != null) {
                    // read item.textColor
                    itemTextColor = item.textColor;
                }
                if ((dirtyFlags & 0x13L) != 0 && item != null) {
                    // read item.text
                    itemText = item.text;
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.nameText.setTextColor(itemTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Whatever the item holds, this block hides the icon by passing false.
            AppUtils.setVisibleOrGone(this.iconView, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.text
        flag 2 (0x4L): item.textColor
        flag 3 (0x8L): icon visibility
        flag 4 (0x10L): null
    flag mapping end*/

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
