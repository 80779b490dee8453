/*
 * Holds the weather widget's views and, on each bind, writes fixed values into them: null texts, a
 * date string, and three icons with no drawable, each passed to AppUtils.setVisibleOrGone() with
 * false. The constructor maps the twelve views, clears their tags and requests a full rebind. No
 * observable is registered and onFieldChange() accepts nothing, so only invalidateAll() schedules
 * further binds.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.UcsCredential;
import app.logging.AppLogger;
import app.util.AppUtils;

/**
 * Binding for the weather widget layout. n() accepts no property changes, so views are bound only
 * on the first pass or after invalidateAll() requests a full rebind.
 */
public final class WeatherWidgetBinding extends BaseItemBinding {

	public long dirtyFlags = -1L;
	/**
	 * Field names do not follow slot order. textView1 is slot 1, textView3 to textView6 are slots
	 * 2 to 5, the icons are 6 to 8, textView7 is slot 9 and textView2 is slot 10.
	 */
	public final ImageView iconView1;
	public final ImageView iconView2;
	public final ImageView iconView3;
	public final TextView textView1;
	public final TextView textView2;
	public final TextView textView3;
	public final TextView textView4;
	public final TextView textView5;
	public final TextView textView6;
	public final TextView textView7;
	public static final SparseIntArray viewIdIndex = new SparseIntArray();

	static {
		viewIdIndex.put(R.id.weather_icon_area, 11);
	}

	public WeatherWidgetBinding(final View view) {
		// 12 slots: the root and ten views by tag at 0 to 10, and the icon area by id at 11.
		this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdIndex));
	}

	private WeatherWidgetBinding(final View view, final Object[] objects) {
		// The view array is not passed up; this class keeps every view in its own fields.
		super(0, view, null);
		final LinearLayout weatherIconArea = ((LinearLayout) objects[11]);
		((LinearLayout) objects[0]).setTag(null);
		this.textView1 = ((TextView) objects[1]);
		this.textView1.setTag(null);
		this.textView2 = ((TextView) objects[10]);
		this.textView2.setTag(null);
		this.textView3 = ((TextView) objects[2]);
		this.textView3.setTag(null);
		this.textView4 = ((TextView) objects[3]);
		this.textView4.setTag(null);
		this.textView5 = ((TextView) objects[4]);
		this.textView5.setTag(null);
		this.textView6 = ((TextView) objects[5]);
		this.textView6.setTag(null);
		this.iconView1 = ((ImageView) objects[6]);
		this.iconView1.setTag(null);
		this.iconView2 = ((ImageView) objects[7]);
		this.iconView2.setTag(null);
		this.iconView3 = ((ImageView) objects[8]);
		this.iconView3.setTag(null);
		this.textView7 = ((TextView) objects[9]);
		this.textView7.setTag(null);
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
		// Mask 3 includes bit 2, the only bit invalidateAll() sets. The starting value of -1 also passes this
		// test on the first bind.
		if ((dirtyFlags & 3L) != 0L) {
			// TextViewBindingAdapter.setText() skips the write when the view already shows the
			// same text, so repeated binds of null cost little after the first.
			TextViewBindingAdapter.setText(this.textView1, null);
			TextViewBindingAdapter.setText(this.textView2, null);
			TextView dateView = this.textView3;
			Context context = dateView.getContext();
			String dateWeekdayMonthDayJP = "";
			if (!TextUtils.isEmpty(null)) {
				SimpleDateFormat format2 = new SimpleDateFormat(context.getString(R.string.format_date_yyyymmdd), Locale.getDefault());
				SimpleDateFormat format1 = new SimpleDateFormat(context.getString(R.string.format_date_m_d_jp), Locale.getDefault());
				try {
					dateWeekdayMonthDayJP = format1.format(format2.parse(null));
				} catch (ParseException e) {
					AppLogger.instance.getClass();
					UcsCredential.logFatal(new Object[]{null});
				}
			}
			// The date view is written with setText() directly, which always replaces the text,
			// unlike the adapter calls around it.
			dateView.setText(dateWeekdayMonthDayJP);
			AppUtils.setWeekdayDate(this.textView4, null);
			TextViewBindingAdapter.setText(this.textView5, null);
			TextViewBindingAdapter.setText(this.textView6, null);
			// Resource id 0 clears the icon's drawable before the view is hidden.
			this.iconView1.setImageResource(0);
			AppUtils.setVisibleOrGone(this.iconView1, false);
			this.iconView2.setImageResource(0);
			AppUtils.setVisibleOrGone(this.iconView2, false);
			this.iconView3.setImageResource(0);
			AppUtils.setVisibleOrGone(this.iconView3, false);
			TextViewBindingAdapter.setText(this.textView7, null);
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
		return false;
	}
}
