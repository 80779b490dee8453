/*
 * Fills one scan list row from a CategoryLabelBinding: category name, image, start date and text
 * come from the item and its contents, and the contents number drives the text color. setItem()
 * and observed item changes OR bits into dirtyFlags. executeBindings() takes and clears them under
 * the lock, rewrites the four content views on the item or all bit, and reapplies the color on any
 * bit. A non-null item must have non-null contents, since each pass reads through item.contents.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mypage.CategoryLabelBinding;
import app.util.AppUtils;

/**
 * Binds one CategoryLabelBinding to its row views. A change to field 14 of the item refreshes only the
 * contents number.
 */
public final class ScanItemBinding extends androidx.databinding.ViewDataBinding{

    public CategoryLabelBinding mItem;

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
        // Reserves the one local field slot that setItem() registers the item in.
        super(bindingComponent, root, 1);
        this.itemArea = itemArea;
        this.itemDate = itemDate;
        this.itemImage = itemImage;
        this.itemStart = itemStart;
        this.itemText = itemText;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        CategoryLabelBinding item = (CategoryLabelBinding) object;
        // Field id 0 marks the whole item dirty, and field 14 sets only the 0x2 bit. Any other
        // field id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        }
        else {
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryLabelBinding item = this.mItem;
        // 0x7 covers every bit. A field-14 change alone gives 0x2, so itemDirty is nonzero while
        // (0x2 & 0x5) is 0, and only the contents number is read and the color reapplied.
        long itemDirty = 0x7L & dirtyFlags;
        String itemCategoryName = null;
        String itemContentsNo = null;
        String itemContentsImageUrl;
        String itemContentsText;
        String itemContentsStartDate;

        if (itemDirty != 0) {
            // The four content values need the item or all bit (0x5); with a null item they stay
            // null and are still written below.
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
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
                // Read whenever any bit is set, even when the content values above are skipped.
                itemContentsNo = item.contents.getContentsNo();
            }
        } else {
            itemContentsImageUrl = null;
            itemContentsText = null;
            itemContentsStartDate = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // itemDate shows the resolved category name, and the start date goes to itemStart
            // through setMonthDay().
            TextViewBindingAdapter.setText(this.itemDate, itemCategoryName);
            AppUtils.loadImageOrPlaceholder(this.itemImage, itemContentsImageUrl);
            AppUtils.setMonthDay(this.itemStart, itemContentsStartDate);
            TextViewBindingAdapter.setText(this.itemText, itemContentsText);
        }
        if (itemDirty != 0) {
            AppUtils.setFavoriteTextColor(this.itemText, itemContentsNo);
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ScanItemBinding(View root) {
        // No id map is passed, so all five views come from their binding tags. The private
        // constructor casts slot 0 as the row area, 1 as image, 2 as text, 3 as start and 4 as
        // date.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private ScanItemBinding(View root, Object[] bindings) {
        this(null, root, (LinearLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Written after the delegated constructor and then replaced with 0x4 by invalidateAll().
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

    public final void setItem(CategoryLabelBinding mItem) {
        // onFieldChange() expects the item in local field 0 and casts it to CategoryLabelBinding.
        updateRegistration(0, mItem);
        this.mItem = mItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
