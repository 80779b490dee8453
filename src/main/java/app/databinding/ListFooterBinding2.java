package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.j_2;

import app.util.AppUtils;
import com.prirenia.members.R;

public final class ListFooterBinding2 extends j_2 {

    public static final int DEFAULT_FLAGS;

    @NonNull
    public final ListView listView;
    public long mDirtyFlags = -1L;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ListFooterBinding2(View root) {
        super(0, root, null);
        // Two views: index 0 is the root frame and 1 is the list.
        Object[] bindings = j_2.m(root, 2, null, null);
        this.listView = (ListView) bindings[1];
        this.mDirtyFlags = -1L;
        this.listView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        q(root);
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only k() sets 0x2 and this method clears it, so the footer and header calls run once per
        // k() call, not on every pass. Another k() would run them again.
        if ((dirtyFlags & 0x2L) != 0) {
            AppUtils.addListFooter(this.listView, R.layout.item_list_footer_16);
            AppUtils.addListHeader(this.listView, R.layout.item_list_16);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean n(int localFieldId, int bindingId, Object object) {
        return false;
    }

}
