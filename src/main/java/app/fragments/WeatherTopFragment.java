/*
 * Weather top screen built on a pull-to-refresh layout. onViewCreated wraps the bound refresh
 * layout in a PtrListScreen presenter. Each onResume attaches two RefreshActions modes over that
 * presenter to a refresh chain that SdmCallbackHolder sets up for the same layout.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import credential.RxSingleChain;
import app.databinding.PullRefreshBinding2;
import app.handlers.PtrListScreen;
import app.handlers.RefreshActions;

import com.prirenia.members.R;

import app.menu.ToolbarMode;
import quanenix.SdmCallbackHolder;

public class WeatherTopFragment extends BaseFragment {
    public PtrListScreen presenter;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather_top, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // presenter stays null until onViewCreated runs, which comes before onResume, so the setup
        // also runs on the first resume.
        if (presenter != null) {
            // A new chain is built on every resume. The primary and secondary actions are
            // RefreshActions modes 0 and 1 over the same presenter.
            RxSingleChain scl = new SdmCallbackHolder(21).setupRefreshFrame(PtrListScreen.class, presenter.holder.refreshLayout);
            scl.setPrimaryAction(new RefreshActions(presenter, 0));
            scl.setSecondaryAction(new RefreshActions(presenter, 1));
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PullRefreshBinding2 binding =
                PullRefreshBinding2.bind(this.getView());
        PtrListScreen presenter = new PtrListScreen(this.getActivity(), binding.refreshLayout, this);
        // holder is assigned before the field is stored because onResume reads
        // presenter.holder.refreshLayout.
        presenter.holder = binding;
        this.presenter = presenter;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON_SETTING;
    }

    @Override
    public final String getTitle() {
        return null;
    }
}
