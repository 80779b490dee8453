/*
 * Binds the settings and login screen to a MenuItemsBinder, plus app-wide state read during the
 * bind. setMenuBinder() observes and stores the model, and onFieldChange() turns its notifications
 * into flag bits. executeBindings() snapshots and clears the flags, then recomputes and writes
 * only the view groups whose masks intersect them. Listener objects are created once and
 * retargeted at each new model. The switch state, session status, card type and point login come
 * from the preferences store, the user session and RPCManager rather than from the model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.SessionStore;

import jp.co.valvilio.pointpartner.partnersdk.RPCManager;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import app.handlers.MenuItemsBinder;
import app.util.AppUtils;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Binds the settings and login screen to a MenuItemsBinder. Flag bits: 0x1 means the model was
 * replaced; 0x2, 0x4, 0x8 and 0x10 stand for property ids 83, 85, 18 and 19; 0x20 is the full
 * rebind set by invalidateAll().
 */
public final class SettingsLoginBinding extends SwitchBinding {

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	/**
	 * Each ActionListener is built with a fixed id (card 0, mail 1, password 2, profile 3, point
	 * 4). On every model rebind, its model field is pointed at the current MenuItemsBinder.
	 */
	public ActionListener pointListener;
	public ActionListener cardListener;
	public ActionListener mailListener;
	public ActionListener passwordListener;
	public ActionListener profileListener;
	public CheckedChangeListener checkedListener;
	public long dirtyFlags = -1L;
	public final FrameLayout keepLoginArea;
	public final FrameLayout loginStateArea;
	public final TextView versionText;
	public final TextView subText;
	public final FrameLayout memberArea;
	public final LinearLayout pointArea;
	public final LinearLayout logoutArea;

	static {
		viewIdIndex.put(R.id.tv_r_point_logout, 11);
	}

