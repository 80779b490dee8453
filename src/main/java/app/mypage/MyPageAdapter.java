/*
 * Supplies the rows of a sticky-header My Page list whose items are MenuItemType values. Each
 * item's ordinal picks one of five view types. getView inflates a data-bound layout for that type,
 * caches the binding in the root view's tag and binds a fresh view model filled from the point,
 * coin, news, info, shop or login model. Callers must set context, inflater, items and those
 * models before the list draws; a null model leaves its row's value fields unset. Header views and
 * header ids are likewise derived from each item's MenuItemType.
 */
package app.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.databinding.CoinBalanceBinding2;
import app.databinding.CouponDetailBinding2;
import app.databinding.PointSummaryBinding;
import app.databinding.SummaryBinding2;
import app.databinding.TextImageBinding;
import app.handlers.UcsCredential;
import app.menu.MenuItemType;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CoinModel;
import com.prirenia.members.models.common.InformationInfoModel;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.service.EcaLoginModel;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public final class MyPageAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	public Context context;
	public LayoutInflater inflater;
	/**
	 * Holds MenuItemType entries; every accessor casts to that type, so any other element type
	 * throws.
	 */
	public List items;

	// points/coin.
	public PointModel pointModel;
	public CoinModel coinModel;

	// new/info.
	public InformationNewModel newsModel;
	public InformationInfoModel infoModel;

	// 店舗モデル.
	public ShopModel shopModel;

	// ログインモデル.
	public EcaLoginModel loginModel;

	// リスナー.
	public MyPageListener listener;

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, which ranges from 0 to 4.
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		MenuItemType menuItemType = (MenuItemType) items.get(position);

		// Ordinal 0 maps to 0, 1 to 1, 7 and 8 to 3, 9 to 4, and every other ordinal to 2. For
		// example, ordinal 5 gives 2 and falls to getView's default branch.
		switch (menuItemType.ordinal()) {

			case 0:
				return 0;

			case 1:
				return 1;

			case 9:
				return 4;

			case 7:
			case 8:
				return 3;

			default:
				return 2;
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		MenuItemType item = (MenuItemType) items.get(position);
		// POINT and COIN rows are display-only; all other rows can be clicked.
		return item != MenuItemType.POINT && item != MenuItemType.COIN;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final MenuItemType item = (MenuItemType) items.get(position);
		final int itemType = getItemViewType(position);

		// There is no case 2, so view type 2 is handled by the default branch.
		switch (itemType) {

			case 0: {
				final PointSummaryBinding binding;
				// A recycled convertView already carries its binding in its tag. The list recycles
				// views only within the same view type, so the cast matches.
				if (convertView == null) {
					binding = (PointSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.item_mypage_point, parent, false);
					binding.getRoot().setTag(binding);
				} else {
					binding = (PointSummaryBinding) convertView.getTag();
				}

				// A new view model is built on every call, so no state carries over between
				// recycled rows.
				PointViewModel model = new PointViewModel(MyPageAdapter.this);
				model.loadPoints(pointModel);

				// Bind the view model and request a rebind.
				PointSummaryBinding bindingImpl = (PointSummaryBinding) binding;
				bindingImpl.setViewModel(model);
				return binding.getRoot();
			}

			case 1: {
				final CoinBalanceBinding2 binding;
				if (convertView == null) {
					binding = (CoinBalanceBinding2) DataBindingUtil.inflate(inflater, R.layout.item_mypage_coin, parent, false);
					binding.getRoot().setTag(binding);
				} else {
					binding = (CoinBalanceBinding2) convertView.getTag();
				}

				CoinViewModel model = new CoinViewModel(MyPageAdapter.this);
				model.coin = coinModel;
				model.notifyPropertyChanged(26);

				// Bind the view model and request a rebind.
				CoinBalanceBinding2 bindingImpl = (CoinBalanceBinding2) binding;
				bindingImpl.setTitleHandler(model);
				return binding.getRoot();
			}

			case 3: {
				final SummaryBinding2 binding;
				if (convertView == null) {
					binding = (SummaryBinding2) DataBindingUtil.inflate(inflater, R.layout.item_mypage_type2, parent, false);
					binding.getRoot().setTag(binding);
				} else {
					binding = (SummaryBinding2) convertView.getTag();
				}

				InformationViewModel model = new InformationViewModel();

				// Only INFORMATION_NEW and INFORMATION_INFO rows with a non-null model get a
				// title, date and click listener. The listener mode, 0 or 1, decides which
				// information list InfoClickListener opens.
				if (item.equals(MenuItemType.INFORMATION_NEW)) {
					if (newsModel != null) {
						model.title = newsModel.getTitle();
						model.notifyPropertyChanged(75);
						model.date = newsModel.getDate();
						model.notifyPropertyChanged(15);
						model.clickListener = new InfoClickListener(MyPageAdapter.this, 0);
					}
				}

				if (item.equals(MenuItemType.INFORMATION_INFO)) {
					if (infoModel != null) {
						model.title = infoModel.getTitle();
						model.notifyPropertyChanged(75);
						model.date = infoModel.getDate();
						model.notifyPropertyChanged(15);
						model.clickListener = new InfoClickListener(MyPageAdapter.this, 1);
					}
				}

				// The subtitle is set for every type-3 row, even when no news or info model is
				// available.
				model.subtitle = item.getTitle(context);
				model.notifyPropertyChanged(25);

				// Bind the view model and request a rebind.
				binding.setItem(model);
				return binding.getRoot();
			}

			case 4: {
				final CouponDetailBinding2 binding;
				if (convertView == null) {
					binding = (CouponDetailBinding2) DataBindingUtil.inflate(inflater, R.layout.item_mypage_type3, parent, false);
					binding.getRoot().setTag(binding);
				} else {
					binding = (CouponDetailBinding2) convertView.getTag();
				}

				ShopViewModel model = new ShopViewModel();

				// Only MY_SHOP rows show a value, and only once shopModel is set; other type-4
				// rows show just their title.
				if (item.equals(MenuItemType.MY_SHOP)) {
					// 店舗設定の場合は店舗名を表示する.
					model.label = item.getTitle(context);
					model.notifyPropertyChanged(75);

					if (shopModel != null) {
						model.value = shopModel.getShopName();
						model.notifyPropertyChanged(73);
						model.notifyPropertyChanged(86);
					}
				} else {
					model.label = item.getTitle(context);
					model.notifyPropertyChanged(75);
				}

				// Bind the view model and request a rebind.
				binding.setCoupon(model);
				return binding.getRoot();
			}

			default: {
				final TextImageBinding binding;
				if (convertView == null) {
					binding = (TextImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_mypage_type1, parent, false);
					binding.getRoot().setTag(binding);
				} else {
					binding = (TextImageBinding) convertView.getTag();
				}

				LoginDateViewModel model = new LoginDateViewModel();

				// LOGIN_DATE rows show the formatted last login date and stay blank until
				// loginModel is set; other rows show their title. Every row gets its item's text
				// color.
				if (item.equals(MenuItemType.LOGIN_DATE)) {
					if (loginModel != null) {
						model.text = formatLastLoginDate(loginModel.getLastLoginDate());
						model.notifyPropertyChanged(75);
					}
				} else {
					model.text = item.getTitle(context);
					model.notifyPropertyChanged(75);
				}
				model.textColor = item.getTextColor(context);
				model.notifyPropertyChanged(76);

				binding.setItem(model);
				return binding.getRoot();
			}
		}
	}

	/**
	 * Converts the login date string into display form, returning an empty string for null or
	 * empty input.
	 */
	private String formatLastLoginDate(String dateString) {

		final Context context = this.context;

		if (!TextUtils.isEmpty(dateString)) {
			try {
				String yyyyMMddhhmmss = context.getString(R.string.format_date_yyyymmddhhmmss);
				String MMddHHmm = context.getString(R.string.format_date_last_login_date);

				// Parses with the format_date_yyyymmddhhmmss pattern and prints with
				// format_date_last_login_date in the default locale. Any parse or format exception
				// is logged and yields the empty string.
				DateTime parsedDate = DateTimeFormat.forPattern(yyyyMMddhhmmss)
						.parseDateTime(dateString);
				return parsedDate.toString(MMddHHmm, Locale.getDefault());
			} catch (Exception e) {
				UcsCredential.logError(new Object[0]);
			}
		}
		return "";
	}

	@Override
	public long getHeaderId(final int position) {
		MenuItemType item = (MenuItemType) items.get(position);
		// Rows that share a header id are grouped under one sticky header.
		return item.getHeaderId();
	}

	@Override
	public View getHeaderView(final int position, final View convertView, final ViewGroup parent) {
		final MenuItemType item = (MenuItemType) items.get(position);
		// Ordinals 0 to 2 get an empty placeholder View instead of a header. All others inflate
		// item_mypage_header afresh, ignoring convertView.
		switch (item.ordinal()) {

			case 0:
			case 1:
			case 2:
				return new View(context);

			default: {
				return DataBindingUtil.inflate(inflater, R.layout.item_mypage_header, parent, false).getRoot();
			}
		}
	}
}
