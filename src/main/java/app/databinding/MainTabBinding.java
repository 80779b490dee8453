/*
 * Drives the main screen's header texts, login lamp, title-bar buttons and menu visibility from a
 * menu handler and a header model. Setters and observed property changes OR bits into the dirty
 * flags. The data-binding framework then calls executeBindings, which takes and clears those bits,
 * computes values only for the dirty groups and writes them to views. Click listeners are created
 * once per action code and kept in fields, and only their presenter is refreshed on each pass. The
 * visibility rules also read the application's session store at bind time; it is not observed, so
 * changes there appear only after another rebind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.HomeHeaderModel;
import app.handlers.MenuClickHandler;
import androidx.core.content.ContextCompat;
import app.util.ViewBindingAdapters;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.SessionStore;
import com.prirenia.members.sharedobjects.AppStateStore;

/**
 * Binds two variables: slot 0 is the MenuClickHandler (mainModel) and slot 1 is the
 * HomeHeaderModel (headerModel). Each property change ORs one bit into mDirtyFlags (see n()). executeBindings()
 * then refreshes only the views whose mask shares a bit with the snapshot.
 */
public final class MainTabBinding extends MainScreenBinding {
	/**
	 * Extra id-to-slot entries for views that are located by id rather than by binding tag.
	 * mapBindings places them at indices 27 to 36 of the 37-slot array.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * All bits stay set until the public constructor calls invalidateAll(), which replaces them with 0x400.
	 */
	public long mDirtyFlags = -1;

	// views
	public final LinearLayout containerLayout;
	/**
	 * The three tab titles show statusLabel, pointDisplay and coinDisplay, in that order. Each one
	 * is refreshed by its own dirty bit.
	 */
	public final TextView tabTitleOne;
	public final TextView tabTitleTwo;
	public final TextView tabTitleThree;
	/**
	 * All four button areas share areaClickListener, and all four labels show the same
	 * mainModel.lastUrl.
	 */
	public final FrameLayout backButtonArea;
	public final TextView backButtonLabel;
	public final FrameLayout crossButtonArea;
	public final TextView crossButtonLabel;
	public final FrameLayout webViewButtonArea;
	public final TextView webViewButtonLabel;
	public final FrameLayout historyButtonArea;
	public final TextView historyButtonLabel;
	public final RelativeLayout titleBackLayout;
	public final LinearLayout mypageTabLayout;
	public final ImageView loginLampIcon;
	public final LinearLayout loginLayout;
	public final ImageView loginLampImage;

