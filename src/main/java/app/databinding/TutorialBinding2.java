/*
 * Binds the shopping tutorial screen: a checkbox showing whether the tutorial was already shown,
 * and an action button, both wired to a ShoppingTutorialPresenter. setModel registers the
 * presenter in observable slot 0. A model swap sets bit 1, a change of its property 77 sets bit 2,
 * and invalidateAll sets bit 4. executeBindings reads the presenter's tutorialShown for the
 * checkbox and points two reused listeners at the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class TutorialBinding2 extends ActionWithModelBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created on the first pass that has a model and afterwards only retargeted, so each pass
     * reuses the same listener objects.
     */
    public DelegatingClickListener clickListener;
    public ToggleListener toggleListener;
    public long dirtyFlags;
    public final CheckBox checkBox;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ss_tutorial_img_third, 3);
        VIEWS_WITH_IDS.put(R.id.ss_tutorial_title_area, 4);
        VIEWS_WITH_IDS.put(R.id.ss_tutorial_msg_area_first, 5);
        VIEWS_WITH_IDS.put(R.id.ss_tutorial_msg_area_second, 6);
    }

    public TutorialBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEWS_WITH_IDS));
    }

    private TutorialBinding2(View root, Object[] arr) {
        super(null, root, (Button) arr[2]);
        this.dirtyFlags = -1L;
        // The image and the three layout areas are mapped by id but not kept.
        ImageView image = (ImageView) arr[3];
        LinearLayout layout5 = (LinearLayout) arr[5];
        LinearLayout layout6 = (LinearLayout) arr[6];
        LinearLayout titleArea = (LinearLayout) arr[4];
        RelativeLayout rootView = (RelativeLayout) arr[0];
        rootView.setTag(null);
        // Slot 1 comes from a binding tag and is kept; its tag is cleared next.
        checkBox = (CheckBox) arr[1];
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ShoppingTutorialPresenter) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ShoppingTutorialPresenter presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        // Property 77 sets its own bit, so only the checkbox state is rewritten, not the
        // listeners.
        if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        boolean hasExecutedBefore;
        ToggleListener listener2 = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        hasExecutedBefore = false;
        DelegatingClickListener listener = null;
        ShoppingTutorialPresenter model = this.model;
        // 7 covers all three bits, so the checked state is refreshed on any change; it is false
        // when the model is null.
        if ((7 & flags) != 0) {
            if (model != null) {
                hasExecutedBefore = model.tutorialShown;
            }
            // 5 is bits 1 and 4, so listeners are retargeted only when the model is replaced or on
            // a full rebind.
            if ((5 & flags) != 0 && model != null) {
                if (this.clickListener == null) {
                    listener = new DelegatingClickListener(12);
                    this.clickListener = listener;
                } else {
                    listener = this.clickListener;
                }
                listener.listener = model;
                if (this.toggleListener == null) {
                    listener2 = new ToggleListener(2);
                    this.toggleListener = listener2;
                } else {
                    listener2 = this.toggleListener;
                }
                listener2.target = model;
            }
        }
        if ((7 & flags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, hasExecutedBefore);
        }
        if ((5 & flags) != 0) {
            // If the model is null at this point, both listeners stay null: the checkbox listener
            // is removed and null is passed to setClickListener.
            this.checkBox.setOnCheckedChangeListener(listener2);
            // Example: setModel(p) sets flags to 1. Both 1 & 7 and 1 & 5 are nonzero, so the
            // checkbox shows p.tutorialShown and both listeners target p. A later change of
            // property 77 sets flags to 2, and 2 & 5 is 0, so only the checkbox is updated.
            AppUtils.setClickListener(listener, this.actionButton);
        }
    }

    @Override
    public final void setModel(ShoppingTutorialPresenter presenter) {
        updateRegistration(0, presenter);
        this.model = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of property id 80, then schedules a rebind.
        notifyPropertyChanged(80);
        requestRebind();
    }
}
