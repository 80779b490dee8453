package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.TextBindingAdapters;
import app.mypage.ScanItem;
import app.util.AppUtils;

/**
 * Binds one ScanItem to its row views. A change to field 14 of the item refreshes only the
 * contents number.
 */
public final class ScanItemBinding extends androidx.databinding.j_2{

    public ScanItem mItem;

    /* flag mapping
        0x1L: item
        0x2L: item field 14
        0x4L: all
    */
    public long dirtyFlags;
    public final LinearLayout itemArea;
    public final TextView itemDate;
    public final ImageView itemImage;
    public final TextView itemStart;
    public final TextView itemText;

    public ScanItemBinding(Object bindingComponent, View root, LinearLayout itemArea, TextView itemDate, ImageView itemImage, TextView itemStart, TextView itemText) {
        super(1, root, bindingComponent);
        this.itemArea = itemArea;
        this.itemDate = itemDate;
        this.itemImage = itemImage;
        this.itemStart = itemStart;
        this.itemText = itemText;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ScanItem item = (ScanItem) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        }
        else {
            // Any field other than 0 or 14 returns false and leaves the flags alone.
            if (fieldId != 14) {
                return changed;
            }
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        }
        return true;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanItem item = this.mItem;
        // 0x7 covers item, field 14 and all. For example, a field-14 change alone gives 0x2, which
        // passes this mask but not 0x5, so only setContentsNo runs.
        long itemDirty = 0x7L & dirtyFlags;
        String itemCategoryName = null;
        String itemContentsNo = null;
        String itemContentsImageUrl;
        String itemContentsText;
        String itemContentsStartDate;

        if (itemDirty != 0) {
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
                // item.contents must be non-null whenever item is, since it is dereferenced
                // without a check.
                itemContentsImageUrl = item.contents.getImageUrl();
                itemContentsText = item.contents.getText();
                itemContentsStartDate = item.contents.getStartDate();
                itemCategoryName = item.resolveCategoryName();
            } else {
                itemContentsImageUrl = null;
                itemContentsText = null;
                itemContentsStartDate = null;
            }
            if (item != null) {
                // Read on every dirty pass, including field-14-only passes, unlike the values
                // above.
                itemContentsNo = item.contents.getContentsNo();
            }
        } else {
            itemContentsImageUrl = null;
            itemContentsText = null;
            itemContentsStartDate = null;
        }
        // With a null item, date, image, start date and text all receive null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.itemDate, itemCategoryName);
            AppUtils.setImageUrl(this.itemImage, itemContentsImageUrl);
            AppUtils.setStartDate(this.itemStart, itemContentsStartDate);
            TextBindingAdapters.setText(this.itemText, itemContentsText);
        }
        if (itemDirty != 0) {
            AppUtils.setContentsNo(this.itemText, itemContentsNo);
        }
    }
}
