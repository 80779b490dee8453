/*
 * Shows a pull-to-refresh list of information items driven by an InformationListPresenter.
 * onViewCreated binds the layout, gives the presenter the activity, binding and refresh layout,
 * and loads items. It then connects the presenter's adapter, scroll listener and click handling to
 * the list view. setUserVisibleHint runs the presenter's listener setup again whenever the
 * fragment becomes visible once its view and presenter exist.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.PullRefreshListBaseBinding;
import app.handlers.InformationListPresenter;
import app.handlers.ItemClickListener;
import app.menu.ToolbarMode;
import com.prirenia.members.R;

public class InformationInfoListFragment extends BaseFragment {

    public PullRefreshListBaseBinding binding;
    /**
     * Assigned at the end of onViewCreated and null until then, which setUserVisibleHint checks.
     */
    public InformationListPresenter listPresenter;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information_info_list, container, false);
    }

    @Override
    public final void onViewCreated(View containerView, Bundle savedInstanceState) {

        super.onViewCreated(containerView, savedInstanceState);

        this.binding = (PullRefreshListBaseBinding) androidx.databinding.DataBindingUtil.bind(getView());
        PullRefreshListBaseBinding pullRefreshListBaseBinding = this.binding;
        FragmentActivity activity = getActivity();

        InformationListPresenter listPresenter = new InformationListPresenter(activity,pullRefreshListBaseBinding.refreshLayout, this);

        listPresenter.context = activity;
        listPresenter.binding =pullRefreshListBaseBinding;
        // Listeners are set up and items are requested before the adapter is attached to the list
        // view.
        listPresenter.setupListeners();
        listPresenter.loadItems();

        ListView listView =pullRefreshListBaseBinding.listView;
        listView.setAdapter(listPresenter.adapter);
        listPresenter.bindScrollListener(listView);
        listView.setOnItemClickListener(new ItemClickListener(listPresenter, activity, 1));

        this.listPresenter = listPresenter;

        // Covers a fragment that was already visible before its view existed, because
        // setUserVisibleHint skipped setup while binding and presenter were null.
        if (getUserVisibleHint()) {
            this.listPresenter.setupListeners();
        }
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Both binding and presenter must exist, so calls made before onViewCreated do nothing.
        if (z && this.binding != null && this.listPresenter != null) {
            this.listPresenter.setupListeners();
        }
    }
}
