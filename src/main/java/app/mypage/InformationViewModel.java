/*
 * Bindable holder for an information row's title, date, subtitle and click handler.
 */
package app.mypage;

import android.view.View;

import androidx.databinding.BaseObservable;

public final class InformationViewModel extends BaseObservable {

	public String title;

	public String date;

	public String subtitle;

	public View.OnClickListener clickListener;
}