	public SettingsLoginBinding(final View view) {
		// 12 slots: tagged views at 0 to 10, and the logout text by id at index 11.
		this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdIndex));
	}

	private SettingsLoginBinding(final View view, final Object[] objects) {
		// Slot 4 becomes switchView and slot 10 becomes statusText in the superclass.
		super(null, view, (SwitchCompat) objects[4], (TextView) objects[10]);
		final TextView logoutText = (TextView) objects[11];
		this.switchView.setTag(null);
		((NestedScrollView) objects[0]).setTag(null);
		((LinearLayout) objects[1]).setTag(null);
		this.keepLoginArea = ((FrameLayout) objects[2]);
		this.keepLoginArea.setTag(null);
		this.loginStateArea = ((FrameLayout) objects[3]);
		this.loginStateArea.setTag(null);
		this.versionText = ((TextView) objects[5]);
		this.versionText.setTag(null);
		this.subText = ((TextView) objects[6]);
		this.subText.setTag(null);
		this.memberArea = ((FrameLayout) objects[7]);
		this.memberArea.setTag(null);
		this.pointArea = ((LinearLayout) objects[8]);
		this.pointArea.setTag(null);
		this.logoutArea = ((LinearLayout) objects[9]);
		this.logoutArea.setTag(null);
		this.statusText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		MenuItemsBinder viewModel = this.viewModel;
		int statusColor = 0;
		Integer statusColorRes = null;
		String versionName;
		boolean keepLoginState;
		ActionListener profileAction;
		int subTextVisibility;
		ActionListener cardAction;
		boolean showLoginState;
		ActionListener pointAction;
		CheckedChangeListener keepLoginAction;
		ActionListener passwordAction;
		ActionListener mailAction;
		String subTextValue;
		boolean isPointLoggedIn;
		String statusLabel;
		if ((dirtyFlags & 0x3fL) != 0L) {
			long modelFlags = dirtyFlags & 0x21L;
			// Listeners, the version text, the keep-login switch state and the sub text are tied
			// to mask 0x21. They change only when the model is replaced or on a full rebind, never
			// on a property notification.
			if (modelFlags != 0L) {
				if (viewModel != null) {
					keepLoginAction = this.checkedListener;
					if (keepLoginAction == null) {
						keepLoginAction = new CheckedChangeListener(0);
						this.checkedListener = keepLoginAction;
					}
					keepLoginAction.target = viewModel;
					pointAction = this.pointListener;
					if (pointAction == null) {
						pointAction = new ActionListener(4);
						this.pointListener = pointAction;
					}
					pointAction.model = viewModel;
					cardAction = this.cardListener;
					if (cardAction == null) {
						cardAction = new ActionListener(0);
						this.cardListener = cardAction;
					}
					cardAction.model = viewModel;
					mailAction = this.mailListener;
					if (mailAction == null) {
						mailAction = new ActionListener(1);
						this.mailListener = mailAction;
					}
					mailAction.model = viewModel;
					versionName = "5.14.6";
					// The stored keep-login flag defaults to true when it has never been written.
					keepLoginState = ((AppStatusStore) MembersApplication.instance.preferences.store).prefs
							.getBoolean("KeepLoginIdState", true);
					TextUtils.isEmpty("");
					subTextValue = "";
					passwordAction = this.passwordListener;
					if (passwordAction == null) {
						passwordAction = new ActionListener(2);
						this.passwordListener = passwordAction;
					}
					passwordAction.model = viewModel;
					profileAction = this.profileListener;
					if (profileAction == null) {
						profileAction = new ActionListener(3);
						this.profileListener = profileAction;
					}
					profileAction.model = viewModel;
				} else {
					keepLoginState = false;
					subTextValue = null;
					keepLoginAction = null;
					pointAction = null;
					cardAction = null;
					mailAction = null;
					versionName = null;
					passwordAction = null;
					profileAction = null;
				}
				// TextUtils.isEmpty() treats null and an empty string alike, so subText gets 8
				// (View.GONE) when empty and 0 (View.VISIBLE) otherwise.
				boolean empty = TextUtils.isEmpty(subTextValue);
				if (modelFlags != 0L) {
					dirtyFlags |= empty ? 128L : 64L;
				}
				subTextVisibility = empty ? 8 : 0;
			} else {
				keepLoginState = false;
				subTextVisibility = 0;
				subTextValue = null;
				keepLoginAction = null;
				pointAction = null;
				cardAction = null;
				mailAction = null;
				versionName = null;
				passwordAction = null;
				profileAction = null;
			}
			// Point login is read from RPCManager only when bit 0x1, 0x4 or 0x20 is pending and a
			// model is set; otherwise it is false.
			isPointLoggedIn = (dirtyFlags & 0x25L) != 0L && viewModel != null ? RPCManager.INSTANCE.isLoggedIn() : false;
			String status;
			// TextUtils.equals() accepts null, so a null card type differs from both codes and
			// shows the login state area. Only the codes F0 and F1 hide it.
			if ((dirtyFlags & 0x23L) != 0L && viewModel != null
					&& !TextUtils.equals(status = ((SessionStore) MembersApplication.instance.userSession.store).cardType, "F0")
					&& !TextUtils.equals(status, "F1")) {
				showLoginState = true;
			} else {
				showLoginState = false;
			}
			// Label choice: a ready session gives the logout string. Otherwise, a temporary
			// current user gives the temporary string, and anyone else gets the login string.
			if ((dirtyFlags & 0x29L) != 0L && viewModel != null) {
				boolean isLoggedIn = MembersApplication.instance.userSession.isSessionReady();
				statusLabel = viewModel.context.getString(isLoggedIn ? R.string.mypage_setting_prirenia_logout
						: MembersApplication.instance.preferences.isCurrentUserTemporary() ? R.string.mypage_setting_prirenia_temporary
						: R.string.mypage_setting_prirenia_login);
			} else {
				statusLabel = null;
			}
			// The color resource is red_1 for a ready session and blue_1 otherwise, resolved
			// against the root view's context.
			if ((dirtyFlags & 0x31L) != 0L) {
				if (viewModel != null) {
					statusColorRes = MembersApplication.instance.userSession.isSessionReady() ? R.color.red_1 : R.color.blue_1;
				}
				// With no model there is no color resource, and the color stays 0.
				if (statusColorRes != null) {
					statusColor = ContextCompat.getColor(getRoot().getContext(), statusColorRes);
				}
			}
		} else {
			// Reached only when no bit of 0x3f is pending, and then every later write block is
			// skipped too.
			showLoginState = false;
			keepLoginState = false;
			isPointLoggedIn = false;
			subTextVisibility = 0;
			statusLabel = null;
			keepLoginAction = null;
			pointAction = null;
			subTextValue = null;
			versionName = null;
			mailAction = null;
			passwordAction = null;
			cardAction = null;
			statusColor = 0;
			profileAction = null;
		}
		// CompoundButtonBindingAdapter.setChecked() writes only when the state differs. It runs
		// before setOnCheckedChangeListener(), so a listener attached by an earlier bind receives
		// any change it makes.
		if ((dirtyFlags & 0x21L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(this.switchView, keepLoginState);
			this.switchView.setOnCheckedChangeListener(keepLoginAction);
			AppUtils.setClickListener(profileAction, this.keepLoginArea);
			AppUtils.setClickListener(pointAction, this.loginStateArea);
			TextViewBindingAdapter.setText(this.versionText, versionName);
			TextViewBindingAdapter.setText(this.subText, subTextValue);
			this.subText.setVisibility(subTextVisibility);
			AppUtils.setClickListener(mailAction, this.memberArea);
			AppUtils.setClickListener(passwordAction, this.pointArea);
			AppUtils.setClickListener(cardAction, this.logoutArea);
		}
		if ((dirtyFlags & 0x23L) != 0L) {
			AppUtils.setVisibleOrGone(this.loginStateArea, showLoginState);
		}
		// Worked case: property 85 sets 0x4, and 0x4 & 0x25 is nonzero. So only isPointLoggedIn is
		// recomputed and pointArea's visibility rewritten, while the 0x21, 0x23, 0x29 and 0x31
		// blocks are skipped.
		if ((dirtyFlags & 0x25L) != 0L) {
			AppUtils.setVisibleOrGone(this.pointArea, isPointLoggedIn);
		}
		if ((dirtyFlags & 0x29L) != 0L) {
			TextViewBindingAdapter.setText(this.statusText, statusLabel);
		}
		if ((dirtyFlags & 0x31L) != 0L) {
			this.statusText.setTextColor(statusColor);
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
			// 0x20 is part of every mask in executeBindings(), so a full rebind recomputes and writes every
			// view.
			this.dirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		// Only local field 0 is observed. Any id outside 0, 83, 85, 18 and 19 returns false and
		// requests no rebind.
		boolean changed = false;
		if (n != 0) {
			return false;
		}
		MenuItemsBinder menuItemsBinder = (MenuItemsBinder) o;
		if (n2 == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
		} else if (n2 == 83) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
		} else if (n2 == 85) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
			}
		} else if (n2 == 18) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
			}
		} else {
			if (n2 != 19) {
				return changed;
			}
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
			}
		}
		return true;
	}

	public final void setMenuBinder(MenuItemsBinder viewModel) {
		// Re-registering field 0 stops notifications from a previous model. Bit 0x1 is part of
		// every mask in executeBindings(), so all views are rewritten for the new model.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}
}
