/*
 * Binds a coin screen's title view and container to fixed null values. executeBindings() clears
 * the title text and the container's click listener when their dirty bits match. Changes from a
 * CoinViewModel observed in local field 0 set bit 1 or bit 2, and invalidateAll() sets bit 4. The
 * constructor maps five views; the coin image and unit, in slots 3 and 4, are found by id and are
 * not kept in fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirenia.members.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.mypage.CoinViewModel;
import app.util.AppUtils;

public final class CoinBinding extends TitleBinding {

    /**
     * Maps resource ids to binding slots for views that have no binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 so the first executeBindings() matches every mask. Bit 1 is a view model change (any
     * property), bit 2 is field 26 and bit 4 a full rebind.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.coin_image, 3);
        viewIdMap.put(R.id.coin_unit, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x7 matches bits 1, 2 and 4, so any change or a full rebind sets the title text to null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.titleView, null);
        }
        // 0x5 leaves out bit 2, so a field 26 change rewrites only the title and not the container
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // apply for click events
            AppUtils.setClickListener(null, this.container);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((CoinViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(CoinViewModel targetVm, int fieldId) {
        if (fieldId == 0) {
            // field id 0 stands for any property of the view model
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public CoinBinding(View view) {
        // Five slots: 0 is the root, 1 the title, 2 the container, and 3 and 4 come from the id
        // map.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private CoinBinding(View view, Object[] bindings) {
        // The title view from slot 1 is handed to TitleBinding, which exposes it as titleView.
        super((Object) null, view, (TextView) bindings[1]);
        ((TextView) this.titleView).setTag(null);
        LinearLayout root = (LinearLayout) bindings[0];
        root.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.container.setTag(null);
        // invalidateAll() runs last so container is assigned before the full rebind is requested.
        setRootTag(view);
        invalidateAll();
    }
    public final FrameLayout container;
}
