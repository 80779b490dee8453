package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.prirenia.members.R;

import app.handlers.ShopFragment;

import app.util.AppUtils;

/**
 * Binds a ShopFragment to the terms agree button.
 */
public final class TermsAgreementBinding extends TermsBindingBase {
    public androidx.appcompat.app.b_2 agreeClick;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.terms_description, 2);
        sViewsWithIds.put(R.id.terms_content, 3);
        sViewsWithIds.put(R.id.agree_check, 4);
    }

    /**
     * Starts at 0 and the constructor never calls k(). Nothing is pending until field 0 changes or
     * k() runs.
     */
    public long mDirtyFlags;

    public TermsAgreementBinding(Object obj, View view, CheckBox appCompatCheckBox, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, appCompatCheckBox, appCompatButton, appCompatTextView, appCompatTextView2);
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopFragment viewModel = this.viewModel;
        // Bit 0 marks a view model change and bit 1 a pass requested by k().
        if ((dirtyFlags & 0x3) != 0) {
            androidx.appcompat.app.b_2 agreeClick;
            if (viewModel != null) {
                // One listener instance is reused across passes and its target is replaced with
                // the current view model. With no view model the button gets null.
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
            mDirtyFlags = 2;
        }
        o();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShopFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShopFragment ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
