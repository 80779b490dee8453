package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.models.common.ServiceModel;

import app.util.AppUtils;
import app.bindings.TextBindingAdapters;

/**
 * List row showing a ServiceModel's name and image. Assigning model marks nothing dirty, so the
 * row only refreshes after invalidateAll.
 */
public final class ServiceItemBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final ImageView imageView;
    public ServiceModel model;
    public final TextView nameView;

    public ServiceItemBinding(View root) {
        super(0, root, null);
        Object[] bindings = ViewDataBinding.m(root, 3, null, null);
        this.imageView = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        // All bits are set until invalidateAll narrows them to bit 2.
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final boolean n(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String name;
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ServiceModel model1 = this.model;
        String imagePath;
        // Mask 3 accepts bit 2 from invalidateAll. A null model gives a null name and null image
        // path, which still get passed on.
        if ((l & 3L) != 0 && model1 != null) {
            name = model1.getName1();
            imagePath = model1.getImagePath();
        } else {
            name = null;
            imagePath = null;
        }
        if ((l & 3L) != 0) {
            AppUtils.loadImageOrPlaceholder(this.imageView, imagePath);
            TextBindingAdapters.setText(this.nameView, name);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
