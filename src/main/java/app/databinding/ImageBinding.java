package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.handlers.TutorialController;
import app.util.AppUtils;
import com.prirenia.members.R;

/**
 * Binds a TutorialController model so the action button forwards clicks to it.
 */
public final class ImageBinding extends ActionBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageView, 2);
    }
    /**
     * Created once on first bind, then only retargeted, so the button keeps the same listener
     * object.
     */
    public DelegateClickListener mModelZoomImage;

    /* flag mapping
        0x1L: model
        0x2L: all
    */
    public long dirtyFlags;

    /**
     * There is no call to k() here. dirtyFlags stays 0, and j() reports nothing pending until k()
     * or n() sets a bit.
     */
    public ImageBinding(Object bindingComponent, View root, Button actionButton) {
        super(bindingComponent, root, actionButton);
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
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
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TutorialController model = this.mModel;
        // 0x3 is the model bit plus the all bit.
        long modelDirty = dirtyFlags & 0x3L;
        DelegateClickListener modelZoomImage;

        if (modelDirty != 0 && model != null) {
            modelZoomImage = this.mModelZoomImage;
            if (modelZoomImage == null) {
                modelZoomImage = new DelegateClickListener(0);
                this.mModelZoomImage = modelZoomImage;
            }
            modelZoomImage.target = model;
        } else {
            // With a null model, the button's click listener is set to null.
            modelZoomImage = null;
        }
        if (modelDirty != 0) {
            AppUtils.setClickListener(modelZoomImage, this.actionButton);
        }
    }
}
