/*
 * Binds a MemberCardBarcodeView to an image click, the visibility of three views and a title text.
 * setViewModel registers the model in slot 0 and sets bit 1. onFieldChange maps field 0 to bit 1,
 * field 5 to bit 2 and field 71 to bit 4, and invalidateAll sets bit 8. executeBindings recomputes
 * only the parts whose mask matches: 9 for the click handler, 11 for visibility from
 * brightnessFull, and 13 for the barcodeText title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.MemberCardBarcodeView;
import app.util.AppUtils;

import com.prirenia.members.R;

public final class OrderListAltBinding extends ShopSelectionBinding {
    /**
     * Slots 5 to 10 are mapped by id so mapBindings fills them. Only slots 0 to 4 are used here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public ButtonClickHandler itemHandler;
    public long dirtyFlags;
    public final LinearLayout sectionLayout;

    static {
        viewIdToIndex.put(R.id.message_layout, 5);
        viewIdToIndex.put(R.id.main_separator_one, 6);
        viewIdToIndex.put(R.id.txt_deadline_msg, 7);
        viewIdToIndex.put(R.id.product_list__layout, 8);
        viewIdToIndex.put(R.id.order_list_layout, 9);
        viewIdToIndex.put(R.id.oder_list, 10);
    }

    public OrderListAltBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, (SparseIntArray) OrderListAltBinding.viewIdToIndex));
    }

    private OrderListAltBinding(View root, Object[] bindings) {
        // The superclass receives the image (slot 2), the linear layout (slot 1) and the title
        // text (slot 3), in that order.
        super(null, root, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.sectionLayout = (LinearLayout) bindings[4];
        this.sectionLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        final MemberCardBarcodeView member = mViewModel;
        boolean hideSection;
        String text;
        ButtonClickHandler handler = null;
        boolean moreBtn = false;
        // Mask 15 is any of the four bits. With none set, text stays null and hideSection stays
        // false.
        if ((flags & 15) != 0) {
            // Mask 11 is bits 1, 2 and 8, so a field 5 change refreshes visibility. A null model
            // counts as brightnessFull false.
            if ((flags & 11) != 0) {
                if (member != null) {
                    moreBtn = member.brightnessFull;
                }
                hideSection = !moreBtn;
            } else {
                hideSection = false;
            }
            // Mask 13 is bits 1, 4 and 8, so a field 71 change rereads barcodeText.
            text = (flags & 13) != 0 && member != null ? member.barcodeText : null;
            // Mask 9 is bits 1 and 8: the cached handler, built with 3, is retargeted only when
            // the model is replaced or fully invalidated.
            if ((flags & 9) != 0 && member != null) {
                handler = itemHandler;
                if (handler == null) {
                    itemHandler = handler = new ButtonClickHandler(3);
                }
                handler.target = member;
            }
        } else {
            text = null;
            hideSection = false;
        }
        if ((flags & 9) != 0) {
            AppUtils.setClickListener(handler, imageView);
        }
        if ((flags & 11) != 0) {
            // With brightnessFull true, the linear layout and title show and the section is gone.
            // With false, the reverse holds.
            AppUtils.setVisibleOrGone(linearLayout, moreBtn);
            AppUtils.setVisibleOrGone(sectionLayout, hideSection);
            AppUtils.setVisibleOrGone(titleText, moreBtn);
        }
        if ((flags & 13) != 0) {
            TextViewBindingAdapter.setText(titleText, text);
        }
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
        if (localFieldId != 0) {
            return false;
        }
        return onFieldModel((MemberCardBarcodeView) object, fieldId);
    }

    private boolean onFieldModel(MemberCardBarcodeView member, int fieldId) {
        // Field 0 is the whole-object change. Ids other than 0, 5 and 71 leave the flags unchanged
        // and return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 5:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            case 71:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside masks 9, 11 and 13, so a full invalidate reapplies the listener,
            // visibility and text.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(MemberCardBarcodeView member) {
        // Slot 0 registration sends the model's notifications to onFieldChange. Setting a new
        // model moves the registration to it.
        updateRegistration(0, member);
        mViewModel = member;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

}
