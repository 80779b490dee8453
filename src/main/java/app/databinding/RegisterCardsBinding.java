package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

/**
 * Binding with no bound values: executeBindings() only clears dirtyFlags and touches no view.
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The initial-bind bit is 0x2, and property 0 of local field 0 sets 0x1. Neither bit
            // changes what executeBindings() draws.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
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

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public RegisterCardsBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEW_INDEX_MAP));
    }

    private RegisterCardsBinding(View root, Object[] bindings) {
        // The count 5 covers the LinearLayout root at 0, two LinearLayouts at 1 and 2, a
        // FixedAspectFrameLayout at 3 and a WebView at 4. Only the root is passed to the
        // constructor.
        this(null, root, (LinearLayout) bindings[0], 0);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
