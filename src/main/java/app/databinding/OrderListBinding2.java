/*
 * Binds a MemberCardBarcodeView to an image click, three views' visibility and a title text, with
 * the same bit scheme as the alternate order list binding. setViewModel and a whole-object change
 * set bit 1, property 5 sets bit 2, property 71 sets bit 4, and invalidateAll sets bit 8.
 * executeBindings snapshots and clears the bits, then applies only the groups whose mask matches.
 * The click handler it caches is built with 2.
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

public final class OrderListBinding2 extends ShopSelectionBinding {

    /**
     * Slots 5 to 10 are filled by id, but this class keeps only slots 0 to 4.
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

    public OrderListBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, (SparseIntArray) OrderListBinding2.viewIdToIndex));
    }

    private OrderListBinding2(View view, Object[] bindings) {
        // Slot 2 is the image, slot 1 the linear layout and slot 3 the title. The superclass
        // stores them under those names.
        super(null, view, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.sectionLayout = (LinearLayout) bindings[4];
        this.sectionLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberCardBarcodeView viewModel = this.mViewModel;
        ButtonClickHandler handler = null;
        boolean brightnessFull = false;
        boolean notBrightnessFull;
        String barcodeText;
        // With no bit set, the text is null and notBrightnessFull is false.
        if ((flags & 15) != 0x0) {
            // Mask 11 (bits 1, 2, 8) covers model replacement, property 5 and full invalidate. A
            // null model reads brightnessFull as false, so the section shows and the other two
            // hide.
            if ((flags & 11) != 0x0) {
                if (viewModel != null) {
                    brightnessFull = viewModel.brightnessFull;
                }
                notBrightnessFull = !brightnessFull;
            } else {
                notBrightnessFull = false;
            }
            // Mask 13 (bits 1, 4, 8) means property 71 refreshes only the text. A null model gives
            // null text.
            barcodeText = (flags & 13) != 0x0 && viewModel != null ? viewModel.barcodeText : null;
            // Mask 9 (bits 1, 8): the handler keeps its cached instance, and only its target
            // follows the model. A null model leaves the handler null for the image.
            if ((flags & 9) != 0x0 && viewModel != null) {
                handler = this.itemHandler;
                if (handler == null) {
                    handler = new ButtonClickHandler(2);
                    this.itemHandler = handler;
                }
                handler.target = viewModel;
            }
        } else {
            barcodeText = null;
            notBrightnessFull = false;
        }
        if ((flags & 9) != 0x0) {
            AppUtils.setClickListener(handler, this.imageView);
        }
        if ((flags & 11) != 0x0) {
            // brightnessFull true shows the linear layout and title and hides the section. False
            // swaps them.
            AppUtils.setVisibleOrGone(this.linearLayout, brightnessFull);
            AppUtils.setVisibleOrGone(this.sectionLayout, notBrightnessFull);
            AppUtils.setVisibleOrGone(this.titleText, brightnessFull);
        }
        if ((flags & 13) != 0x0) {
            TextViewBindingAdapter.setText(this.titleText, barcodeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask, so the first pass after construction sets everything.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is observed. The fields 0, 5 and 71 each set one bit and return true, and
        // any other field returns false without marking anything.
        if (localFieldId != 0) {
            return false;
        }
        final MemberCardBarcodeView model = (MemberCardBarcodeView) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
        } else {
            if (fieldId != 71) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
        }
        return true;
    }

    @Override
    public final void setViewModel(final MemberCardBarcodeView viewModel) {
        // Registration must happen before the rebind so later property changes on the new model
        // reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }
}
