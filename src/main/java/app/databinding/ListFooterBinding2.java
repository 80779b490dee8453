package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import com.prirenia.members.R;

public final class ListFooterBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    @NonNull
    public final ListView listView;
    public long mDirtyFlags = -1L;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ListFooterBinding2(View root) {
        super(null, root, 0);
        // Two views: index 0 is the root frame and 1 is the list.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 2, null, null);
        this.listView = (ListView) bindings[1];
        this.mDirtyFlags = -1L;
        this.listView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll() sets 0x2 and this method clears it, so the footer and header calls run once per
        // invalidateAll() call, not on every pass. Another invalidateAll() would run them again.
        if ((dirtyFlags & 0x2L) != 0) {
            AppUtils.addListFooter(this.listView, R.layout.item_list_footer_16);
            AppUtils.addListHeader(this.listView, R.layout.item_list_16);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingId) {
        return false;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
