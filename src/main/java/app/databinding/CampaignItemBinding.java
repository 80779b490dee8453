/*
 * Binds a single campaign row made of a root text view, a frame and an image view. Each pass
 * clears the title text and picks its color by whether the visited-campaign list in the
 * application's preferences contains null. It also passes a null URL to
 * AppUtils.loadImageOrPlaceholder for the image. The dirty bits only gate that one block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import app.util.AppUtils;

/**
 * n() always returns false, so no field change sets a bit. Only invalidateAll() schedules a pass, through bit
 * 0x2.
 */
public final class CampaignItemBinding extends SingleViewBinding {

    /**
     * Ids for untagged views in slots 3 to 5; mapBindings fills them, but the constructor reads
     * only slots 0 to 2.
     */
    public static final android.util.SparseIntArray VIEW_IDS
            = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.campaign_date, 3);
        VIEW_IDS.put(R.id.tag_view, 4);
        VIEW_IDS.put(R.id.divider, 5);
    }

    /**
     * The constructor's invalidateAll() replaces this all-ones start value with 0x2 before any
     * pass.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public final ImageView imageView;

    public CampaignItemBinding (final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout
    private CampaignItemBinding (final View view, final Object[] bindings) {
        super(null, view, (TextView) bindings[1]);
        ((TextView) this.rootView).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set while the views are written
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.rootView, null);
            final TextView titleText = (TextView) this.rootView;
            // MembersApplication.instance must be set up before the first pass; a true
            // contains(null) selects black_alpha_54, otherwise blue_1.
            titleText.setTextColor(ContextCompat.getColor(titleText.getContext(),
                    MembersApplication.instance.preferences.getCampaignVisitedList().contains(null) ? R.color.black_alpha_54 : R.color.blue_1));
            AppUtils.loadImageOrPlaceholder(this.imageView, null);
        }
    }
}
