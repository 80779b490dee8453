/*
 * Abstract base for a search screen binding that keeps a logo image, a search input and a
 * pull-to-refresh layout as final views, plus an ExchangeCoinPresenter viewModel field left for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.handlers.ExchangeCoinPresenter;
import com.prirenia.members.views.customs.PullToRefreshLayout;

public abstract class SearchBinding extends ViewDataBinding {

    public ExchangeCoinPresenter viewModel;

    public final ImageView logoView;

    public final EditText searchInput;

    public final PullToRefreshLayout refreshLayout;

    public SearchBinding(Object binding, View root, ImageView logoView,
                            EditText searchInput, PullToRefreshLayout refreshLayout) {
        // Reserves one observable slot, local field 0, for subclasses to register into.
        super(binding, root, 1);
        this.logoView = logoView;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
