/*
 * Abstract pull-refresh presenter base giving subclasses one mutable coin model.
 */
package app.handlers;

import com.prirenia.members.models.common.CoinModel;

public abstract class CoinBase extends PullRefreshPresenter2 {

    public CoinModel coin;
}
