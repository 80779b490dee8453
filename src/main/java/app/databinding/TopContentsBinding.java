/*
 * Binds a TopContentsModel to a thumbnail, a title text and a date text. setModel stores the
 * model, sets bit 0x1 and requests a rebind. executeBindings reads the image URL, contents number,
 * start date and text from the model and passes them to AppUtils helpers and
 * TextViewBindingAdapter. The model is not observed, so later changes inside it appear only after
 * setModel or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;
import com.prirenia.members.models.common.TopContentsModel;

public final class TopContentsBinding extends ViewDataBinding {
    public long mDirtyFlags = -1;

    @NonNull
    public final TextView mboundView2;

    @NonNull
    public final TextView mboundView3;

    @NonNull
    public final ImageView thumb;

    @Nullable
    public TopContentsModel mModel;

    public TopContentsBinding(View root) {
        super(null, root, 0);
        // Four slots and no id map: index 0 is the root RelativeLayout, 1 the thumbnail, and 2 and
        // 3 the text views.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, null, null);
        this.thumb = (ImageView) bindings[1];
        this.mDirtyFlags = -1L;
        this.thumb.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the -1 flags with 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopContentsModel model = mModel;


        String imageUrl = null;
        String contentsNo = null;
        String startDate = null;
        String text = null;

        // 0x3 covers bit 0x2 from invalidateAll() plus bit 0x1. n() never sets a bit, so only invalidateAll() marks this
        // binding dirty.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model all four values stay null and are still pushed to the views.
            if (model != null) {
                contentsNo = model.getContentsNo();
                startDate = model.getStartDate();
                text = model.getText();
                imageUrl = model.getImageUrl();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.loadImageOrPlaceholder(this.thumb, imageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, text);
            // mboundView2 gets both its text and a color derived from contentsNo; mboundView3
            // shows startDate through setMonthDay.
            AppUtils.setFavoriteTextColor(this.mboundView2, contentsNo);
            AppUtils.setMonthDay(this.mboundView3, startDate);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so no change notification can mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingId) {
        return false;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setModel(TopContentsModel mModel) {
        this.mModel = mModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Bit 0x1 lies inside the 0x3 mask, so the requested rebind refreshes all four views.
        notifyPropertyChanged(47);
        requestRebind();
    }
}
