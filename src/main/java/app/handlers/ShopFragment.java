/*
 * Presenter holding a checkable item binding and a context, built from a navigator passed to
 * PullRefreshPresenter2.
 */
package app.handlers;

import android.content.Context;

import app.databinding.CheckableItemBinding;

public final class ShopFragment extends PullRefreshPresenter2 {
    public CheckableItemBinding binding;

    public Context context;

    public ShopFragment(FragmentCallback navigator) {
        super(navigator);
    }
}
