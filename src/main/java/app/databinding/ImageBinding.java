/*
 * Binds a TutorialController to a layout whose action button gets a zoom click handler through a
 * DelegateClickListener. setModel() and observed changes set the model bit, and invalidateAll()
 * sets the all bit. executeBindings() clears the flags and, when either bit is set, points the
 * reused listener at the current model and installs it on the button. It installs null instead
 * when no model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.handlers.TutorialController;
import app.util.AppUtils;
import com.prirenia.members.R;
import android.widget.FrameLayout;

public final class ImageBinding extends ActionBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only imageView is found by id, into slot 2 of the 3-slot array; slots 0 and 1 hold the
        // frame and the button.
        viewIdMap.put(R.id.imageView, 2);
    }
    /**
     * Created on the first pass that has a model and then kept; later passes only change its
     * target.
     */
    public DelegateClickListener mModelZoomImage;

    /* flag mapping
        0x1L: model
        0x2L: all
    */
    public long dirtyFlags;

    /**
     * There is no call to invalidateAll() here. dirtyFlags stays 0, and hasPendingBindings() reports nothing pending until invalidateAll()
     * or n() sets a bit.
     */
    public ImageBinding(Object bindingComponent, View root, Button actionButton) {
        super(bindingComponent, root, actionButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        TutorialController model = (TutorialController) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TutorialController model = this.model;
        // 0x3 is model plus all, so both setModel() (0x1) and invalidateAll() (0x2) lead to the
        // listener being reinstalled.
        long modelDirty = dirtyFlags & 0x3L;
        DelegateClickListener modelZoomImage;

        // With a null model the button is passed a null listener rather than keeping the previous
        // one.
        if (modelDirty != 0 && model != null) {
            modelZoomImage = this.mModelZoomImage;
            if (modelZoomImage == null) {
                modelZoomImage = new DelegateClickListener(0);
                this.mModelZoomImage = modelZoomImage;
            }
            modelZoomImage.target = model;
        } else {
            modelZoomImage = null;
        }
        if (modelDirty != 0) {
            AppUtils.setClickListener(modelZoomImage, this.actionButton);
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ImageBinding(View root) {
        this(root, mapBindings(null, root, 3, null, viewIdMap));
    }

    private ImageBinding(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        // Set after the delegated constructor and then overwritten to 0x2 by the invalidateAll()
        // that ends this constructor.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setModel(TutorialController model) {
        // Registers the model as local field 0 so its property changes reach onFieldChange(),
        // replacing any model registered there before.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
