package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.handlers.HomeMenuPresenter;
import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Adds a fixed footer and header to the list once, on the initial run of executeBindings().
 */
public final class PullRefreshListBinding3 extends PullToRefreshListBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Initialised here, then replaced with bit 2 by invalidateAll() in the constructor.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slot 2 must match the PullToRefreshLayout cast of views[2] below.
      sViewsWithIds.put(R.id.pull_to_refresh_layout, 2);
   }

   public PullRefreshListBinding3(View root) {
      // The 3 covers slots 0 to 2 read by the constructor.
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private PullRefreshListBinding3(View root, Object[] views) {
      super(null, root, (PullToRefreshLayout) views[2], (StickyListHeadersListView) views[1]);
      ((LinearLayout) views[0]).setTag(null);
      this.listView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Only bit 2 triggers this, and only invalidateAll() sets it. A presenter change marks bit 1, which
      // never re-inflates the footer or header. Each invalidateAll() call adds one more footer and header.
      if ((dirtyFlags & 2L) != 0L) {
         StickyListHeadersListView listView = this.listView;
         View footer = LayoutInflater.from(listView.getContext()).inflate(R.layout.item_list_footer_88, null);
         listView.addFooterView(footer, null, false);
         StickyListHeadersListView headerListView = this.listView;
         View header = LayoutInflater.from(headerListView.getContext()).inflate(R.layout.item_list_12, null);
         headerListView.addHeaderView(header, null, false);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      }
      HomeMenuPresenter presenter = (HomeMenuPresenter) object;
      // Marks bit 1, which executeBindings() does not read.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }
}
