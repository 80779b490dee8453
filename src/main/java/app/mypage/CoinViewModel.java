/*
 * CoinBase view model built per coin row, keeping its MyPageAdapter.
 */
package app.mypage;

import app.handlers.CoinBase;

public final class CoinViewModel extends CoinBase {

	public final MyPageAdapter adapter;

	public CoinViewModel(MyPageAdapter adapter) {
		this.adapter = adapter;
	}

}
