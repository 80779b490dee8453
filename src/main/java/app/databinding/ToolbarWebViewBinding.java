/*
 * Binds a TitledItem to a toolbar with three clickable frames and three text views that all show
 * the item's title. A new item or the full-pass bit rebinds both the listener and the texts. A
 * title-only change (0x2) rewrites just the three texts. One click handler is created on first use
 * and pointed at the current item on each rebind, and all three frames share it. The root toolbar
 * and six views found by id are passed to ToolbarBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.TitledItem;
import app.util.AppUtils;

import com.prirenia.members.R;

public final class ToolbarWebViewBinding extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 7 to 12 are found by id. They follow the root toolbar at 0 and the six tagged
        // views at 1 to 6.
        sViewsWithIds.put(R.id.visible_mark_layout, 7);
        sViewsWithIds.put(R.id.title_back_button_layout, 8);
        sViewsWithIds.put(R.id.title_cross_button_layout, 9);
        sViewsWithIds.put(R.id.title_webview_button_layout, 10);
        sViewsWithIds.put(R.id.web_view_forward_area, 11);
        sViewsWithIds.put(R.id.web_view_forward, 12);
    }
    // views
    public final FrameLayout mboundView1;
    /**
     * Created lazily by getViewModelOnClickAndroidViewViewOnClickListener and reused on every
     * later pass.
     */
    public androidx.appcompat.app.b_2 clickHandler;
    public final TextView titleText;
    public final FrameLayout subtitleFrame;
    public final TextView mboundView3;
    public final FrameLayout actionFrame;
    public final TextView actionText;

    public ToolbarWebViewBinding(View root) {
        // 13 slots: the root, six tagged views and six id-mapped ones.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private ToolbarWebViewBinding(View root, Object[] bindings) {
        // The root toolbar (slot 0) and the id-mapped slots 7 to 12 go to the base class in its
        // parameter order, not in slot order.
        super(null, root, (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10],
                (Toolbar) bindings[0], (LinearLayout) bindings[7], (ImageView) bindings[12], (FrameLayout) bindings[11]);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleFrame = (FrameLayout) bindings[3];
        this.subtitleFrame.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.actionFrame = (FrameLayout) bindings[5];
        this.actionFrame.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll() narrows it to the
        // full-pass bit 0x4, which every mask in executeBindings() (0x7, 0x5) includes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings() uses to clear the flags. Returns true while any bit
        // is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one setViewModel registers the item in.
                return onChangeViewModel((TitledItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TitledItem ViewModel, int fieldId) {
        // fieldId 0 replaces the whole view model (0x1), and every block in executeBindings() checks that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            // Example: fieldId 75 sets 0x2, which is in 0x7 but not in 0x5, so the next pass
            // rewrites the three titles and leaves the listeners as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a bit set during the pass waits for the next
            // one.
            mDirtyFlags = 0;
        }
        TitledItem viewModel = this.viewModel;
        String viewModelTitle = null;
        androidx.appcompat.app.b_2 viewModelOnClickAndroidViewViewOnClickListener = null;

        // The title is read whenever any of the three bits is set. With no view model it stays
        // null, and null is written to all three texts.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        // With no view model the listener stays null, and that null is passed for all three
        // frames.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                viewModelOnClickAndroidViewViewOnClickListener = getViewModelOnClickAndroidViewViewOnClickListener(viewModel);
            }

            // The same listener object goes to all three frames, so a click on any of them reaches
            // the same handler.
            AppUtils.setClickListener(viewModelOnClickAndroidViewViewOnClickListener, this.mboundView1);
            AppUtils.setClickListener(viewModelOnClickAndroidViewViewOnClickListener, this.subtitleFrame);
            AppUtils.setClickListener(viewModelOnClickAndroidViewViewOnClickListener, this.actionFrame);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            TextViewBindingAdapter.setText(this.actionText, viewModelTitle);
        }
    }
    private androidx.appcompat.app.b_2 getViewModelOnClickAndroidViewViewOnClickListener(TitledItem itemValue) {
        // The first call creates the handler with 12. Later calls only repoint its b field, so the
        // frames keep the same listener object.
        if (clickHandler == null) {
            clickHandler = new androidx.appcompat.app.b_2(12);
        }
        clickHandler.b = itemValue;
        return clickHandler;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): null
    flag mapping end*/

    public final void setViewModel(TitledItem viewModel) {
        // Moves the observation to the new item. Changes on the old item stop reaching
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in both masks, so a new item refreshes both the listeners and the titles.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding with id 80 before the rebind is requested.
        notifyPropertyChanged(80);
        requestRebind();
    }
}
