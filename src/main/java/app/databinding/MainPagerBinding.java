/*
 * Abstract binding for the home pager layout. It only holds the views the layout exposes and a
 * HomePresenter slot, and leaves observation and binding to a subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.members.views.customs.FixedAspectFrameLayout;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.handlers.HomePresenter;

public abstract class MainPagerBinding extends ViewDataBinding {

	public static final int PAGE_INDEX = 0;

	/**
	 * Set directly, not through setVariable(), which accepts no id.
	 */
	public HomePresenter viewModel;

	/**
	 * The view fields are final and assigned once in the constructor, so a subclass can read them
	 * but cannot replace a view.
	 */
	public final WebView webView;
	public final AppBarLayout appBar;
	public final FixedAspectFrameLayout contentFrame;
	public final ImageView imageA;
	public final ImageView imageB;

	public final ViewPager pager;
	public final PullToRefreshLayout pullRefreshLayout;
	public final RecyclerView listA;
	public final RecyclerView listB;

	public MainPagerBinding(final Object o, final View view, final FixedAspectFrameLayout contentFrame, final WebView webView, final AppBarLayout appBar, final ViewPager pager, final PullToRefreshLayout pullRefreshLayout, final RecyclerView listA, final ImageView imageA, final RecyclerView listB, final ImageView imageB) {
		// One local observable field slot is reserved for the subclass.
		super(o, view, 1);
		this.contentFrame = contentFrame;
		this.webView = webView;
		this.appBar = appBar;
		this.pager = pager;
		this.pullRefreshLayout = pullRefreshLayout;
		this.listA = listA;
		this.imageA = imageA;
		this.listB = listB;
		this.imageB = imageB;
	}

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
