package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.adapters.TextBindingAdapters;
import app.handlers.MembershipSummaryPresenter;
import com.prirenia.members.R;

/**
 * Shows one label for a MembershipSummaryPresenter. Bit 0x1 is a presenter change and 0x2 a full
 * rebind.
 */
public final class VersionBinding extends TextBinding {

    public static final android.util.SparseIntArray VIEW_IDS
            = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.progress_view, 2);
    }

    public VersionBinding (Object binding, final View view, TextView titleView) {
        super(binding, view, titleView);
    }

    /**
     * There is no initializer, so this starts at 0. j() reports nothing pending until k() or a
     * change sets a bit, and this constructor does not call k().
     */
    public long dirtyFlags;

    @Override
    public final boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean n(int localFieldId,
                                        int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((MembershipSummaryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(MembershipSummaryPresenter ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ver = null;
        final MembershipSummaryPresenter itemModel = this.itemModel;
        if ((dirtyFlags & 0x3L) != 0) {
                // The label is only filled while itemModel is non-null. Otherwise null is passed
                // to setText.
                if (itemModel != null) {
                    ver = "ver.5.14.6";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.titleText, ver);
        }
    }
}
