/*
 * Binds an information popup: an image and title taken from an InformationNewModel, and a button
 * whose click listener is tied to an InformationDetailPresenter. Bit 0x1 marks the presenter, 0x2
 * the model and 0x4 a full rebind. executeBindings() first reads the values for the set bits, then
 * writes only the views those bits cover. Only the presenter is registered for change callbacks,
 * in local slot 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.InformationDetailPresenter;
import app.util.AppUtils;
import com.prirenia.members.models.common.InformationNewModel;

public final class InformationPopupBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public InformationDetailPresenter viewModel;

    public InformationNewModel model;

    /**
     * Created on the first pass that has a non-null viewModel and reused afterwards; each such
     * pass only re-points its b field to the current presenter.
     */
    public b_2 buttonClickListener;

    public final ImageView imageView;

    public final TextView titleView;

    public long dirtyFlags;

    public final Button button;

    public InformationPopupBinding(View root) {
        // Four slots with no id table: 0 is the root layout, 1 the image, 2 the title and 3 the
        // button.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    // Receives the views mapped once from the layout
    private InformationPopupBinding(View root, final Object[] bindings) {
        super(null, root, 1);
        this.imageView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        // The int literal widens to -1L, so every bit is set. invalidateAll() below then replaces it with 0x4.
        dirtyFlags = 0xffffffff;
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        button = (android.widget.Button) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((InformationDetailPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole presenter, sets bit 0x1 and returns true, which lets the base
     * class schedule a rebind; other ids are ignored.
     */
    private boolean onChangePresenter(InformationDetailPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPopupImageUrl = null;
        final InformationNewModel model = this.model;
        final InformationDetailPresenter viewModel = this.viewModel;
        java.lang.String modelTitle = null;
        b_2 viewModelClickListener = null;

        // Mask 0x6 is setModel's 0x2 or the full 0x4. After setModel() alone the flags are 0x2:
        // 0x2 & 0x6 is non-zero and 0x2 & 0x5 is zero, so image and title refresh while the button
        // keeps its listener. A null model leaves both strings null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.popupImageUrl
                    modelPopupImageUrl = model.getPopupImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // Mask 0x5 is the presenter's 0x1 or 0x4; with a null viewModel the listener stays null,
        // and that null is what the button receives below.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelClickListener = ((buttonClickListener == null) ? (buttonClickListener = new b_2(4)) : buttonClickListener);
                    viewModelClickListener.b = viewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils.loadImageOrPlaceholder(this.imageView, modelPopupImageUrl);
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AppUtils.setClickListener(viewModelClickListener, this.button);
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setViewModel(InformationDetailPresenter viewModel) {
        // Slot 0 registration routes the presenter's change callbacks to onFieldChange(); a new
        // call replaces the earlier registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    public final void setModel(InformationNewModel model) {
        // The model is kept without registration, so changes inside it set no bit here until
        // setModel() or invalidateAll() runs again.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
