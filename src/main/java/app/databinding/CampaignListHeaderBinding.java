/*
 * Maps the campaign list header's radio group and its two buttons into the base binding. With no
 * variables, its dirty flag is its whole state: invalidateAll sets it to 1 and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prirenia.members.R;

/**
 * Binds the campaign list header, a pair of radio buttons. It has no variables; the list that
 * shows the header reads the buttons itself.
 */
public final class CampaignListHeaderBinding extends RadioPairBinding {

    /**
     * Slots 1 and 2 are the left and right buttons; slot 0, the radio group root, has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.campaign_list_left_button, 1);
        sViewsWithIds.put(R.id.campaign_list_right_button, 2);
    }

    public long dirtyFlags = -1L;

    public CampaignListHeaderBinding(View root) {
        // Three slots: the root group and the two buttons.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private CampaignListHeaderBinding(View root, Object[] bindings) {
        super(null, root, (RadioButton) bindings[1], (RadioButton) bindings[2]);
        ((RadioGroup) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
