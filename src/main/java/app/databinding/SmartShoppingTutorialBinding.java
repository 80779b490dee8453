/*
 * Binds the smart shopping tutorial to a ShoppingTutorialPresenter. A checkbox shows the
 * presenter's tutorialShown value, and the checkbox and action button get listeners, a
 * ToggleListener and a DelegatingClickListener, both created once and pointed at the presenter.
 * Three dirty bits split the work: bit 1 from setModel or a whole-model change, bit 2 from field
 * 77, and bit 4 from invalidateAll. Any bit refreshes the check state, but only bits 1 and 4
 * reattach the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;

import com.prirenia.members.R;

public final class SmartShoppingTutorialBinding extends ActionWithModelBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both listener holders are created on the first bind with a model and reused; each later bind
     * only repoints them at the current presenter.
     */
    public DelegatingClickListener tutorialHolder;
    public ToggleListener checkListener;
    public long dirtyFlags;
    public final CheckBox mboundView1;

    static {
        sViewsWithIds.put(R.id.ss_tutorial_img_third, 3);
        sViewsWithIds.put(R.id.ss_tutorial_title_area, 4);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area_first, 5);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area_second, 6);
    }

    public SmartShoppingTutorialBinding(View view) {
        // The layout's views are mapped first so they can be handed to the superclass.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private SmartShoppingTutorialBinding(View view, Object[] objs) {
        // The root RelativeLayout, checkbox and button sit in slots 0 to 2 without id entries; the
        // four ids fill slots 3 to 6.
        super(null, view, (Button) objs[2]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) objs[0]).setTag(null);
        this.mboundView1 = (CheckBox) objs[1];
        this.mboundView1.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag = 0L;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = false;
        ToggleListener checkListener = null;
        ShoppingTutorialPresenter model = this.model;
        DelegatingClickListener tutorialHolder = null;
        // Example: a field 77 change sets bit 2 alone, so 2 & 7 refreshes the checkbox while 2 & 5
        // is zero and the listeners are left in place.
        if ((dirtyFlag & 7L) != 0) {
            if (model != null) {
                checked = model.tutorialShown;
            }
            // With no model both listener locals stay null, so when bit 1 or 4 is set, null
            // listeners are set on the checkbox and button.
            if ((dirtyFlag & 5L) != 0 && model != null) {
                tutorialHolder = this.tutorialHolder;
                if (tutorialHolder == null) {
                    tutorialHolder = new DelegatingClickListener(14);
                    this.tutorialHolder = tutorialHolder;
                }
                tutorialHolder.listener = model;
                checkListener = this.checkListener;
                if (checkListener == null) {
                    checkListener = new ToggleListener(4);
                    this.checkListener = checkListener;
                }
                checkListener.target = model;
            }
        }
        if ((dirtyFlag & 7L) != 0) {
            // The check state is set before the listener is attached, so on the first bind setting
            // the initial value reaches no listener.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, checked);
        }
        if ((dirtyFlag & 5L) != 0) {
            this.mboundView1.setOnCheckedChangeListener(checkListener);
            AppUtils.setClickListener(tutorialHolder, this.actionButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ShoppingTutorialPresenter model = (ShoppingTutorialPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                // Field 77 has its own bit so it refreshes the check state without the listener
                // work tied to bits 1 and 4.
                if (fieldId == 77) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setModel(ShoppingTutorialPresenter model) {
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }
}
