/*
 * Observable wrapper for one TopContentsModel, which HomePagerAdapter gives to each tile's layout
 * through setBindingListener on every bind.
 */
package app.mypage;

import androidx.databinding.BaseObservable;

import com.prirenia.members.models.common.TopContentsModel;

public final class TileContentBinding extends BaseObservable {
    public final TopContentsModel contents;

    public TileContentBinding(TopContentsModel contents) {
        super();
        this.contents = contents;
    }
}
