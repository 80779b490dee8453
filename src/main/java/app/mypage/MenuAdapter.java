package app.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.handlers.UcsCredential;
import app.drawer.MenuItem;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.common.UnreadCount;
import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.sharedobjects.AppStatusStore;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Drawer menu adapter. groups holds MenuItem values; children holds one List of MenuItem per
 * group, at the same index as its group.
 */
public final class MenuAdapter extends BaseExpandableListAdapter {

	/**
	 * Set groups and children before the list first calls the adapter. getGroupView reads
	 * children.get(groupPosition) without the size check that getChildrenCount makes, so children
	 * needs one list for every group.
	 */
	public List groups;
	public List children;
	public Context context;

	// ログインモデル.
	public EcaLoginModel loginModel;

	// 店舗モデル.
	public ShopModel shopModel;

	public UnreadModel unreadModel;

	/**
	 * Every group and child reports id 0, so ids cannot identify rows across data changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return ((List) children.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with no entry in children counts as having zero children instead of throwing.
		if (children.size() > groupPosition) {
			return ((List) children.get(groupPosition)).size();
		}
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {

		// A recycled row keeps whatever an earlier item set, so every view below is set or reset
		// on each call.
		View gView = convertView;
		final Context context_ref = context;

		if (gView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			gView = inflater.inflate(R.layout.item_menu_content, parent, false);
		}

		final MenuItem item = (MenuItem) groups.get(groupPosition);

		ImageView iconView = (ImageView) gView.findViewById(R.id.item_menu_icon);
		TextView txtName = (TextView) gView.findViewById(R.id.item_menu_content_text);
		TextView txtShop = (TextView) gView.findViewById(R.id.item_menu_my_shop_text);
		TextView viewBadge = (TextView) gView.findViewById(R.id.badge_view);

		SwitchCompat switchButton = (SwitchCompat) gView.findViewById(R.id.item_menu_switch);
		ImageView targetBlank = (ImageView) gView.findViewById(R.id.item_menu_target_blank);

		ImageView openArrowUp = (ImageView) gView.findViewById(R.id.item_menu_open_arrow_up);
		ImageView openArrowDown = (ImageView) gView.findViewById(R.id.item_menu_open_arrow_down);

		// 初期化
		txtShop.setText("");
		// Reset the name's layout and colour each time, because LOGIN_DATE switches them to
		// match-parent and the item colour, and a recycled row would keep that.
		RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		wrapParams.addRule(RelativeLayout.RIGHT_OF, R.id.item_menu_icon);
		txtName.setLayoutParams(wrapParams);
		txtName.setTextColor(context.getResources().getColor(R.color.black));

		// SETTING and ABOUT take their expanded state from MainActivity.groupExpandedStates on
		// every bind. The value is cast to Boolean and unboxed, so a missing key throws; parent
		// must be an ExpandableListView.
		if (item == MenuItem.SETTING) {
			ExpandableListView exp = (ExpandableListView) parent;
			if ((Boolean) MainActivity.groupExpandedStates.get("SETTING")) {
				exp.expandGroup(groupPosition);
			} else {
				exp.collapseGroup(groupPosition);
			}
		} else if (item == MenuItem.ABOUT) {
			ExpandableListView exp = (ExpandableListView) parent;
			if ((Boolean) MainActivity.groupExpandedStates.get("ABOUT")) {
				exp.expandGroup(groupPosition);
			} else {
				exp.collapseGroup(groupPosition);
			}
		}
		// The arrow is read after the expand or collapse above, so it shows the state just
		// applied. Groups without children show no arrow.
		if (((List) children.get(groupPosition)).size() != 0) {
			ExpandableListView exp = (ExpandableListView) parent;
			if (!exp.isGroupExpanded(groupPosition)) {
				openArrowUp.setVisibility(View.GONE);
				openArrowDown.setVisibility(View.VISIBLE);
			} else {
				openArrowUp.setVisibility(View.VISIBLE);
				openArrowDown.setVisibility(View.GONE);
			}
		} else {
			openArrowUp.setVisibility(View.GONE);
			openArrowDown.setVisibility(View.GONE);
		}

		// Set Badge(未読件数).
		if (item == MenuItem.INFORMATION_INFO) {
			// unreadModel must be non-null whenever an INFORMATION_INFO or INFORMATION_NEW row is
			// bound.
			UnreadCount unreadCount = unreadModel.getUnreadInfoCount();
			showUnreadBadge(viewBadge, unreadCount);
		} else if (item == MenuItem.INFORMATION_NEW) {
			UnreadCount unreadCount = unreadModel.getUnreadNewsCount();
			showUnreadBadge(viewBadge, unreadCount);
		} else {
			viewBadge.setText("");
			viewBadge.setVisibility(View.GONE);
		}

		// The login date row replaces its label with the formatted last-login date, stretched to
		// full size and centred.
		if (item == MenuItem.LOGIN_DATE) {
			if (item.getIconRes() != -1) {
				iconView.setImageResource(item.getIconRes());
				iconView.setVisibility(View.VISIBLE);
			} else {
				iconView.setVisibility(View.GONE);
			}
			// TargetBlankアイコン.
			targetBlank.setVisibility(item.isTargetBlank() ? View.VISIBLE : View.INVISIBLE);
			switchButton.setVisibility(View.INVISIBLE);

			// Without a login model, return before the date text, full-size layout and item colour
			// are applied.
			if (loginModel == null) {
				return gView;
			}

			// セッション情報設定
			txtName.setText(formatLastLoginDate(loginModel.getLastLoginDate()));

			// ログイン日付表示項目を親サイズに合わせる.
			RelativeLayout.LayoutParams matchParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			txtName.setLayoutParams(matchParams);

			// 中央寄せにする.
			txtName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

			// 色
			txtName.setTextColor(item.getTextColor(context_ref));
		} else if (item == MenuItem.MY_SHOP) {
			if (item.getIconRes() != -1) {
				iconView.setImageResource(item.getIconRes());
				iconView.setVisibility(View.VISIBLE);
			} else {
				iconView.setVisibility(View.GONE);
			}

			// The shop name goes into its own view. It was cleared above, so a recycled row shows
			// none when shopModel is null.
			txtName.setText(item.getText(context_ref));
			// 店舗設定の場合は店舗名を表示する.

			if (shopModel != null) {
				txtShop.setText(shopModel.getShopName());
			}

			targetBlank.setVisibility(item.isTargetBlank() ? View.VISIBLE : View.INVISIBLE);
			switchButton.setVisibility(View.INVISIBLE);
		} else {
			// Every other item shows its icon, label and external-link marker; ABOUT gets a fixed
			// suffix after its label.
			int iconRes = item.getIconRes();

			if (item == MenuItem.ABOUT) {
				if (iconRes != -1) {
					iconView.setImageResource(item.getIconRes());
					iconView.setVisibility(View.VISIBLE);
				} else {
					iconView.setVisibility(View.GONE);
				}
				txtName.setText(item.getText(context_ref) + "(Ver.5.14.6)");
				targetBlank.setVisibility(item.isTargetBlank() ? View.VISIBLE : View.INVISIBLE);
			} else {
				if (iconRes != -1) {
					iconView.setImageResource(item.getIconRes());
					iconView.setVisibility(View.VISIBLE);
				} else {
					iconView.setVisibility(View.GONE);
				}
				txtName.setText(item.getText(context_ref));
				targetBlank.setVisibility(item.isTargetBlank() ? View.VISIBLE : View.INVISIBLE);
			}

			switchButton.setVisibility(View.INVISIBLE);
		}
		return gView;
	}

	/**
	 * Child rows. The switch is hidden first, and only SAVE_LOGINID makes it visible again.
	 */
	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		final Context context_ref = context;
		View gView = convertView;
		if (gView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			gView = inflater.inflate(R.layout.item_menu_child_content, parent, false);
		}

