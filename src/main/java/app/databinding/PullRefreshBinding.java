package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

import com.prirenia.members.views.customs.PullToRefreshLayout;

import app.handlers.PullRefreshPresenter;

/**
 * View holder for the pull-to-refresh layout. Subclasses decide how setViewModel uses the
 * presenter.
 */
public abstract class PullRefreshBinding extends j_2 {

	public PullRefreshPresenter viewModel;

	public final TextView titleText;
	public final PullToRefreshLayout refreshLayout;

	public PullRefreshBinding(final Object o, final View view, final TextView titleText, final PullToRefreshLayout refreshLayout) {
		super(1, view, o);
		this.titleText = titleText;
		this.refreshLayout = refreshLayout;
	}

	public abstract void setViewModel(PullRefreshPresenter viewModel);
}
