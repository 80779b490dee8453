/*
 * Binds a MenuClickHandler to four clickable views on the main screen and drives the bindings of
 * two included layouts. The constructor maps 14 slots, links both child bindings with
 * setContainedBinding, then invalidates itself and both children. executeBindings() sets listeners
 * when bit 1 or bit 8 is pending, then always runs the children's own pending bindings. Change
 * callbacks set bit 1 for the model, bit 2 for navBinding and bit 4 for contentBinding. The bottom
 * navigation layout (slot 7) becomes contentBinding and the toolbar layout (slot 8) becomes
 * navBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import app.handlers.MenuClickHandler;
import app.util.AppUtils;

/**
 * A binding class to prepare MVVM for main landing screen.
 */
public final class MainActivityBinding extends OverlayBinding {

	/**
	 * The include inside slot 0 puts the bottom navigation layout in slot 7, and the include
	 * inside slot 2 puts the toolbar layout in slot 8.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	/**
	 * Views without binding tags, found by id: slots 6 and 9 to 13.
	 */
	public static final SparseIntArray viewIdMap;
	static {
		// layout included inside this binding
		includedLayouts = new ViewDataBinding.IncludedLayouts(14);
		includedLayouts.setIncludes(0, new String[]{"view_custom_bottom_navigation"}, new int[]{7}, new int[]{R.layout.view_custom_bottom_navigation});
		includedLayouts.setIncludes(2, new String[]{"toolbar_main"}, new int[]{8}, new int[]{R.layout.toolbar_main});
		// view resources
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.toolbar_shadow, 6);
		viewIdMap.put(R.id.root, 9);
		viewIdMap.put(R.id.membercard_circle_bg, 10);
		viewIdMap.put(R.id.logout_popup_view, 11);
		viewIdMap.put(R.id.progress_area, 12);
		viewIdMap.put(R.id.progress_view, 13);
	}
	/**
	 * Bits: 1 is a model change, 2 is navBinding, 4 is contentBinding and 8 is a full rebind; the
	 * -1 start value is replaced by 8 in the constructor's invalidateAll().
	 */
	public long dirtyFlags = -1;
	/**
	 * Listeners are created lazily with action indices 3, 0, 1 and 2 and kept across passes; only
	 * their presenter changes.
	 */
	public MainMenuClickListener callbackOne;
	public MainMenuClickListener callbackTwo;
	public MainMenuClickListener callbackThree;
	public MainMenuClickListener callbackFour;

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// source data in the model
		MenuClickHandler viewModel = this.overlayViewModel;
		MainMenuClickListener calculatedOne;
		MainMenuClickListener calculatedTwo;
		MainMenuClickListener calculatedThree;
		MainMenuClickListener calculatedFour;
		calculatedOne = null;
		calculatedTwo = null;
		calculatedThree = null;
		calculatedFour = null;

		// 0x9 covers bits 1 and 8; changes reported by the children (bits 2 and 4) do not rebuild
		// the listeners.
		if ((dirtyFlags & 0x9L) != 0) {
			if (viewModel != null) {
				if (this.callbackOne == null) {
					// hold listener once only in memory
					this.callbackOne = new MainMenuClickListener(3);
				}
				calculatedOne = this.callbackOne;
				this.callbackOne.presenter = viewModel;
				if (this.callbackTwo == null) {
					// hold listener once only in memory
					this.callbackTwo = new MainMenuClickListener(0);
				}
				calculatedTwo = this.callbackTwo;
				this.callbackTwo.presenter = viewModel;
				if (this.callbackThree == null) {
					// hold listener once only in memory
					this.callbackThree = new MainMenuClickListener(1);
				}
				calculatedThree = this.callbackThree;
				this.callbackThree.presenter = viewModel;
				if (this.callbackFour == null) {
					// hold listener once only in memory
					this.callbackFour = new MainMenuClickListener(2);
				}
				calculatedFour = this.callbackFour;
				this.callbackFour.presenter = viewModel;
			}
		}

		// With a null overlayViewModel, all four views get a null listener.
		if ((dirtyFlags & 0x9L) != 0) {
			// apply for click events
			AppUtils.setClickListener(calculatedFour, this.leftIcon);
			AppUtils.setClickListener(calculatedOne, this.rightIcon);
			AppUtils.setClickListener(calculatedTwo, this.closeIcon);
			AppUtils.setClickListener(calculatedThree, this.contentArea);
		}
		// These calls run on every pass, whatever this binding's bits are, so each child can apply
		// its own pending work after the parent's listeners.
		executeBindingsOn(this.contentBinding);
		executeBindingsOn(this.navBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Reports pending work if the parent or either child has any.
		if (this.contentBinding.hasPendingBindings()) {
			return true;
		}
		if (this.navBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 8 and invalidating both children make a full rebind cover the whole tree.
			this.dirtyFlags = 8;
		}
		this.contentBinding.invalidateAll();
		this.navBinding.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the overlay model, and slots 1 and 2 are the child bindings, whose changes
		// raise bits 2 and 4.
		switch (localFieldId) {
			case 0:
				return onChangeOverlayViewModel((MenuClickHandler) object, fieldId);
			case 1:
				return onChangeNavBinding((MainScreenBinding) object, fieldId);
			case 2:
				return onChangeContentBinding((ContentBaseBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeOverlayViewModel(MenuClickHandler viewModel, int fieldId) {
		// field id 0 stands for any property
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 1;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeNavBinding(MainScreenBinding navBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 2;
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean onChangeContentBinding(ContentBaseBinding contentBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 4;
			}
			return true;
		} else {
			return false;
		}
	}

	public MainActivityBinding(View view) {
		this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, includedLayouts, viewIdMap));
	}

	private MainActivityBinding(View view, Object[] bindings) {
		// The superclass receives both child bindings and the views by slot; the id map supplies
		// slots 6 and 10 to 13.
		super(null, view, (MainScreenBinding) bindings[8], (ContentBaseBinding) bindings[7], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[11], (ImageView) bindings[10], (TouchInterceptLayout) bindings[12], (CircularProgressView) bindings[13], (View) bindings[6]);
		if (this.navBinding != null) {
			// the included binding reports to this binding
			setContainedBinding(navBinding);
		}
		if (this.contentBinding != null) {
			// the included binding reports to this binding
			setContainedBinding(contentBinding);
		}
		this.leftIcon.setTag(null);
		this.rightIcon.setTag(null);
		this.closeIcon.setTag(null);
		RelativeLayout root = (RelativeLayout) bindings[0];
		root.setTag(null);
		// Slot 2 holds the toolbar include and is kept only locally so its tag can be cleared.
		LinearLayout topArea = (LinearLayout) bindings[2];
		topArea.setTag(null);
		this.contentArea = (LinearLayout) bindings[4];
		this.contentArea.setTag(null);
		// invalidateAll() runs after the fields and child links are set, because it also resets both children.
		setRootTag(view);
		invalidateAll();
	}
	public final LinearLayout contentArea;
}
