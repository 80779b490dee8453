package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

/**
 * Binding with no bound values: e() only clears dirtyFlags and touches no view.
 */
public final class RegisterCardsBinding extends CartItemBaseBinding {
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    static {
        // Maps layout ids to slots 1–4 of the binding's view array.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.item_register_prirenia_card, 1);
        VIEW_INDEX_MAP.put(R.id.item_register_hyakuman_card, 2);
        VIEW_INDEX_MAP.put(R.id.announce_area_second, 3);
        VIEW_INDEX_MAP.put(R.id.announce_second_web_view, 4);
    }
    public RegisterCardsBinding(final Object o, final View view, final LinearLayout linearLayout, final int n) {
        super(o, view, linearLayout, n);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // The initial-bind bit is 0x2, and property 0 of local field 0 sets 0x1. Neither bit
            // changes what e() draws.
            this.dirtyFlags = 2L;
        }
        this.o();
    }

    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }
}
