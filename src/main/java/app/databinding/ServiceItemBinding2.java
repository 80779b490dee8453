/*
 * Binds one service item row: an image, a name and a sub-name taken from a ServiceModel.
 * setServiceModel stores the model and marks bit 1, and invalidateAll marks bit 2. Whenever either
 * bit is set, executeBindings reads the three values and pushes them into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

import com.prirenia.members.models.common.ServiceModel;

public final class ServiceItemBinding2 extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView nameTextView;
    public final TextView subNameTextView;

    public ServiceModel serviceModel;

    public long mDirtyFlags;

    public ServiceItemBinding2(View view) {
        // No id map is passed, so all four slots come from tagged views: the root layout in slot
        // 0, then the image and the two texts in slots 1 to 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }
    private ServiceItemBinding2(View view, Object[] bindings) {
        super(null, view, 0);
        this.imageView = (ImageView) bindings[1];
        this.nameTextView = (TextView) bindings[2];
        this.subNameTextView = (TextView) bindings[3];
        // Starts with all bits set; invalidateAll then narrows it to bit 2, which still triggers a
        // first bind.
        mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.nameTextView.setTag(null);
        this.subNameTextView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
        // Nothing is registered for observation, so there are no local fields to handle. Changes
        // made inside a ServiceModel after it is set are not picked up until it is set again or
        // the binding is invalidated.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String serviceModelName2 = null;
        String serviceModelName1 = null;

        String serviceModelImagePath = null;

        ServiceModel serviceModel = this.serviceModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the image path and both names null, so null is passed to
                // each view instead of keeping the previous row's values.
                if (serviceModel != null) {
                        serviceModelName1 = serviceModel.getName1();
                        serviceModelName2 = serviceModel.getName2();
                        serviceModelImagePath = serviceModel.getImagePath();
                    }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                AppUtils.loadImageOrPlaceholder(this.imageView, serviceModelImagePath);
                TextViewBindingAdapter.setText(this.nameTextView, serviceModelName1);
                TextViewBindingAdapter.setText(this.subNameTextView, serviceModelName2);
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setServiceModel(ServiceModel serviceModel) {
        // Stores the model without calling updateRegistration, so the model is not tracked for
        // changes.
        this.serviceModel = serviceModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }
}
