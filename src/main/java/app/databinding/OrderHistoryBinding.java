/*
 * Shows or hides parts of a layout and sets its title from a MemberCardBarcodeView. Changes are
 * recorded as bits in dirtyFlags by setViewModel, by property callbacks arriving through
 * onFieldChange, or by invalidateAll. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose masks match. Bit 1 means a new model or a change to all of
 * its properties, bits 2 and 4 mark single properties, and bit 8 forces a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import app.handlers.MemberCardBarcodeView;
import app.util.AppUtils;
import com.prirenia.members.R;

public final class OrderHistoryBinding extends ShopSelectionBinding {

    /**
     * Created once and reused; each rebind only points its target at the current model.
     */
    public ButtonClickHandler adapter;
    /**
     * Written under synchronized(this) everywhere except in the constructor.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    /**
     * Maps ids of views without binding expressions to slots 5 to 10 of the array mapBindings
     * returns.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.message_layout, 5);
        VIEW_IDS.put(R.id.main_separator_one, 6);
        VIEW_IDS.put(R.id.txt_deadline_msg, 7);
        VIEW_IDS.put(R.id.product_list__layout, 8);
        VIEW_IDS.put(R.id.order_list_layout, 9);
        VIEW_IDS.put(R.id.oder_list, 10);
    }

    private static Object[] bindViews(View v) {
        // 11 slots: 0 to 4 hold the tagged views used by the constructor, and 5 to 10 hold the ids
        // above.
        return ViewDataBinding.mapBindings(null, v, 11, null, VIEW_IDS);
    }

    public OrderHistoryBinding(View v) {
        this(v, bindViews(v));
    }

    private OrderHistoryBinding(View v, Object[] bindings) {
        // Slots 2, 1 and 3 become the base class's image, linear-layout and title views.
        super(null, v, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        // Every bit is set until invalidateAll narrows the flags to 8; either value makes the
        // first executeBindings update every view.
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootLayout = (LinearLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(v);
        // Schedules the first rebind, so the views reflect the model, or its absence, straight
        // away.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isEntityExist = false;
        boolean isEmptyElementVisible = false;
        synchronized (this) {
            // Copying and clearing in one locked step means a change arriving during the view
            // updates sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberCardBarcodeView viewModel = this.mViewModel;
        ButtonClickHandler buttonClickHandler = null;
        String titleTextString = null;
        if ((0xf & dirtyFlags) != 0) {
            // Mask 11 is bits 8, 2 and 1: a full rebind, the change with id 5 or a new model
            // recomputes visibility.
            if ((dirtyFlags & 11) != 0) {
                if (viewModel != null) {
                    isEntityExist = viewModel.brightnessFull;
                }
                // With no model, brightnessFull counts as false, so only rootLayout is shown.
                isEmptyElementVisible = !isEntityExist;
            }
            // Mask 13 is bits 8, 4 and 1; a null model sets the title to null.
            if ((dirtyFlags & 13) != 0 && viewModel != null) {
                titleTextString = viewModel.barcodeText;
            }
            // Mask 9 is bits 8 and 1; the listener exists only when a model does, so with a null
            // model imageView gets a null listener.
            if ((dirtyFlags & 9) != 0 && viewModel != null) {
                ButtonClickHandler buttonClickHandler2 = this.adapter;
                if (buttonClickHandler2 == null) {
                    buttonClickHandler2 = new ButtonClickHandler(1);
                    this.adapter = buttonClickHandler2;
                }
                buttonClickHandler2.target = viewModel;
                buttonClickHandler = buttonClickHandler2;
            }
        }
        if ((dirtyFlags & 9) != 0) {
            AppUtils.setClickListener(buttonClickHandler, this.imageView);
        }
        // Example: a change with id 5 leaves dirtyFlags at 2. Then 2 & 11 is non-zero while 2 & 13
        // and 2 & 9 are zero, so only these three visibility calls run.
        if ((dirtyFlags & 11) != 0) {
            AppUtils.setVisibleOrGone(this.linearLayout, isEntityExist);
            AppUtils.setVisibleOrGone(this.rootLayout, isEmptyElementVisible);
            AppUtils.setVisibleOrGone(this.titleText, isEntityExist);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies every mask in executeBindings.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Only local field 0, the registered view model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MemberCardBarcodeView) obj, i);
    }

    /**
     * Maps property id 0, which data binding uses for all properties, to bit 1, id 5 to bit 2 and
     * id 71 to bit 4. Any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModel(MemberCardBarcodeView viewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 5) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i != 71) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(MemberCardBarcodeView viewModel) {
        // Registers the model on local field 0 so that its property changes reach onFieldChange;
        // any earlier model's registration on that field is replaced.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        // Bit 1 matches every mask, so the whole layout is rebound for the new model.
        requestRebind();
    }
}
