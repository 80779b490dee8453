/*
 * Binds a shopping tutorial layout to a ShoppingTutorialPresenter. The checkbox mirrors the
 * presenter's tutorialShown flag, a ToggleListener reacts to the checkbox, and a
 * DelegatingClickListener handles the action button. setModel and presenter field 0 set bit 1,
 * field 77 sets bit 2, and invalidateAll sets bit 4. executeBindings refreshes the checkbox for
 * any of these bits, but reattaches the two listeners only for bits 1 and 4.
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

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;

import com.prirenia.members.R;

public final class TutorialBinding3 extends ActionWithModelBinding {

    /**
     * Both listeners are created on the first bind that has a presenter and reused after that, and
     * later binds only repoint them. clickListener becomes the checkbox's change listener, and
     * checkedListener becomes the button's click listener.
     */
    public ToggleListener clickListener;
    public DelegatingClickListener checkedListener;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are found by id; slots 0 to 2 are the tagged root, checkbox and action
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ss_tutorial_img_third, 3);
        sViewsWithIds.put(R.id.ss_tutorial_title_area, 4);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area_first, 5);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area_second, 6);
    }

    public final CheckBox checkBox;

    public long mDirtyFlags = -1L;


    public TutorialBinding3(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }


    private TutorialBinding3(View view, Object[] objs) {

        super(null, view, (Button) objs[2]);

        RelativeLayout layout00 = (RelativeLayout) objs[0];
        layout00.setTag(null);

        this.checkBox = (CheckBox) objs[1];
        this.checkBox.setTag(null);

        actionButton.setTag(null);

        ImageView thirdImg = (ImageView) objs[3];

        LinearLayout firstMsgArea = (LinearLayout) objs[5];
        LinearLayout second = (LinearLayout) objs[6];
        LinearLayout titleArea = (LinearLayout) objs[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long annotatedExpression;
        boolean tutorial = false;

        // Starts as null because the branch below assigns it only when a presenter is present;
        // without one, the checkbox gets a null listener.
        ToggleListener clickListener1 = null;

        DelegatingClickListener checkedListener1;

        synchronized (this) {
            annotatedExpression = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ShoppingTutorialPresenter model = this.model;



        // Example: a field 77 change sets bit 2 only. 2 & 7 is nonzero, so the checkbox is
        // re-checked from tutorialShown, while 2 & 5 is zero and the listeners stay as they are.
        if ((annotatedExpression & 7L) != 0) {

            if (model != null) {
                // With no presenter, tutorial stays false and the checkbox is unchecked.
                tutorial = model.tutorialShown;
            }

            if ((annotatedExpression & 5L) != 0 && model != null) {

                checkedListener1 = checkedListener;
                if (checkedListener1 == null) {
                    checkedListener1 = new DelegatingClickListener(13);
                    checkedListener = checkedListener1;

                }

                checkedListener1.listener = model;

                clickListener1 = clickListener;
                if (clickListener1 == null) {
                    clickListener1 = new ToggleListener(3);
                    clickListener = clickListener1;

                }

                clickListener1.target = model;

            } else {
                checkedListener1 = null;
            }
        } else {
            checkedListener1 = null;
        }

        if ((annotatedExpression & 7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, tutorial);
        }

        if ((annotatedExpression & 5L) != 0) {

            // Both listeners are replaced together, and with a null presenter both become null.
            this.checkBox.setOnCheckedChangeListener(clickListener1);

            AppUtils.setClickListener(checkedListener1, this.actionButton);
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
            // Bit 4 is in both masks, so a full invalidation refreshes the checkbox and both
            // listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ShoppingTutorialPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setModel(ShoppingTutorialPresenter model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    /**
     * Field id 0 maps to bit 1 and field id 77 to bit 2; any other id returns false without
     * marking anything.
     */
    private boolean onChangeModel(ShoppingTutorialPresenter model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

}
