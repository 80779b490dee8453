/*
 * Binds the cart screen's purchase button to a SmartShoppingCartPresenter. The constructor maps
 * the inflated views and creates one ClickListener that calls back into this binding. It then
 * requests a full rebind, in which executeBindings() attaches that listener to actionButton.
 * setViewData() registers the presenter as observed field 0 and stores it, and onClick() reads it
 * at click time to call confirmPurchase(). Flag bit 1 marks a replaced or changed presenter; bit 2
 * marks the full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.R;

import app.handlers.SmartShoppingCartPresenter;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import app.util.AppUtils;

public final class CartBinding extends ActionBarBinding implements ClickCallback {

	public long dirtyFlags = -1L;

	public final ClickListener clickListener;

	/**
	 * Maps the layout's view ids to their slots in the array mapBindings() returns. Slots 0 and 1
	 * hold the tagged container and button, which go to the superclass.
	 */
	public static final SparseIntArray viewIdIndex = new SparseIntArray();

	static {
		viewIdIndex.put(R.id.cart_list_layout, 2);
		viewIdIndex.put(R.id.cart_list, 3);
		viewIdIndex.put(R.id.purchase_btn_area, 4);
		viewIdIndex.put(R.id.cart_item_no_list_area, 5);
	}

	public CartBinding(final View view) {
		// 6 slots: tagged views at 0 and 1, and the four id-mapped views at 2 to 5.
		this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdIndex));
	}

	private CartBinding(final View view, final Object[] objects) {
		super(null, view, (FrameLayout) objects[0], (Button) objects[1]);
		final LinearLayout cartItemNoListArea = (LinearLayout) objects[5];
		final RecyclerView cartList = (RecyclerView) objects[3];
		final LinearLayout cartListLayout = (LinearLayout) objects[2];
		final LinearLayout purchaseBtnArea = (LinearLayout) objects[4];
		this.buttonContainer.setTag(null);
		this.actionButton.setTag(null);
		setRootTag(view);
		// Assigned before invalidateAll() marks the binding for a full rebind, since executeBindings() attaches this
		// listener.
		this.clickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	/**
	 * Does nothing until a presenter is set, and the int argument is not consulted.
	 */
	@Override
	public final void onClick(final int start) {
		SmartShoppingCartPresenter presenter = this.viewData;
		if (presenter != null) {
			presenter.confirmPurchase();
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Only bit 2, the full rebind, reattaches the listener. A new presenter (bit 1) needs no
		// rebind because onClick reads this.viewData at click time.
		if ((dirtyFlags & 2L) != 0L) {
			Button purchaseBtn = this.actionButton;
			AppUtils.setClickListener(clickListener, purchaseBtn);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		// Only local field 0, the presenter registered in setViewData(), is observed. Property id
		// 0, a whole-object change, marks bit 1; any other property returns false, so no rebind is
		// scheduled.
		boolean changed = false;
		if (n != 0) {
			return false;
		}
		SmartShoppingCartPresenter presenter = (SmartShoppingCartPresenter) o;
		if (n2 == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final void setViewData(final SmartShoppingCartPresenter starter) {
		// updateRegistration() swaps the object observed in slot 0, so notifications from a
		// previously set presenter stop arriving.
		updateRegistration(0, starter);
		this.viewData = starter;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}
