package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.j_2;

import app.handlers.ExchangeCoinPresenter;
import com.prirenia.members.views.customs.PullToRefreshLayout;

/**
 * Keeps the logo, search input and refresh layout as final references. viewModel is public and
 * never read in this class.
 */
public abstract class SearchBinding extends j_2 {

    public ExchangeCoinPresenter viewModel;

    public final ImageView logoView;

    public final EditText searchInput;

    public final PullToRefreshLayout refreshLayout;

    public SearchBinding(Object binding, View root, ImageView logoView,
                            EditText searchInput, PullToRefreshLayout refreshLayout) {
        super(1, root, binding);
        this.logoView = logoView;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
    }
}
