/*
 * Wraps one coin history entry for its row layout and works out once, at construction, whether the
 * entry's coin change counts as a gain or a loss.
 */
package app.mypage;

import androidx.databinding.BaseObservable;

import com.prirenia.members.models.common.CoinHistoryModel;

import app.handlers.UcsCredential;

public final class CoinFluctuationBinding extends BaseObservable {
    public final CoinHistoryAdapter adapter;
    public final CoinHistoryModel model;
    public final int direction;

    public CoinFluctuationBinding(CoinHistoryAdapter adapter, CoinHistoryModel model) {
        super();
        this.adapter = adapter;
        this.model = model;

        String coinStr = model.getFluctuateCoinNum();
        int coinNum = 0;
        try {
            coinNum = Integer.parseInt(coinStr);
        } catch (NumberFormatException e) {
            // A non-numeric amount calls UcsCredential.logFatal with no arguments and leaves
            // coinNum at 0, so the row counts as a gain; for example, "-50" gives 2 and "0" gives
            // 1.
            Object[] args = new Object[0];
            UcsCredential.logFatal(args);
        }
        // 1 for a gain (or no change), 2 for a loss
        int dir = coinNum >= 0 ? 1 : 2;
        this.direction = dir;
    }
}
