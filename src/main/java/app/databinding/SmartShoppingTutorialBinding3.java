/*
 * Wires the tutorial OK button to a ShoppingTutorialPresenter through a reusable
 * DelegatingClickListener. When built from a root view, it maps five slots, clears the root and
 * button tags and runs invalidateAll(). setViewModel() registers the presenter as field 0 and sets
 * bit 0. executeBindings() clears the flags under the lock and attaches or clears the button
 * listener when bit 0 or 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.prirenia.members.R;

import app.handlers.ShoppingTutorialPresenter;

import app.util.AppUtils;
import android.widget.RelativeLayout;

public final class SmartShoppingTutorialBinding3 extends TutorialBindingBase {

    /**
     * Id-only views at indices 2 to 4; this binding does not use them otherwise.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created once with argument 5 and reused, with its listener pointed at the current presenter
     * on each pass.
     */
    public DelegatingClickListener tutorialClick;
    static {
        sViewsWithIds.put(R.id.ss_tutorial_img_second, 2);
        sViewsWithIds.put(R.id.ss_tutorial_title_area, 3);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area, 4);
    }

    /**
     * Starts at 0 and the constructor never calls invalidateAll(). hasPendingBindings() stays false until a view model is set,
     * field 0 changes or invalidateAll() runs.
     */
    public long mDirtyFlags;

    public SmartShoppingTutorialBinding3(Object obj, View view, Button button) {
        super(obj, view, button);
    }

    /**
     * 変更をレンダリング
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingTutorialPresenter viewModel = this.viewModel;
        // 0x3 covers bit 0 (view model) and bit 1 (set by invalidateAll()).
        if ((dirtyFlags & 0x3) != 0) {
            DelegatingClickListener tutorialClick;
            // With no presenter, the button gets a null listener through
            // AppUtils.setClickListener, and the cached listener keeps its earlier target.
            if (viewModel != null) {
                tutorialClick = this.tutorialClick;
                if (tutorialClick == null) {
                    tutorialClick = new DelegatingClickListener(5);
                    this.tutorialClick = tutorialClick;
                }
                tutorialClick.listener = viewModel;
            } else {
                tutorialClick = null;
            }

            AppUtils.setClickListener(tutorialClick, this.okButton);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShoppingTutorialPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShoppingTutorialPresenter ViewModel, int fieldId) {
        // Only property id 0 schedules a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ShoppingTutorialPresenter Viewmodel) {
        // Registers the presenter under field 0 so its property-0 changes set bit 0 through
        // onChangeViewModel().
        updateRegistration(0, Viewmodel);
        this.viewModel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SmartShoppingTutorialBinding3(View root) {
        // Five slots: the root at 0, the OK button at 1 and the id-only views at 2 to 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SmartShoppingTutorialBinding3(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        // Set after the delegating constructor runs; invalidateAll() below then replaces it with
        // 2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
