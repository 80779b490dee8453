/*
 * Abstract binding for a pull-to-refresh screen with a title. It keeps the title view, the refresh
 * layout and a PullRefreshPresenter field, and reserves one observable field slot for the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.views.customs.PullToRefreshLayout;

import app.handlers.PullRefreshPresenter;

public abstract class PullRefreshBinding extends ViewDataBinding {

	public PullRefreshPresenter viewModel;

	public final TextView titleText;
	public final PullToRefreshLayout refreshLayout;

	public PullRefreshBinding(final Object o, final View view, final TextView titleText, final PullToRefreshLayout refreshLayout) {
		super(o, view, 1);
		this.titleText = titleText;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Each subclass decides how storing a presenter registers it and schedules a rebind.
	 */
	public abstract void setViewModel(PullRefreshPresenter viewModel);

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
