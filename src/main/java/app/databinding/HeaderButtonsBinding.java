/*
 * Shows or hides a content area and a button container, and wires two buttons to a
 * CardRegistrationHandler, based on the handler's state. setViewModel registers the handler in
 * slot 0 and sets bit 1. onFieldChange sets bit 1 for a whole-object change and bit 2 for field 7,
 * and invalidateAll sets bit 4. executeBindings hides both areas unless state is 1. When bit 1 or
 * bit 4 is set, it also points two cached ActionClickListener2 objects at the handler and installs
 * them on the buttons.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.handlers.CardRegistrationHandler;
import app.util.AppUtils;

import com.prirenia.members.R;

public final class HeaderButtonsBinding extends BaseViewModelBinding {

    /**
     * Only header_area needs an id lookup (slot 5). Slots 0 to 4 come from views the layout tags
     * for binding.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public ActionClickListener2 primaryClickHandler;
    public ActionClickListener2 secondaryClickHandler;
    public long dirtyFlags;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout contentLayout;
    public final FrameLayout buttonContainer;

    static {
        viewIdToIndex.put(R.id.header_area, 5);
    }

    public HeaderButtonsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, (SparseIntArray) HeaderButtonsBinding.viewIdToIndex));
    }

    private HeaderButtonsBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.primaryButton = (Button) bindings[2];
        this.primaryButton.setTag(null);
        this.buttonContainer = (FrameLayout) bindings[3];
        this.buttonContainer.setTag(null);
        this.secondaryButton = (Button) bindings[4];
        this.secondaryButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CardRegistrationHandler viewModel = this.viewModel;
        // Mask 7 is any of the three bits, so every change recomputes visibility.
        final long changed = flags & 0x7;
        ActionClickListener2 firstHandler = null;
        ActionClickListener2 secondHandler = null;
        int visibility = 0;
        if (changed != 0x0) {
            // Mask 5 is bits 1 and 4. The listeners are retargeted only when the model is replaced
            // or fully invalidated, not when field 7 alone changes.
            if ((flags & 0x5) != 0x0 && viewModel != null) {
                firstHandler = this.primaryClickHandler;
                if (firstHandler == null) {
                    firstHandler = new ActionClickListener2(1);
                    this.primaryClickHandler = firstHandler;
                }
                firstHandler.host = viewModel;
                secondHandler = this.secondaryClickHandler;
                if (secondHandler == null) {
                    secondHandler = new ActionClickListener2(0);
                    this.secondaryClickHandler = secondHandler;
                }
                secondHandler.host = viewModel;
            }
            // A null model reads as state 0 and so hides both areas. For example, state 1 gives
            // visibility 0 (View.VISIBLE), and state 2 gives 8 (View.GONE).
            final int state = viewModel != null ? viewModel.state : 0;
            final boolean active = state == 1;
            if (changed != 0x0) {
                flags |= active ? 16 : 8;
            }
            if (!active) {
                visibility = 8;
            }
        }
        // A field 7 change (bit 2) reaches only this visibility update, not the listener block
        // below.
        if ((flags & 0x7) != 0x0) {
            this.contentLayout.setVisibility(visibility);
            this.buttonContainer.setVisibility(visibility);
        }
        if ((flags & 0x5) != 0x0) {
            // The buttons are crossed: primaryButton gets the listener built with 0, and
            // secondaryButton gets the one built with 1. With a null model both receive null.
            AppUtils.setClickListener(secondHandler, this.primaryButton);
            AppUtils.setClickListener(firstHandler, this.secondaryButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the observed handler in slot 0 can set bits. Field 0 sets bit 1, field 7 sets bit
        // 2, and any other field is ignored.
        if (localFieldId == 0) {
            final CardRegistrationHandler model = (CardRegistrationHandler) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                    return true;
                }
            }
            if (fieldId == 7) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both mask 7 and mask 5, so a full invalidate refreshes visibility
            // and listeners together.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    public final void setViewModel(CardRegistrationHandler viewModel) {
        // Registering in slot 0 routes the handler's property notifications to onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
