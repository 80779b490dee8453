/*
 * Shows the outcome of a coin exchange. A presenter created with the fragment gets a
 * back-reference in onAttach and is bound as the layout's model in onCreateView. The toolbar shows
 * only a mark, so getTitle returns null.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.DetailButtonBinding;
import app.handlers.ExchangeResultPresenter;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

public class CoinExchangeResultFragment extends BaseFragment {
    public final ExchangeResultPresenter resultModel;

    public CoinExchangeResultFragment() {
        resultModel = new ExchangeResultPresenter();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attach comes before view creation, so by the time onCreateView binds the presenter, its
        // fragment field already points at this instance.
        resultModel.fragment = this;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DetailButtonBinding binding = (DetailButtonBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_coin_exchange_result, container, false);
        ExchangeResultPresenter model = resultModel;
        binding.setModel(model);
        return binding.getRoot();
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_PRIRENIA_MARK;
    }

    @Override
    public final String getTitle() {
        return null;
    }
}
