/*
 * Binds a SmartShoppingStarter to a title bar with a message text, an image, and left and right
 * buttons. The image and both buttons each get a ClickListener whose id (7, 8 or 6) selects the
 * action and whose listener is the item. The listeners are created once and then retargeted. A
 * change to field 10 of the item refreshes only the title text from item.code, while setItem() or
 * invalidateAll() also reinstalls all three listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.SmartShoppingStarter;
import app.util.AppUtils;
import com.prirenia.members.R;

public final class SelectTitleBinding2 extends ImageTextBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // select_title_area is found by id into slot 5 of the 6-slot array; slots 0 to 4 come from
        // binding tags and are cast by index in the private constructor.
        viewIdMap.put(R.id.select_title_area, 5);
    }
    public final Button leftButton;
    public final Button rightButton;
    public ClickListener mItemPrevious;
    public ClickListener mItemNext;
    public ClickListener mItemArticles;

    /* flag mapping
        0x1L: item
        0x2L: item field 10
        0x4L: all
    */
    public long dirtyFlags = -1L;

    public SelectTitleBinding2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
    }

    private SelectTitleBinding2(View root, Object[] views) {
        // Slot 3 is passed as the image view and slot 4 as the title view.
        super(root,
                (ImageView) views[3],
                (TextView) views[4],
                null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        this.leftButton = (Button) views[1];
        this.leftButton.setTag(null);
        this.rightButton = (Button) views[2];
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(SmartShoppingStarter Item) {
        // Registers the item as local field 0, the only slot onFieldChange() handles.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        SmartShoppingStarter item = (SmartShoppingStarter) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        }
        else {
            // Only field ids 0 and 10 return true; any other id leaves dirtyFlags unchanged and
            // returns false.
            if (fieldId != 10) {
                return changed;
            }
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SmartShoppingStarter item = this.mItem;
        // Example: a field-10 change leaves 0x2, so itemDirty is 0x2 while (0x2 & 0x5) is 0. Only
        // the title text is rewritten, and the listeners stay as they are.
        long itemDirty = 0x7L & dirtyFlags;
        String itemMessage = null;
        ClickListener itemPrevious;
        ClickListener itemNext;
        ClickListener itemArticles;

        if (itemDirty != 0) {
            // With a null item all three listeners stay null, and null is passed for the image and
            // each button below.
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
                itemPrevious = this.mItemPrevious;
                if (itemPrevious == null) {
                    itemPrevious = new ClickListener(8);
                    this.mItemPrevious = itemPrevious;
                }
                itemPrevious.listener = item;
                itemNext = this.mItemNext;
                if (itemNext == null) {
                    itemNext = new ClickListener(6);
                    this.mItemNext = itemNext;
                }
                itemNext.listener = item;
                itemArticles = this.mItemArticles;
                if (itemArticles == null) {
                    itemArticles = new ClickListener(7);
                    this.mItemArticles = itemArticles;
                }
                itemArticles.listener = item;
            } else {
                itemPrevious = null;
                itemNext = null;
                itemArticles = null;
            }
            // item.code is read whenever any bit is set; with a null item the title text is set to
            // null.
            if (item != null) {
                itemMessage = item.code;
            }
        } else {
            itemPrevious = null;
            itemNext = null;
            itemArticles = null;
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemMessage);
        }
        // Listeners are reinstalled only on the item or all bits, never on a field-10 change
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            AppUtils.setClickListener(itemArticles, this.imageView);
            AppUtils.setClickListener(itemPrevious, this.leftButton);
            AppUtils.setClickListener(itemNext, this.rightButton);
        }
    }
}
