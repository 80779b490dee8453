/*
 * Handles a tap on a category tab. It passes the tab's name, id and position to
 * UcsCredential.logDebug, tells the home presenter which category was chosen, and moves that
 * presenter's pager to the same index, so tab positions and pager pages must line up.
 */
package app.mypage;

import android.view.View;

import com.prirenia.members.models.common.CategoryModel;

import app.fragments.RefreshCallback;
import app.handlers.HomePresenter;
import app.handlers.UcsCredential;

public final class CategoryTabClickListener implements View.OnClickListener {
    public final HomePagerAdapter adapter;
    public final CategoryModel category;
    public final CategoryTabViewHolder holder;

    public CategoryTabClickListener(HomePagerAdapter adapter, CategoryModel category, CategoryTabViewHolder holder) {
        super();
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Object listenerObj = adapter.listener;
        // The tab-mode constructor does not set listener, so taps do nothing until a caller
        // assigns it; the value must be a RefreshCallback.
        if (listenerObj == null) {
            return;
        }
        RefreshCallback listener = (RefreshCallback) listenerObj;
        // The position is read at click time, not bind time; -1 (no position, for example while
        // the row is being removed) is skipped.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        String catName = category.getCategoryName();
        String catId = category.getCategoryId();

        Object[] args = new Object[3];
        args[0] = catName;
        args[1] = catId;
        args[2] = position;
        UcsCredential.logDebug(args);

        // selectCategory runs first, then the pager shows the page with the same index.
        HomePresenter fragment = listener.presenter;
        HomePresenter.selectCategory(fragment, position);
        fragment.binding.pager.setCurrentItem(position);
    }
}
