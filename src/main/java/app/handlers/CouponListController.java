/*
 * Shows one coupon list (favorite, used or unused) chosen by a status id, filling it from the
 * store or from the member's coupon list. The constructor picks the status, fills the list once
 * through applyFilter, then attaches the scroll listener and subscribes pull-to-refresh on the
 * refresh layout. applyFilter copies the chosen coupons into items, builds the adapter on the
 * first non-empty result and refreshes it afterwards, and switches to the status's empty text when
 * nothing is left.
 */
package app.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.PullRefreshListBaseBinding2;
import app.logging.AppLogger;
import app.util.MemberHelper;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CouponModel;
import quanenix.SdmCallbackHolder;

import java.util.ArrayList;
import java.util.List;

public final class CouponListController extends PullRefreshPresenter2 {

    public final PullRefreshListBaseBinding2 binding;

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Its afterCoupons and beforeCoupons lists are cleared and refilled by applyFilter, so they
     * are state shared with this controller.
     */
    public final CouponListPresenter store;
    public final CouponModel.CouponStatus status;

    public ArrayList items;
    public CouponListAdapter adapter;

    public CouponListController(FragmentActivity prgsBarBg, FragmentCallback screenContext, PullRefreshListBaseBinding2 binding, CouponListPresenter store, int statusTp) {
        super(prgsBarBg, binding.refreshLayout, screenContext);
        this.binding = binding;
        context = prgsBarBg;
        LayoutInflater inflaterFrom = LayoutInflater.from(prgsBarBg);
        this.inflater = inflaterFrom;
        this.store = store;
        CouponModel.CouponStatus couponStatus1 = CouponModel.CouponStatus.FAVORITE;
        // Example: a statusTp equal to USED's id passes this test, matches the next one and
        // selects USED; an id matching neither FAVORITE nor USED falls back to UNUSED.
        if (statusTp != couponStatus1.getId()) {
            CouponModel.CouponStatus couponStatus2 = CouponModel.CouponStatus.USED;
            if (statusTp == couponStatus2.getId()) {
                couponStatus1 = couponStatus2;
            } else {
                couponStatus1 = CouponModel.CouponStatus.UNUSED;
            }
        }
        this.status = couponStatus1;
        applyFilter();
        bindScrollListener(binding.listView);
        // Refresh events from refreshLayout go to a RefreshCallbackHandler built with the store
        // and 0.
        new SdmCallbackHolder(21).setupRefreshFrame(CouponListController.class, binding.refreshLayout).subscribe(new RefreshCallbackHandler(store, 0));
    }

    @Override
    public final void bindScrollListener(ListView listView) {
        listView.setOnScrollListener(new ScrollListener(this, 1));
    }

    // Refills the list for the current status and shows the empty text when nothing is left.
    public final void applyFilter() {
        ArrayList favoriteItems = null;
        switch (status) {
            case FAVORITE:
                favoriteItems = store.loadFavoriteCoupons();
                break;
            case USED: {
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                favoriteItems = store.afterCoupons;
                favoriteItems.clear();
                // A null coupon list leaves the used list empty, which ends on the empty text.
                List list = MemberHelper.getCouponList();
                if (list != null) {
                    for (CouponModel model : (List<CouponModel>) list) {
                        if (model.isUsedCoupon()) {
                            favoriteItems.add(model);
                        }
                    }
                }
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
            case UNUSED: {
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                // Mirrors the used branch: the store's beforeCoupons list is cleared and refilled
                // with the coupons that are not used.
                favoriteItems = store.beforeCoupons;
                favoriteItems.clear();
                List list = MemberHelper.getCouponList();
                if (list != null) {
                    UcsCredential.logDebug(list.size());
                    for (CouponModel model : (List<CouponModel>) list) {
                        if (!model.isUsedCoupon()) {
                            favoriteItems.add(model);
                        }
                    }
                }
                AppLogger.logger.getClass();
                UcsCredential.logDebug(new Object[0]);
                break;
            }
            // Any other status returns here, leaving items, the adapter and the empty text as they
            // were.
            default:
                return;
        }

        // Only loadFavoriteCoupons can leave this null, and a fresh empty list is used then; the
        // copy keeps items from changing when the store list is cleared on a later call.
        if (favoriteItems == null) {
            this.items = new ArrayList();
        } else {
            this.items = new ArrayList(favoriteItems);
        }

        if (this.items.isEmpty()) {
            switch (status) {
                case FAVORITE:
                    binding.emptyText.setText(R.string.coupon_empty_text_favorite);
                    break;
                case USED:
                    binding.emptyText.setText(R.string.coupon_empty_text_used);
                    break;
                case UNUSED:
                    binding.emptyText.setText(R.string.coupon_empty_text_use);
                    break;
            }
            binding.listView.setEmptyView(binding.emptyText);
            // An existing adapter is emptied so old rows vanish; with no adapter yet, none is made
            // and only the empty view shows.
            if (adapter != null) {
                adapter.clear();
                adapter.addAll(this.items);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // The adapter is built over items on the first non-empty result; later results replace its
        // contents and notify the list.
        if (adapter == null) {
            this.adapter = new CouponListAdapter(this, context, this.items);
            binding.listView.setAdapter(adapter);
            return;
        }
        adapter.clear();
        adapter.addAll(this.items);
        adapter.notifyDataSetChanged();
    }
}
