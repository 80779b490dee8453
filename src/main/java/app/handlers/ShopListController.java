/*
 * Presents a pull-to-refresh list of shops. loadPrefectureShops starts a background fetch for a
 * prefecture, and refreshShopList rebuilds the rows from the shop search result cached in shared
 * state. Tapping a shop runs two chained requests before handing the shop on; tapping the footer
 * goes to the host instead. The adapter and footer live in fields kept across refreshes, so later
 * refreshes reuse the adapter and swap the footer.
 */
package app.handlers;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.u_2;

import app.api.ServiceResultHandler;
import app.callbacks.MatchPredicate;
import app.databinding.PullRefreshEmptyBaseBinding;
import app.menu.MainTab;
import app.listeners.PrefectureSelectionListener;
import credential.RxSingleChain;
import quanenix.SdmCallbackHolder;
import app.rx.RxRegistry;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.PrefectureModel;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.models.service.MsaShopSearchModel;
import com.prirenia.members.sharedobjects.AppState;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.ShopActionTask;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public final class ShopListController extends PullRefreshPresenter2 implements AdapterView.OnItemClickListener {

    /**
     * Static, so each new controller replaces the tab for every instance.
     */
    public static MainTab mainTab;
    public MultiTypeListAdapter adapter;
    /**
     * The footer currently attached, kept so it can be removed before another is added; otherwise
     * each refresh would stack one more footer.
     */
    public View footerView;
    public final PrefectureSelectionListener host2;
    public final PullRefreshEmptyBaseBinding binding;
    /**
     * True picks the previous-page footer; false allows the add footer when some shop matches
     * SmallFcFilter.
     */
    public final boolean isPaged;

    public ShopListController(PrefectureSelectionListener host, FragmentCallback screenContext, PullRefreshEmptyBaseBinding binding, MainTab tab, boolean isPaged) {
        super(host.getContext(), binding.refreshLayout, screenContext);
        this.host2 = host;
        this.binding = binding;
        this.isPaged = isPaged;
        ListView listView = binding.listView;
        listView.setOnItemClickListener(this);
        // Click and scroll listeners are bound here, so the binding must already hold its list
        // view.
        bindScrollListener(listView);
        ShopListController.mainTab = tab;
    }

    public final void loadPrefectureShops(PrefectureModel prf) {
        // A null prefecture does nothing.
        if (prf != null) {
            RxSingleChain chain = new SdmCallbackHolder(21).setupRefreshFrame(ShopListController.class, binding.refreshLayout);
            u_2 api = MembersApplication.instance.connectivity.getApis();
            String pf = prf.getPrefectureCode();
            // The request runs on the io scheduler, its results arrive on the main thread, and the
            // subscription is kept in RxRegistry.
            RxRegistry.register(api.w(pf).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new PointClickHandler(this, 2)).subscribe(new UnreadTaskHandler(22), new UnreadTaskHandler(23), new UnreadTaskHandler(24)));
            chain.then(new ShopActionTask(this, prf, 14));
        }
    }

    public final void refreshShopList() {
        MsaShopSearchModel searchModel = MembersApplication.getSharedObjects().shopSearch;
        List<ShopModel> shopModels = searchModel == null ? null : searchModel.getShopList();
        if (shopModels == null || shopModels.isEmpty()) {
            // Dropping the adapter leaves the list with no rows, so ListView can show emptyText.
            this.adapter = null;
            binding.listView.setAdapter(null);
            binding.listView.setEmptyView(binding.emptyText);
        } else {
            final Observable observable = Observable.fromIterable(shopModels);
            // Shops run in the order of their shop codes.
            Comparator<ShopModel> shopModelComparator = Comparator.comparing(ShopModel::getShopCode, Comparator.nullsLast(Comparator.naturalOrder()));
            // Null shop codes sort last: codes "B", null, "A" become "A", "B", null. blockingGet
            // sorts synchronously on this thread.
            List<ShopModel> list = (List<ShopModel>) observable.toSortedList(shopModelComparator).blockingGet();
            List<ShopModel> filtered = (List<ShopModel>) list.stream().filter(new MatchPredicate(this, 1)).collect(Collectors.toList());
            // The check runs on the unsorted, unfiltered list, so a shop removed by the filter can
            // still add the footer. When neither branch runs, any earlier footer stays.
            if (!isPaged && shopModels.stream().anyMatch(new SmallFcFilter())) {
                if (footerView != null) {
                    binding.listView.removeFooterView(footerView);
                }
                View listFooter = LayoutInflater.from(binding.listView.getContext()).inflate(R.layout.item_mypage_myshop_footer_addfc, binding.listView, false);
                // Null data with selectable true lets the footer receive clicks.
                binding.listView.addFooterView(listFooter, null, true);
                binding.listView.setFooterDividersEnabled(false);
                footerView = listFooter;
            } else if (isPaged) {
                if (footerView != null) {
                    binding.listView.removeFooterView(footerView);
                }
                View listFooter = LayoutInflater.from(binding.listView.getContext()).inflate(R.layout.item_mypage_myshop_footer_prevpage, binding.listView, false);
                binding.listView.addFooterView(listFooter, null, true);
                binding.listView.setFooterDividersEnabled(false);
                footerView = listFooter;
            }
            if (adapter == null) {
                adapter = new MultiTypeListAdapter(host2.getContext(), filtered);
                binding.listView.setAdapter(adapter);
            } else {
                // An existing adapter is refilled in place rather than replaced.
                adapter.clear();
                adapter.addAll(filtered);
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // The footer row has no item id.
            if ((int) binding.listView.getItemIdAtPosition(position) == -1) {
                // Footer taps go to the host and start no request.
                host2.onFooterSelected();

            } else {
                // Rows that aren't shops are ignored before the list is disabled.
                if (!(binding.listView.getItemAtPosition(position) instanceof ShopModel)) {
                    return;
                }
                if (adapterView != null) {
                    // Disabling the list blocks repeat taps: a tap at time t is accepted again
                    // from t + 2 s.
                    adapterView.setEnabled(false);
                    new Handler().postDelayed(new EnableViewRunnable(adapterView, 4), 2000L);
                }
                final ShopModel shop = (ShopModel) binding.listView.getItemAtPosition(position);
                final u_2 api = MembersApplication.instance.connectivity.getApis();
                final Observable observable = api.H(shop.getShopCode());
                final Scheduler scheduler = Schedulers.io();

                // The shop request's items are discarded; only its completion or error matters.
                Completable done = observable.subscribeOn(scheduler)
                        .ignoreElements();

                Observable getPoint = api.n().subscribeOn(scheduler)
                        .map(new UnreadTaskHandler(25));

                AppState sharedObjects = MembersApplication.getSharedObjects();
                // Any error from the second request or from MultiCallback becomes an empty stream,
                // so this part never fails the chain.
                Completable saveSetting = getPoint
                        .doOnNext(new MultiCallback(sharedObjects, 25))
                        .onErrorResumeNext(Observable.empty())
                        .ignoreElements();

                ObjectHelper.requireNonNull(saveSetting, "other is null");
                // andThen starts the second request only after the shop request completes; if that
                // request errors, the second never runs and ServiceResultHandler 7 gets the error.
                Completable andThen = done.andThen(saveSetting);
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                Completable subscribedOn = andThen.subscribeOn(scheduler);
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                Completable observedOn = subscribedOn.observeOn(mainScheduler);
                // PointClickHandler 0 runs on subscribe and 1 on completion, error or dispose;
                // ShopActionTask 16 runs with this shop on success.
                PointClickHandler onSubscribe = new PointClickHandler(this, 0);
                Completable withSubscribe = observedOn.doOnSubscribe(onSubscribe);
                PointClickHandler onFinally = new PointClickHandler(this, 1);
                ShopActionTask onComplete = new ShopActionTask(this, shop, 16);
                ServiceResultHandler onError = new ServiceResultHandler(7);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                // A NullPointerException passes through unchanged. Any other non-fatal throwable
                // goes to RxJavaPlugins and is rethrown wrapped as the cause of a
                // NullPointerException.
                try {
                    withSubscribe.doFinally(onFinally).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // Registered only after subscribe has returned without throwing.
                RxRegistry.register(observer);
            }
        } catch (Throwable e) {
            // Rethrows any Throwable unchanged; sneakyThrow relies on erased generics, so checked
            // exceptions need no throws clause.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