	// listeners
	public MainMenuClickListener mFooterClickListener;
	/**
	 * One cached instance per action code (footer 13, status 4, progress 5, mypage 6, container 7,
	 * cart 8, title 9, title back 10, area 11, content 12). executeBindings creates each one on
	 * first need and afterwards only replaces its presenter, so views keep the same listener
	 * object across passes.
	 */
	public MainMenuClickListener mStatusClickListener;
	public MainMenuClickListener mProgressClickListener;
	public MainMenuClickListener mMypageClickListener;
	public MainMenuClickListener mContainerClickListener;
	public MainMenuClickListener mCartClickListener;
	public MainMenuClickListener mTitleClickListener;
	public MainMenuClickListener mTitleBackClickListener;
	public MainMenuClickListener mAreaClickListener;
	public MainMenuClickListener mContentClickListener;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tab_top_layout, 27);
		sViewsWithIds.put(R.id.tab_mypege_layout, 28);
		sViewsWithIds.put(R.id.title_back_button_layout, 29);
		sViewsWithIds.put(R.id.title_cross_button_layout, 30);
		sViewsWithIds.put(R.id.title_webview_button_layout, 31);
		sViewsWithIds.put(R.id.web_view_forward_area, 32);
		sViewsWithIds.put(R.id.web_view_forward, 33);
		sViewsWithIds.put(R.id.title_history_button_layout, 34);
		sViewsWithIds.put(R.id.history_delete_all_area, 35);
		sViewsWithIds.put(R.id.visible_mark_layout, 36);
	}

	public MainTabBinding(View _root) {
		// mapBindings fills 37 slots: tagged views by their tag index, id-only views through
		// sViewsWithIds. invalidateAll then replaces the initial all-ones flags with 0x400 and
		// schedules the first pass.
		this(_root, ViewDataBinding.mapBindings(null, _root, 37, null, sViewsWithIds));
		
		invalidateAll();
	}
	private MainTabBinding(View _root, Object[] bindings) {
		super(null, _root, (LinearLayout) bindings[13], (TextView) bindings[26], (LinearLayout) bindings[6], (View) bindings[2],
				(LinearLayout) bindings[15], (TextView) bindings[4], (LinearLayout) bindings[11], (LinearLayout) bindings[16],
				(LinearLayout) bindings[28], (LinearLayout) bindings[27], (RelativeLayout) bindings[29], (RelativeLayout) bindings[30],
				(RelativeLayout) bindings[34], (RelativeLayout) bindings[31], (Toolbar) bindings[0], (LinearLayout) bindings[36],
				(FrameLayout) bindings[18], (ImageView) bindings[33], (FrameLayout) bindings[32]);
		FrameLayout historyDeleteAllArea = (FrameLayout) bindings[35];
		
		// setTag(null) clears the binding tags that mapBindings used to find each view, for
		// inherited and local views alike. setRootTag then stores this binding on the root view.
		this.bannerLayout.setTag(null);
		this.copyrightText.setTag(null);
		this.footerLayout.setTag(null);
		this.horizontalDivider.setTag(null);
		this.containerLayout = (LinearLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.tabTitleOne = (TextView) bindings[10];
		this.tabTitleOne.setTag(null);
		this.tabTitleTwo = (TextView) bindings[12];
		this.tabTitleTwo.setTag(null);
		this.tabTitleThree = (TextView) bindings[14];
		this.tabTitleThree.setTag(null);
		this.backButtonArea = (FrameLayout) bindings[17];
		this.backButtonArea.setTag(null);
		this.backButtonLabel = (TextView) bindings[19];
		this.backButtonLabel.setTag(null);
		this.crossButtonArea = (FrameLayout) bindings[20];
		this.crossButtonArea.setTag(null);
		this.crossButtonLabel = (TextView) bindings[21];
		this.crossButtonLabel.setTag(null);
		this.webViewButtonArea = (FrameLayout) bindings[22];
		this.webViewButtonArea.setTag(null);
		this.webViewButtonLabel = (TextView) bindings[23];
		this.webViewButtonLabel.setTag(null);
		this.historyButtonArea = (FrameLayout) bindings[24];
		this.historyButtonArea.setTag(null);
		this.historyButtonLabel = (TextView) bindings[25];
		this.historyButtonLabel.setTag(null);
		this.titleBackLayout = (RelativeLayout) bindings[3];
		this.titleBackLayout.setTag(null);
		this.mypageTabLayout = (LinearLayout) bindings[5];
		this.mypageTabLayout.setTag(null);
		this.loginLampIcon = (ImageView) bindings[7];
		this.loginLampIcon.setTag(null);
		this.loginLayout = (LinearLayout) bindings[8];
		this.loginLayout.setTag(null);
		this.loginLampImage = (ImageView) bindings[9];
		this.loginLampImage.setTag(null);
		this.horizontalMenus.setTag(null);
		this.infoText.setTag(null);
		this.logoLayout.setTag(null);
		this.menuLayout.setTag(null);
		this.toolbar.setTag(null);
		this.contentFrame.setTag(null);
		setRootTag(_root);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Plain assignment drops any pending bits, which is harmless because 0x400 is part
				// of every mask executeBindings tests. The next pass therefore recomputes and
				// writes every view.
				mDirtyFlags = 0x400L;
		}
		
		requestRebind();
	}


	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// This is also true for the initial -1 state, before invalidateAll has run.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// The flags are copied and cleared in one locked step. A change reported while this
			// method runs ORs into the cleared field and leads to another pass instead of being
			// lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Both models are read once into locals, so a setter called during the pass cannot mix two
		// models in one pass.
		MenuClickHandler mainModel = this.mainModel;
		HomeHeaderModel headerModel = this.headerModel;
		MainMenuClickListener footerClickListener;
		MainMenuClickListener statusClickListener;
		MainMenuClickListener progressClickListener;
		MainMenuClickListener mypageClickListener;
		MainMenuClickListener containerClickListener;
		MainMenuClickListener cartClickListener;
		MainMenuClickListener titleClickListener;
		MainMenuClickListener titleBackClickListener;
		MainMenuClickListener areaClickListener;
		MainMenuClickListener contentClickListener;
		String mainModelLastUrl;

		// 0x405 groups the full rebind (0x400), mainModel being replaced (0x1) and its property id
		// 75 (0x4). Listeners are rewired only under 0x401; a change that sets only 0x4 just
		// rereads lastUrl.
		if ((dirtyFlags & 0x405L) != 0) {
			// When mainModel is null, the else branch nulls every listener, and the 0x401 block
			// below passes null to each view, which removes its click handling.
			if ((dirtyFlags & 0x401L) != 0 && mainModel != null) {
				footerClickListener = mFooterClickListener;
				if (footerClickListener == null) {
					// Created on first use and stored. Later passes reuse the same object and only
					// reassign its presenter.
					footerClickListener = new MainMenuClickListener(13);
					mFooterClickListener = footerClickListener;
				}
				footerClickListener.presenter = mainModel;
				statusClickListener = mStatusClickListener;
				if (statusClickListener == null) {
					statusClickListener = new MainMenuClickListener(4);
					mStatusClickListener = statusClickListener;
				}
				statusClickListener.presenter = mainModel;
				progressClickListener = mProgressClickListener;
				if (progressClickListener == null) {
					progressClickListener = new MainMenuClickListener(5);
					mProgressClickListener = progressClickListener;
				}
				progressClickListener.presenter = mainModel;
				mypageClickListener = mMypageClickListener;
				if (mypageClickListener == null) {
					mypageClickListener = new MainMenuClickListener(6);
					mMypageClickListener = mypageClickListener;
				}
				mypageClickListener.presenter = mainModel;
				containerClickListener = mContainerClickListener;
				if (containerClickListener == null) {
					containerClickListener = new MainMenuClickListener(7);
					mContainerClickListener = containerClickListener;
				}
				containerClickListener.presenter = mainModel;
				cartClickListener = mCartClickListener;
				if (cartClickListener == null) {
					cartClickListener = new MainMenuClickListener(8);
					mCartClickListener = cartClickListener;
				}
				cartClickListener.presenter = mainModel;
				titleClickListener = mTitleClickListener;
				if (titleClickListener == null) {
					titleClickListener = new MainMenuClickListener(9);
					mTitleClickListener = titleClickListener;
				}
				titleClickListener.presenter = mainModel;
				titleBackClickListener = mTitleBackClickListener;
				if (titleBackClickListener == null) {
					titleBackClickListener = new MainMenuClickListener(10);
					mTitleBackClickListener = titleBackClickListener;
				}
				titleBackClickListener.presenter = mainModel;
				areaClickListener = mAreaClickListener;
				if (areaClickListener == null) {
					areaClickListener = new MainMenuClickListener(11);
					mAreaClickListener = areaClickListener;
				}
				areaClickListener.presenter = mainModel;
				contentClickListener = mContentClickListener;
				if (contentClickListener == null) {
					contentClickListener = new MainMenuClickListener(12);
					mContentClickListener = contentClickListener;
				}
				contentClickListener.presenter = mainModel;
			} else {
				contentClickListener = null;
				cartClickListener = null;
				titleClickListener = null;
				footerClickListener = null;
				titleBackClickListener = null;
				areaClickListener = null;
				containerClickListener = null;
				statusClickListener = null;
				progressClickListener = null;
				mypageClickListener = null;
			}
				// read mainModel.lastUrl
			mainModelLastUrl = (mainModel != null) ? mainModel.lastUrl : null;
		} else {
			mainModelLastUrl = null;
			contentClickListener = null;
			cartClickListener = null;
			titleClickListener = null;
			footerClickListener = null;
			titleBackClickListener = null;
			areaClickListener = null;
			containerClickListener = null;
			statusClickListener = null;
			progressClickListener = null;
			mypageClickListener = null;
		}

		// 0 is View.VISIBLE, the value loginLampIcon gets when not logged in.
		int visible = 0;
		boolean contentLayoutVisible;
		boolean headerModelLoggedIn;
		String headerModelCoinDisplay;
		int headerModelStatusIconRes;
		String headerModelPointDisplay;
		String headerModelStatusLabel;
		String headerModelUnreadNewsCount;
		boolean headerModelHasUnreadNews;
		Drawable loginLampDrawable;
		boolean headerModelMenuEnabled;
		boolean statusIconVisible;
		boolean rankMenuVisible;

		// 0x7fa is 0x400 plus every header bit (0x2 and 0x8 through 0x200). Each value below is
		// read only when its own bit, 0x2 or 0x400 is set. Otherwise it stays null, false or 0,
		// and its view is not written, because the later masks test the same bits.
		if ((dirtyFlags & 0x7faL) != 0) {
				// read headerModel.pointDisplay
			headerModelPointDisplay = ((dirtyFlags & 0x502L) != 0 && headerModel != null) ? headerModel.pointDisplay : null;
				// read headerModel.statusLabel
			headerModelStatusLabel = ((dirtyFlags & 0x482L) != 0 && headerModel != null) ? headerModel.statusLabel : null;
			// These visibility values depend only on 0x402. They are recomputed when the header
			// model is replaced or on a full rebind, but not when a single header property
			// changes.
			if ((dirtyFlags & 0x402L) != 0 && headerModel != null) {
				headerModelMenuEnabled = headerModel.appStatusOk;
				boolean headerModelRankMenuEnabled = headerModel.pointsEnabled;
				statusIconVisible = true;
				if (headerModelRankMenuEnabled) {
					// The member type and card rank come from the session store, which this
					// binding does not observe.
					AppStateStore session = MembersApplication.instance.userSession;
					SessionStore memberState = (SessionStore) session.store;
					String memberType = memberState.memberType;
					String rankCode = memberState.cardType;
					// hidden for logged-in members unless the type is "01" and the rank is neither F0 nor F1
					if (!session.isSessionReady() || memberType == null
							|| !TextUtils.equals(rankCode, "F0") && !TextUtils.equals(rankCode, "F1") && TextUtils.equals(memberType, "01")) {
						// Example: with a ready session, memberType "01" and cardType "F2", this
						// is true. With cardType "F0" it is false. When the session is not ready
						// it is true regardless of type and rank.
						rankMenuVisible = true;
					} else {
						rankMenuVisible = false;
					}
				} else {
					rankMenuVisible = false;
				}
				// Example: coinsEnabled true with a ready session gives false, so bannerLayout is
				// hidden.
				contentLayoutVisible = headerModel.coinsEnabled && !MembersApplication.instance.userSession.isSessionReady();
				// A status icon resource of 0 hides loginLayout. This check reads the model field
				// directly, not the value gated by 0x442 below.
				if (headerModel.statusIconRes == 0) {
					statusIconVisible = false;
				}
			} else {
				rankMenuVisible = false;
				headerModelMenuEnabled = false;
				contentLayoutVisible = false;
				statusIconVisible = false;
			}
				// read headerModel.unreadNewsCount
			headerModelUnreadNewsCount = ((dirtyFlags & 0x412L) != 0 && headerModel != null) ? headerModel.unreadNewsCount : null;
				// read headerModel.hasUnreadNews
			headerModelHasUnreadNews = ((dirtyFlags & 0x422L) != 0 && headerModel != null) ? headerModel.hasUnreadNews : false;
			// 0x40a groups the full rebind, header replacement (0x2) and property id 41 (0x8).
			long loginFlags = dirtyFlags & 0x40aL;
			if (loginFlags != 0) {
					// read headerModel.loggedIn
				headerModelLoggedIn = (headerModel != null) ? headerModel.loggedIn : false;
				if (loginFlags != 0) {
					// This marks the branch taken in the local copy only (0x1000 when logged in,
					// 0x800 otherwise); mDirtyFlags is unaffected.
					dirtyFlags |= headerModelLoggedIn ? 4096L : 2048L;
				}
				Context context;
				int lampResId;
				if (headerModelLoggedIn) {
					// Both branches take the context from horizontalDivider, the view that
					// receives the drawable. Only the resource differs: the green lamp when logged
					// in, the red lamp otherwise.
					context = horizontalDivider.getContext();
					lampResId = R.drawable.login_green_lamp;
				} else {
					context = horizontalDivider.getContext();
					lampResId = R.drawable.login_red_lamp;
				}
				loginLampDrawable = ContextCompat.getDrawable(context, lampResId);
			} else {
				headerModelLoggedIn = false;
				loginLampDrawable = null;
			}
				// read headerModel.coinDisplay
			headerModelCoinDisplay = ((dirtyFlags & 0x602L) != 0 && headerModel != null) ? headerModel.coinDisplay : null;
				// read headerModel.statusIconRes
			headerModelStatusIconRes = ((dirtyFlags & 0x442L) != 0 && headerModel != null) ? headerModel.statusIconRes : 0;
		} else {
			rankMenuVisible = false;
			statusIconVisible = false;
			headerModelMenuEnabled = false;
			contentLayoutVisible = false;
			headerModelHasUnreadNews = false;
			headerModelStatusIconRes = 0;
			headerModelLoggedIn = false;
			headerModelStatusLabel = null;
			loginLampDrawable = null;
			headerModelPointDisplay = null;
			headerModelCoinDisplay = null;
			headerModelUnreadNewsCount = null;
		}

		// Several views share one listener. For example, mypageTabLayout and menuLayout both use
		// mypageClickListener, and the four button areas all use areaClickListener.
		if ((dirtyFlags & 0x401L) != 0) {
			ViewBindingAdapters.setClickListener(contentClickListener, this.bannerLayout);
			ViewBindingAdapters.setClickListener(titleClickListener, this.copyrightText);
			ViewBindingAdapters.setClickListener(statusClickListener, this.footerLayout);
			ViewBindingAdapters.setClickListener(containerClickListener, this.containerLayout);
			ViewBindingAdapters.setClickListener(areaClickListener, this.backButtonArea);
			ViewBindingAdapters.setClickListener(areaClickListener, this.crossButtonArea);
			ViewBindingAdapters.setClickListener(areaClickListener, this.webViewButtonArea);
			ViewBindingAdapters.setClickListener(areaClickListener, this.historyButtonArea);
			ViewBindingAdapters.setClickListener(titleBackClickListener, this.titleBackLayout);
			ViewBindingAdapters.setClickListener(mypageClickListener, this.mypageTabLayout);
			ViewBindingAdapters.setClickListener(footerClickListener, this.horizontalMenus);
			ViewBindingAdapters.setClickListener(cartClickListener, this.logoLayout);
			ViewBindingAdapters.setClickListener(mypageClickListener, this.menuLayout);
			ViewBindingAdapters.setClickListener(progressClickListener, this.contentFrame);
		}
		// horizontalMenus and menuLayout both follow appStatusOk, so they are always shown or
		// hidden together.
		if ((dirtyFlags & 0x402L) != 0) {
			ViewBindingAdapters.setVisibleOrGone(this.bannerLayout, contentLayoutVisible);
			ViewBindingAdapters.setVisibleOrGone(this.loginLayout, statusIconVisible);
			ViewBindingAdapters.setVisibleOrGone(this.horizontalMenus, headerModelMenuEnabled);
			ViewBindingAdapters.setVisibleOrGone(this.logoLayout, rankMenuVisible);
			ViewBindingAdapters.setVisibleOrGone(this.menuLayout, headerModelMenuEnabled);
		}
		if ((dirtyFlags & 0x40aL) != 0) {
			this.horizontalDivider.setBackground(loginLampDrawable);
			// 8 is View.GONE, so the icon is hidden when logged in and visible otherwise. The
			// divider shows a lamp drawable in both cases.
			this.loginLampIcon.setVisibility(headerModelLoggedIn ? 8 : visible);
		}
		// Each tab title has its own mask that pairs 0x402 with one property bit. For example, a
		// statusLabel change (0x80) rewrites only tabTitleOne.
		if ((dirtyFlags & 0x482L) != 0) {
			TextViewBindingAdapter.setText(this.tabTitleOne, headerModelStatusLabel);
		}
		if ((dirtyFlags & 0x502L) != 0) {
			TextViewBindingAdapter.setText(this.tabTitleTwo, headerModelPointDisplay);
		}
		if ((dirtyFlags & 0x602L) != 0) {
			TextViewBindingAdapter.setText(this.tabTitleThree, headerModelCoinDisplay);
		}
		if ((dirtyFlags & 0x405L) != 0) {
			// When mainModel is null, all four labels receive null.
			TextViewBindingAdapter.setText(this.backButtonLabel, mainModelLastUrl);
			TextViewBindingAdapter.setText(this.crossButtonLabel, mainModelLastUrl);
			TextViewBindingAdapter.setText(this.webViewButtonLabel, mainModelLastUrl);
			TextViewBindingAdapter.setText(this.historyButtonLabel, mainModelLastUrl);
		}
		if ((dirtyFlags & 0x442L) != 0) {
			this.loginLampImage.setImageResource(headerModelStatusIconRes);
		}
		if ((dirtyFlags & 0x412L) != 0) {
			TextViewBindingAdapter.setText(this.infoText, headerModelUnreadNewsCount);
		}
		if ((dirtyFlags & 0x422L) != 0) {
			// infoText takes its text and its visibility from separate bits (0x10 and 0x20), so
			// either one can update without the other.
			ViewBindingAdapters.setVisibleOrGone(this.infoText, headerModelHasUnreadNews);
		}
	}


	@Override
	public final boolean onFieldChange(int viewId, Object data, int id) {
		// viewId is the registration slot: 0 is mainModel and 1 is headerModel. Any other slot
		// returns false.
		if (viewId != 0) {
			if (viewId != 1) {
				return false;
			}
			final HomeHeaderModel headerModel = (HomeHeaderModel) data;
			// id 0 reports that the whole object changed, and it sets the same bit as replacing
			// the model. Every other listed id sets a single bit; for example, id 57 sets 0x100,
			// which only the tabTitleTwo mask tests.
			if (id == 0) {
				synchronized(this) {
					mDirtyFlags |= 2L;
				}
			} else if (id == 41) {
				synchronized(this) {
					mDirtyFlags |= 0x8L;
				}
			} else if (id == 78) {
				synchronized(this) {
					mDirtyFlags |= 0x10L;
				}
			} else if (id == 54) {
				synchronized(this) {
					mDirtyFlags |= 0x20L;
				}
			} else if (id == 43) {
				synchronized(this) {
					mDirtyFlags |= 0x40L;
				}
			} else if (id == 44) {
				synchronized(this) {
					mDirtyFlags |= 0x80L;
				}
			} else if (id == 57) {
				synchronized(this) {
					mDirtyFlags |= 0x100L;
				}
			} else {
				// Property ids not listed here return false, so no rebind is scheduled for them.
				if (id != 11) {
					return false;
				}
				synchronized(this) {
					mDirtyFlags |= 0x200L;
				}
			}
			// Returning true tells the framework that a rebind is needed.
			return true;
		}
		final MenuClickHandler mainModel = (MenuClickHandler) data;
		if (id == 0) {
			synchronized(this) {
				mDirtyFlags |= 1L;
			}
		} else {
			// Only property id 75 is handled for mainModel. It sets 0x4, which refreshes the four
			// button labels but leaves the listeners untouched.
			if (id != 75) {
				return false;
			}
			synchronized(this) {
				mDirtyFlags |= 4L;
			}
		}
		return true;
	}

	public final void setHeaderModel(HomeHeaderModel headerModel) {
		// Observation in slot 1 moves to the new model, so its property callbacks reach
		// onFieldChange with viewId 1.
		updateRegistration(1, headerModel);
		this.headerModel = headerModel;
		synchronized (this) {
			// 0x2 is part of every header mask, so the next pass rewrites every header-driven view
			// for the new model.
			this.mDirtyFlags |= 2L;
		}
		// This reports property id 1 to observers of this binding, and requestRebind then
		// schedules executeBindings.
		notifyPropertyChanged(1);
		requestRebind();
	}
}
