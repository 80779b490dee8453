/*
 * Shows the information list from MemberHelper.getInformationInfoList and wires pull-to-refresh
 * for it. loadItems copies the list, with null treated as empty, and refills the adapter if one
 * exists. Otherwise it builds a MultiTypeListAdapter of kind 1 on the first non-empty load.
 * setupListeners attaches ShopRefreshCallback instances, which call loadItems once a fetch ends.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import app.databinding.PullRefreshListBaseBinding;
import app.util.MemberHelper;
import credential.RxSingleChain;
import quanenix.SdmCallbackHolder;

import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class InformationListPresenter extends PullRefreshPresenter2 {
    public MultiTypeListAdapter adapter;
    public EnableViewRunnable navigator;
    public Context context;
    public Handler handler;
    public PullRefreshListBaseBinding binding;

    public final void loadItems() {
        List list = MemberHelper.getInformationInfoList();
        List list2;
        // Working on a fresh copy means the adapter's clear and addAll never touch the list
        // MemberHelper returned.
        if (list == null) {
            list2 = new ArrayList();
        } else {
            list2 = new ArrayList(list);
        }
        // Empty result: titleTextView becomes the list's empty view and any existing adapter is
        // emptied. No adapter is created while the list stays empty.
        if (list2.size() == 0) {
            this.binding.listView.setEmptyView(this.binding.titleTextView);
            ArrayAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.clear();
                this.adapter.addAll(list2);
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        ArrayAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.clear();
            this.adapter.addAll(list2);
            this.adapter.notifyDataSetChanged();
            return;
        }
        // Kind 1 renders each row as an InformationInfoModel.
        MultiTypeListAdapter newAdapter = new MultiTypeListAdapter(this.context, R.layout.item_information_info, list2, 1);
        // getView inflates through this field, so it has to be set before setAdapter can trigger
        // the first getView.
        newAdapter.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        this.adapter = newAdapter;
        this.binding.listView.setAdapter(newAdapter);
    }

    public final void setupListeners() {
        // Separate ShopRefreshCallback instances serve the state listener and the refresh
        // listener, and both act on this presenter.
        RxSingleChain refreshChain = new SdmCallbackHolder(21).setupRefreshFrame(InformationListPresenter.class, this.binding.refreshLayout);
        refreshChain.setStateListener(new ShopRefreshCallback(this));
        refreshChain.setRefreshListener(new ShopRefreshCallback(this));
    }

    public InformationListPresenter(Context context, PtrFrameLayout layout, FragmentCallback fragmentCallback) {
        super(context, layout, fragmentCallback);
    }
}
