/*
 * PointSummary view model built per point row, keeping its MyPageAdapter.
 */
package app.mypage;

import app.handlers.PointSummary;

public final class PointViewModel extends PointSummary {

	public final MyPageAdapter adapter;

	public PointViewModel(MyPageAdapter adapter) {
		this.adapter = adapter;
	}

}
