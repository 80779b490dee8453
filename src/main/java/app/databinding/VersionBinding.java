/*
 * Binds one title text to a fixed version label that is shown while a MembershipSummaryPresenter
 * is set and cleared when it is null. The presenter is observed in local slot 0; bit 0x1 marks it
 * and 0x2 a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.MembershipSummaryPresenter;
import com.prirenia.members.R;
import android.widget.RelativeLayout;

public final class VersionBinding extends TextBinding {

    /**
     * Slot 2 is the untagged progress view; it is mapped but not kept.
     */
    public static final android.util.SparseIntArray VIEW_IDS
            = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.progress_view, 2);
    }

    public VersionBinding (Object binding, final View view, TextView titleView) {
        super(binding, view, titleView);
    }

    /**
     * There is no initializer, so this starts at 0. hasPendingBindings() reports nothing pending until invalidateAll() or a
     * change sets a bit, and this constructor does not call invalidateAll().
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((MembershipSummaryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(MembershipSummaryPresenter ItemModel, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, so the base class schedules a pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ver = null;
        final MembershipSummaryPresenter itemModel = this.itemModel;
        // The text depends only on whether a presenter is set: after setPresenter(null) the flags
        // are 0x1, 0x1 & 0x3 is non-zero, ver stays null and the title is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemModel != null) {
                    ver = "ver.5.14.6";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ver);
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public VersionBinding(View root) {
        // Three slots: 0 root layout, 1 title text, 2 progress view.
        this(root, mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private VersionBinding(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[1]);
        // All bits are set after the delegated constructor, then invalidateAll() narrows them to
        // 0x2 and requests the first pass.
        this.dirtyFlags = -1L;
        ((TextView) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setPresenter(MembershipSummaryPresenter presenter) {
        updateRegistration(0, presenter);
        // The presenter is kept in the itemModel field that executeBindings() reads.
        this.itemModel = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
