/*
 * Binds a terms-agreement screen to a ShopFragment, where the only data binding is the action
 * button's click listener. That listener is an androidx.appcompat.app.b_2 built with 7, reused
 * across passes and given the fragment on each pass. The root-view constructor maps five slots,
 * clears the root and button tags and schedules a first pass with invalidateAll(), and
 * setViewModel() registers the fragment as field 0 and sets bit 0. executeBindings() takes and
 * clears the flags under the lock, then attaches the listener, or a null one when no fragment is
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.prirenia.members.R;

import app.handlers.ShopFragment;

import app.util.AppUtils;
import android.widget.ScrollView;

public final class TermsAgreementBinding extends CheckableItemBinding {
    /**
     * Cached listener, created on the first pass that has a fragment bound.
     */
    public androidx.appcompat.app.b_2 agreeClick;

    /**
     * Ids of the description, content and checkbox views, mapped to bindings indices 2 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.terms_description, 2);
        sViewsWithIds.put(R.id.terms_content, 3);
        sViewsWithIds.put(R.id.agree_check, 4);
    }

    /**
     * Starts at 0 and the constructor never calls invalidateAll(). Nothing is pending until field 0 changes or
     * invalidateAll() runs.
     */
    public long mDirtyFlags;

    public TermsAgreementBinding(Object obj, View view, CheckBox appCompatCheckBox, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, appCompatCheckBox, appCompatButton, appCompatTextView, appCompatTextView2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopFragment viewModel = this.viewModel;
        // Bit 0 marks a view model change and bit 1 a pass requested by invalidateAll().
        if ((dirtyFlags & 0x3) != 0) {
            androidx.appcompat.app.b_2 agreeClick;
            if (viewModel != null) {
                agreeClick = this.agreeClick;
                if (agreeClick == null) {
                    agreeClick = new androidx.appcompat.app.b_2(7);
                    this.agreeClick = agreeClick;
                }
                agreeClick.b = viewModel;
            } else {
                agreeClick = null;
            }

            AppUtils.setClickListener(agreeClick, this.actionButton);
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
                return onChangeViewModel((ShopFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShopFragment ViewModel, int fieldId) {
        // Other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TermsAgreementBinding(View root) {
        // Five slots: the ScrollView root at 0, the button at 1, then the three id-mapped views.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private TermsAgreementBinding(View root, Object[] bindings) {
        // The superclass takes the views in the order checkbox (4), button (1), content (3),
        // description (2), not in index order.
        this(null, root, (CheckBox) bindings[4], (AppCompatButton) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Overwrites the field default of 0 so the binding reports pending work; invalidateAll()
        // then sets 2.
        this.mDirtyFlags = -1L;
        ((AppCompatButton) bindings[1]).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setViewModel(ShopFragment viewModel) {
        // Registration comes before the field write, so later property-0 changes from the fragment
        // mark bit 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
