/*
 * Binds a TutorialController to one button: on each pass it points a cached DelegateClickListener
 * at the controller and sets the button label from the controller's step. Bit 0x1 comes from
 * setViewModel() or the controller's whole-object change, and bit 0x2 from invalidateAll(); either
 * one makes the pass rewrite both the listener and the label.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.TutorialController;
import app.util.AppUtils;

import com.prirenia.members.R;
import android.widget.FrameLayout;

public final class WalkThroughButtonBinding extends ButtonBaseBinding  {

    /**
     * Slot 2 is found by id; slot 0 is the root FrameLayout and slot 1 the button, both found by
     * their layout tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageView, 2);
    }

	/**
	 * Created on the first pass with a controller and reused; each pass repoints its target.
	 */
	public DelegateClickListener viewModelTarget;
	/**
	 * Has no initializer and the constructor does not call invalidateAll(), so it starts at 0 and hasPendingBindings() reports
	 * nothing pending until a change is flagged.
	 */
	public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TutorialController viewModel = this.viewModel;
        long viewModelChanged = dirtyFlags & 0x3L;
        DelegateClickListener viewModelTarget;
        String viewModelGetTextString;

        // With no controller, both the listener and the label are set to null on the button.
        if (viewModelChanged != 0L && viewModel != null) {
            viewModelTarget = this.viewModelTarget;
            if (viewModelTarget == null) {
                viewModelTarget = new DelegateClickListener(3);
                this.viewModelTarget = viewModelTarget;
            }
            viewModelTarget.target = viewModel;
            // Ordinal 0 shows the to-terms text, 1 the OK text, and any later step an empty label;
            // for example, step ordinal 2 gives "".
            int ordinal = viewModel.step.ordinal();
            Context context = viewModel.context;
            // the button label depends on the walk-through step
            if (ordinal != 0) {
                if (ordinal != 1) {
                    viewModelGetTextString = "";
                } else {
                    viewModelGetTextString = context.getString(R.string.walk_through_button_ok);
                }
            } else {
                viewModelGetTextString = context.getString(R.string.walk_through_button_to_terms);
            }
        } else {
            viewModelTarget = null;
            viewModelGetTextString = null;
        }
        if (viewModelChanged != 0L) {
            AppUtils.setClickListener(viewModelTarget, this.button);
            TextViewBindingAdapter.setText(this.button, viewModelGetTextString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask that executeBindings() checks, so the next pass rebinds the button.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((TutorialController) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(final TutorialController ViewModel, final int fieldId) {
        // Only the whole-object change id flags a rebind; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

	public WalkThroughButtonBinding(final Object bindingComponent, final View root,
			final Button btn) {
		super(bindingComponent, root, btn);
	}

	/**
	 * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
	 * binding over them.
	 */
	public WalkThroughButtonBinding(View root) {
		// Three slots: the root at 0, the button at 1 and the image at 2.
		this(root, mapBindings(null, root, 3, null, viewIdMap));
	}

	private WalkThroughButtonBinding(View root, Object[] bindings) {
		this(null, root, (Button) bindings[1]);
		// Replaced with 0x2 by invalidateAll() at the end of this constructor, so the first pass
		// rebinds the button.
		this.dirtyFlags = -1L;
		((FrameLayout) bindings[0]).setTag(null);
		((Button) bindings[1]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public final void setViewModel(TutorialController viewModel) {
		// Registers the controller at local field 0, so its change notifications reach
		// onChangeViewModel(); the field is assigned before bit 0x1 is set, so the requested pass
		// reads it.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}