		final MenuItem item = (MenuItem) ((List) children.get(groupPosition)).get(childPosition);
		ImageView iconView = (ImageView) gView.findViewById(R.id.item_menu_child_icon);
		TextView itemName = (TextView) gView.findViewById(R.id.item_menu_child_content_text);
		// スイッチ（ログイン状態保存）.
		SwitchCompat switchButton = (SwitchCompat) gView.findViewById(R.id.item_menu_child_switch);
		ImageView targetBlank = (ImageView) gView
				.findViewById(R.id.item_menu_child_target_blank);

		if (item.getIconRes() != -1) {
			iconView.setImageResource(item.getIconRes());
			iconView.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.GONE);
		}

		// TargetBlankアイコン.
		targetBlank.setVisibility(item.isTargetBlank() ? View.VISIBLE : View.INVISIBLE);

		// スイッチ（ログイン状態保存）
		switchButton.setVisibility(View.GONE);
		itemName.setText(item.getText(context_ref));
		// 色
		itemName.setTextColor(item.getTextColor(context_ref));

		if (item == MenuItem.LOGIN_DATE) {
			if (loginModel == null) {
				return gView;
			}

			// セッション情報設定
			itemName.setText(formatLastLoginDate(loginModel.getLastLoginDate()));
		} else if (item == MenuItem.MY_SHOP) {
			// 店舗設定の場合は店舗名を表示する.
			String itemString = item.getText(context_ref);
			// Unlike group rows, child rows append the shop name directly to the label in the same
			// text view.
			if (shopModel != null) {
				itemString += shopModel.getShopName();
			}

			itemName.setText(itemString);
		} else if (item == MenuItem.ABOUT) {
			itemName.setText(item.getText(context_ref) + "(Ver.5.14.6)");
		} else if (item == MenuItem.SAVE_LOGINID) {
			//ログイン状態保存スイッチ表示
			switchButton.setVisibility(View.VISIBLE);

			//ログイン保存状態取得
			boolean isLoginState = ((AppStatusStore) MembersApplication.instance.preferences.store).prefs
					.getBoolean("KeepLoginIdState", true);
			// The preference "KeepLoginIdState" reads as true when nothing has been stored. The
			// checked state is applied before the new listener is attached below.
			switchButton.setChecked(isLoginState);

			//ログイン状態保存スイッチ動作.
			switchButton.setOnCheckedChangeListener(new SwitchCheckedListener());
		} else {
			targetBlank.setVisibility(item.isTargetBlank() ? View.VISIBLE : View.INVISIBLE);
			switchButton.setVisibility(View.GONE);
		}
		return gView;
	}

	/**
	 * The badge is hidden when the user is logged out or nothing is unread. unreadCount must be
	 * non-null.
	 */
	public static void showUnreadBadge(final TextView viewBadge, final UnreadCount unreadCount) {
		if (!MembersApplication.instance.userSession.isSessionReady() || !unreadCount.existsUnread()) {
			viewBadge.setText("");
			viewBadge.setVisibility(View.GONE);
			return;
		}

		viewBadge.setText(unreadCount.getCount());
		viewBadge.setVisibility(View.VISIBLE);
	}

	/**
	 * Parses with the pattern in format_date_yyyymmddhhmmss and re-formats with
	 * format_date_last_login_date in the default locale. Null or empty input, or a parse failure,
	 * gives "".
	 */
	public final String formatLastLoginDate(String dateString) {

		final Context context = this.context;

		if (!TextUtils.isEmpty(dateString)) {
			try {
				String yyyyMMddhhmmss = context.getString(R.string.format_date_yyyymmddhhmmss);
				String MMddHHmm = context.getString(R.string.format_date_last_login_date);

				DateTime parsedDate = DateTimeFormat.forPattern(yyyyMMddhhmmss).parseDateTime(
						dateString);
				return parsedDate.toString(MMddHHmm, Locale.getDefault());
			} catch (Exception e) {
				// A parse failure is logged without details and falls through to the empty result.
				UcsCredential.logError(new Object[0]);
			}
		}
		return "";
	}
}
