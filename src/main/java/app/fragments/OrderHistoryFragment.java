/*
 * Shows the smart shopping order history after pruning old entries. onCreateView binds the layout
 * and stores a CouponDetailPresenter2 as the binding's listener, with the binding as the
 * presenter's couponView. onViewCreated first deletes, in one Realm transaction, the
 * PurchaseDetailsHeader rows older than a retention cutoff together with their PurchaseDetailsInfo
 * rows. It then loads the remaining headers into a PurchaseHistoryAdapter and toggles the
 * empty-list view.
 */
package app.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContainerFrameBinding;
import app.databinding.OrderHistoryListBinding;
import app.handlers.CouponDetailPresenter2;
import app.logging.AppLogger;
import app.menu.ToolbarMode;
import app.mypage.PurchaseHistoryAdapter;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.PurchaseDetailsHeader;
import com.prirenia.members.models.common.PurchaseDetailsInfo;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderHistoryFragment extends BaseFragment {
    public ContainerFrameBinding binding;

    public OrderHistoryFragment() {
    }

    @Override
    public final String getTitle() {
        return MembersApplication.instance.getString(R.string.smart_shopping_order_history_title);
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ContainerFrameBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_smart_shopping_order_history, container, false);
        CouponDetailPresenter2 couponDetailPresenter2 = new CouponDetailPresenter2(this);
        couponDetailPresenter2.couponView = this.binding;
        MainActivity mainActivity = (MainActivity) (AppCompatActivity) MembersApplication.instance.scheduler.currentActivity;
        ((OrderHistoryListBinding) this.binding).listener = couponDetailPresenter2;
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.listener.getClass();
        Object[] logArgs = new Object[0];
        AppLogger.instance.getClass();
        AppLogger.d(logArgs);

        // Delete order history older than the retention period
        SharedPreferences sharedPreferences = MembersApplication.instance.appContext.getSharedPreferences("AppStatus", 0);
        new Gson();
        Calendar calendar = Calendar.getInstance();
        // The retention days come from "AppStatus" with a default of 2. Calendar fields 11 to 14
        // are hour of day, minute, second and millisecond, and 5 is day of month. The current time
        // is set to 23:59:59.059 and moved back retentionDays days, so with 2 every order dated
        // before the end of the day two days ago is removed.
        int retentionDays = sharedPreferences.getInt("SSOrderHistoryRetentionDays", 2);
        calendar.setTime(new Date());
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 59);
        calendar.add(5, retentionDays * -1);
        Date limit = calendar.getTime();
        // Try-with-resources closes the Realm. Both deletions run inside one transaction, so they
        // are committed or cancelled together.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            try {
                RealmQuery query = realm.where(PurchaseDetailsHeader.class);
                query.lessThan("orderDate", limit);
                RealmResults headers = query.findAll();
                // With no expired headers nothing is deleted, but the empty transaction is still
                // committed.
                if (headers.size() > 0) {
                    // The detail ids are read from unmanaged copies before deleteAllFromRealm,
                    // because the managed headers are no longer valid after deletion. The ids then
                    // select the matching PurchaseDetailsInfo rows through in().
                    ArrayList copiedHeaders = new ArrayList<>(realm.copyFromRealm(headers));
                    ArrayList detailsIds = new ArrayList<>();
                    for (PurchaseDetailsHeader header : (ArrayList<PurchaseDetailsHeader>) copiedHeaders) {
                        detailsIds.add(header.getDetailsId());
                    }
                    headers.deleteAllFromRealm();
                    RealmQuery detailsQuery = realm.where(PurchaseDetailsInfo.class);
                    detailsQuery.in("detailsId", (Integer[]) detailsIds.toArray(new Integer[detailsIds.size()]));
                    detailsQuery.findAll().deleteAllFromRealm();
                }
                realm.commitTransaction();
            } catch (Exception exception) {
                exception.getStackTrace();
                // Cancelling discards any partial deletion. The method then carries on and shows
                // whatever rows remain.
                realm.cancelTransaction();
            }
        }

        // Show the remaining order history
        CouponDetailPresenter2 presenter = this.binding.listener;
        presenter.getClass();
        Object[] listLogArgs = new Object[0];
        AppLogger.instance.getClass();
        AppLogger.d(listLogArgs);
        ViewDataBinding couponView = presenter.couponView;
        RecyclerView listView = (RecyclerView) couponView.getRoot().findViewById(R.id.smart_shopping_order_history_list);
        ArrayList headerList = new ArrayList<>();
        try (Realm listRealm = Realm.getDefaultInstance()) {
            RealmResults results = listRealm.where(PurchaseDetailsHeader.class).findAll();
            // Newest order first.
            RealmResults orderedResults = results.sort("orderDate", Sort.DESCENDING);
            if (orderedResults.size() > 0) {
                // Copying out of Realm lets the adapter keep the headers after this Realm closes
                // at the end of the block.
                headerList.addAll(listRealm.copyFromRealm(orderedResults));
            }
        }
        PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter();
        adapter.headers = headerList;
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        int size = headerList.size();
        // Visibility 8 is GONE and 0 is VISIBLE, so the "no list" view shows only when no headers
        // remain.
        couponView.getRoot().findViewById(R.id.smart_shopping_order_history_no_list).setVisibility(size > 0 ? 8 : 0);
    }
}
