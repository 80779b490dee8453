/*
 * Fills the service list on ServiceMainFragment from the service contents cached in the app's
 * shared state. Missing or empty contents show the fragment's empty view. On the first data the
 * method builds an adapter and attaches it; afterwards it replaces that adapter's three lists in
 * place and notifies it. The fragment field must be set before refreshServiceList runs, since
 * every path reads it.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;

import app.api.ServiceResultHandler;
import app.databinding.PullListBindingBase;
import app.fragments.ServiceMainFragment;
import app.mypage.ServiceListAdapter;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.ServiceContentsModel;
import com.prirenia.members.models.service.MsaServiceContentsModel;
import com.prirenia.members.sharedobjects.AppState;

import java.util.List;
import io.reactivex.Observable;

public final class ServiceListUpdater extends PullRefreshPresenter2 {
    public ServiceMainFragment fragment;

    public final void refreshServiceList() {
        AppState instance = MembersApplication.getSharedObjects();
        MsaServiceContentsModel msaServiceContentsModel = instance.serviceContents;
        List<ServiceContentsModel> serviceContentsList = msaServiceContentsModel == null ? null : msaServiceContentsModel.getServiceContentsList();
        ServiceMainFragment serviceMainFragment = this.fragment;
        if (serviceContentsList == null || serviceContentsList.isEmpty()) {
            PullListBindingBase pullListBindingBase = serviceMainFragment.binding;
            // The current adapter is left as it is; ListView shows the empty view only while its
            // adapter is null or has no rows.
            pullListBindingBase.listView.setEmptyView(pullListBindingBase.emptyView);
            return;
        }
        ServiceListAdapter currentAdapter = serviceMainFragment.adapter;
        if (currentAdapter == null) {
            // Uses the activity as the inflater context when attached, otherwise the fragment's
            // own context.
            Context context = serviceMainFragment.getActivity() != null ? serviceMainFragment.getActivity() : serviceMainFragment.getContext();
            ServiceListAdapter serviceListAdapter = new ServiceListAdapter();
            serviceListAdapter.inflater = LayoutInflater.from(context);
            serviceListAdapter.headerIds = ServiceListAdapter.buildHeaderIds(serviceContentsList);
            // Headers get one element per content entry; items map each entry and then flatten it,
            // so one entry can yield several rows. blockingGet runs these chains synchronously on
            // the calling thread.
            serviceListAdapter.headers = (List) Observable.fromIterable(serviceContentsList).map(new ServiceResultHandler(12)).toList().blockingGet();
            serviceListAdapter.items = (List) Observable.fromIterable(serviceContentsList).map(new ServiceResultHandler(13)).flatMap(new ServiceResultHandler(14)).toList().blockingGet();
            serviceMainFragment.adapter = serviceListAdapter;
            serviceMainFragment.binding.listView.setAdapter(serviceListAdapter);
            return;
        }
        currentAdapter.headerIds = ServiceListAdapter.buildHeaderIds(serviceContentsList);
        currentAdapter.headers = (List) Observable.fromIterable(serviceContentsList).map(new ServiceResultHandler(12)).toList().blockingGet();
        currentAdapter.items = (List) Observable.fromIterable(serviceContentsList).map(new ServiceResultHandler(13)).flatMap(new ServiceResultHandler(14)).toList().blockingGet();
        // The same three lists as in the first build are recomputed, so both paths stay
        // consistent.
        currentAdapter.notifyDataSetChanged();
    }
}
