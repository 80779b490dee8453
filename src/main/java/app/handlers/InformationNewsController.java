/*
 * Fills the information news list of a pull-to-refresh screen and wires its refresh listeners.
 * refreshNewsList copies the current list from MemberHelper. It then either refills the existing
 * adapter or, the first time the list has items, creates a MultiTypeListAdapter and sets it on the
 * list view. setupPullRefresh attaches RefreshListener instances to the refresh frame.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import com.prirenia.members.R;

import app.databinding.PullRefreshListBinding2;
import app.util.MemberHelper;
import in.srain.cube.views.ptr.PtrFrameLayout;
import credential.RxSingleChain;
import quanenix.SdmCallbackHolder;

import java.util.ArrayList;
import java.util.List;

public final class InformationNewsController extends PullRefreshPresenter2
{
    public Context context;
    public MultiTypeListAdapter newsAdapter;
    public PullRefreshListBinding2 binding;
    public EnableViewRunnable pullRefresher;
    public Handler handler;

    public final void refreshNewsList()
    {
        List source = MemberHelper.getNewInformationList();
        // A null source becomes an empty list, and copying keeps later changes to the source list
        // out of the adapter.
        List newsList = source != null ? new ArrayList<>(source) : new ArrayList<>();

        if (newsList.size() == 0) {
            // On an empty list the empty text becomes the list's empty view; if no adapter exists
            // yet, none is created, so the empty view stays shown.
            binding.listView.setEmptyView(binding.emptyText);
            var layout = newsAdapter;
            if (layout != null) {
                layout.clear();
                newsAdapter.addAll(newsList);
                newsAdapter.notifyDataSetChanged();
            }
        } else {
            var layout = newsAdapter;
            if (layout != null) {
                layout.clear();
                newsAdapter.addAll(newsList);
                newsAdapter.notifyDataSetChanged();
            } else {
                var newsAdapterNew = new MultiTypeListAdapter(
                        context,
                        R.layout.item_information_news,
                        newsList,
                        2
                );
                // The new adapter takes its LayoutInflater from the context's system service and
                // stores it in a public field before the adapter is attached.
                var manager = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                newsAdapterNew.inflater = manager;
                newsAdapter = newsAdapterNew;
                binding.listView.setAdapter(newsAdapterNew);
            }
        }
    }

    public final void setupPullRefresh()
    {
        // SdmCallbackHolder with value 21 builds the refresh setup for this class and the
        // binding's refresh layout.
        var callback = new SdmCallbackHolder(21);
        RxSingleChain setup = callback.setupRefreshFrame(InformationNewsController.class, binding.refreshLayout);
        // The state listener and the refresh listener are two RefreshListener instances.
        setup.setStateListener(new RefreshListener(this));
        setup.setRefreshListener(new RefreshListener(this));
    }

    public InformationNewsController(Context context, PtrFrameLayout layout, FragmentCallback host)
    {
        super(context, layout, host);
    }
}
