/*
 * Binds one service item, an image and a name, from a ServiceModel. setModel stores the model and
 * sets bit 1, invalidateAll sets bit 2, and any pass with either bit loads the image path and
 * writes the name. The model is not registered in an observable slot, so changes inside it show
 * only after setModel or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.models.common.ServiceModel;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ServiceItemBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final ImageView imageView;
    public ServiceModel model;
    public final TextView nameView;

    public ServiceItemBinding(View root) {
        super(null, root, 0);
        // Three slots come from binding tags: the root layout in 0, the image in 1 and the name in
        // 2.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, null, null);
        this.imageView = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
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
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No slots are observed, so no change event marks the item dirty.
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
        // With a null model both values stay null, so the image helper gets a null path and the
        // name is cleared.
        if ((l & 3L) != 0 && model1 != null) {
            name = model1.getName1();
            imagePath = model1.getImagePath();
        } else {
            name = null;
            imagePath = null;
        }
        if ((l & 3L) != 0) {
            // Example: setModel(m) sets flags to 1, and 1 & 3 is nonzero, so m's image path and
            // name are applied.
            AppUtils.loadImageOrPlaceholder(this.imageView, imagePath);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setModel(ServiceModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of property id 69, then schedules a rebind.
        notifyPropertyChanged(69);
        requestRebind();
    }
}
