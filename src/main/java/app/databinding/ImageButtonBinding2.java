/*
 * Binds a button layout to a TutorialController by attaching a DelegateClickListener aimed at the
 * controller. The view-mapping constructor marks the binding dirty. setModel and the controller's
 * field changes set bit 1, invalidateAll sets bit 2, and executeBindings reattaches the listener
 * whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.handlers.TutorialController;
import app.util.AppUtils;

import com.prirenia.members.R;
import android.widget.FrameLayout;

public final class ImageButtonBinding2 extends BaseButtonBinding {

    /**
     * Created on the first bind that has a controller and reused after that; later binds only
     * change its target.
     */
    public DelegateClickListener clickListener;

    /**
     * Only the image view is found by id, in slot 2; slots 0 and 1 are the tagged root frame and
     * button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
    }


    public long mDirtyFlags;


    public ImageButtonBinding2(Object bindingComponent, View view, Button button) {
        super(bindingComponent, view, button);
    }

    @Override
    public final void executeBindings() {

        long annotatedExpression;

        DelegateClickListener clickListener1;

        synchronized (this) {
            annotatedExpression = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TutorialController model = this.model;


        // With a null controller the button gets a null listener, while the cached listener keeps
        // its old target.
        if ((annotatedExpression & 3L) != 0 && model != null) {
            clickListener1 = clickListener;
            if (clickListener1 == null) {
                clickListener1 = new DelegateClickListener(2);
                clickListener = clickListener1;
            }
            clickListener1.target = model;
        } else {
            clickListener1 = null;
        }

        if ((annotatedExpression & 3L) != 0) {

            AppUtils.setClickListener(clickListener1, this.button);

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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TutorialController) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(TutorialController model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ImageButtonBinding2(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ImageButtonBinding2(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        // Set after the chained constructor has run; invalidateAll then narrows it to bit 2, which
        // still makes the first bind attach the listener.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setModel(TutorialController model) {
        // Registering before storing the field lets later changes on the controller mark bit 1
        // through onChangeModel.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
