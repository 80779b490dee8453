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
import app.prefecture.PrefectureSelectionListener;
import credential.RxSingleChain;
import quanenix.SdmCallbackHolder;
import mainthread.HandlerScheduler;
import mainthread.MainScheduler;
import observers.ObserverWrapper;
import rxcore.Completable;
import rxcore.Observable;
import rxcore.Scheduler;
import rxerrors.FatalErrors;
import rxinternal.ObjectHelper;
import rxoperators.ActionObserver;
import rxoperators.CompletableStage;
import rxoperators.CompletableWithAction;
import rxplugins.ErrorPlugins;
import rxutil.RxRegistry;
import schedulers.WorkSchedulers;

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

public final class ShopListController extends PullRefreshPresenter2 implements AdapterView.OnItemClickListener {

    public static MainTab mainTab;
    public MultiTypeListAdapter adapter;
    public View footerView;
    public final PrefectureSelectionListener host2;
    public final PullRefreshEmptyBaseBinding binding;
    public final boolean isPaged;

    public ShopListController(PrefectureSelectionListener host, ScreenContext screenContext, PullRefreshEmptyBaseBinding binding, MainTab tab, boolean isPaged) {
        super(host.getContext(), binding.refreshLayout, screenContext);
        this.host2 = host;
        this.binding = binding;
        this.isPaged = isPaged;
        ListView listView = binding.listView;
        listView.setOnItemClickListener(this);
        bindScrollListener(listView);
        // mainTab is static, so it is shared by every instance and the most recently built
        // controller wins.
        ShopListController.mainTab = tab;
    }

    public final void loadPrefectureShops(PrefectureModel prf) {
        // A null prefecture does nothing: no request is made and no chain step runs.
        if (prf != null) {
            RxSingleChain chain = new SdmCallbackHolder(21).setupRefreshFrame(ShopListController.class, binding.refreshLayout);
            u_2 api = MembersApplication.instance.connectivity.getApi();
            String pf = prf.getPrefectureCode();
            RxRegistry.register(api.w(pf).subscribeOn(WorkSchedulers.io).observeOn(MainScheduler.get()).doFinally(new PointClickHandler(this, 2)).subscribe(new UnreadTaskHandler(22), new UnreadTaskHandler(23), new UnreadTaskHandler(24)));
            chain.then(new ShopActionTask(this, prf, 14));
        }
    }

    public final void refreshShopList() {
        MsaShopSearchModel searchModel = MembersApplication.getSharedObjects().shopSearch;
        List<ShopModel> shopModels = searchModel == null ? null : searchModel.getShopList();
        // A missing or empty list drops the adapter and shows the empty text. The next non-empty
        // refresh then builds a fresh adapter.
        if (shopModels == null || shopModels.isEmpty()) {
            this.adapter = null;
            binding.listView.setAdapter(null);
            binding.listView.setEmptyView(binding.emptyText);
        } else {
            final Observable observable = Observable.fromIterable(shopModels);
            Comparator shopModelComparator = new com.google.android.material.color.utilities.i(5);
            // blockingGet is safe to call on this in-memory source. Sorting comes before
            // filtering, so the filtered list keeps the sorted order.
            List<ShopModel> list = (List<ShopModel>) observable.toSortedList(shopModelComparator).blockingGet();
            List<ShopModel> filtered = (List<ShopModel>) list.stream().filter(new MatchPredicate(this, 1)).collect(Collectors.toList());
            // An unpaged list gets the add-FC footer only if some shop passes SmallFcFilter. A
            // paged list always gets the previous-page footer. Otherwise any existing footer
            // stays.
            if (!isPaged && shopModels.stream().anyMatch(new SmallFcFilter())) {
                if (footerView != null) {
                    // The old footer is removed first so the list never shows two footers.
                    binding.listView.removeFooterView(footerView);
                }
                View listFooter = LayoutInflater.from(binding.listView.getContext()).inflate(R.layout.item_mypage_myshop_footer_addfc, binding.listView, false);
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
                // An existing adapter is refilled rather than replaced.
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
                host2.onFooterSelected();

            } else {
                // Rows that are neither the footer nor a ShopModel are ignored.
                if (!(binding.listView.getItemAtPosition(position) instanceof ShopModel)) {
                    return;
                }
                if (adapterView != null) {
                    // The list is disabled against repeated taps, and EnableViewRunnable is posted
                    // for 2000 ms later.
                    adapterView.setEnabled(false);
                    new Handler().postDelayed(new EnableViewRunnable(adapterView, 4), 2000L);
                }
                final ShopModel shop = (ShopModel) binding.listView.getItemAtPosition(position);
                final u_2 api = MembersApplication.instance.connectivity.getApi();
                final Observable observable = api.H(shop.getShopCode());
                final Scheduler scheduler = WorkSchedulers.io;

                // The shop request's items are discarded; only its completion or error matters.
                Completable done = observable.subscribeOn(scheduler)
                        .ignoreElements();

                Observable getPoint = api.n().subscribeOn(scheduler)
                        .map(new UnreadTaskHandler(25));

                AppState sharedObjects = MembersApplication.getSharedObjects();
                // A failing point fetch is turned into empty, so it never fails the chain. A
                // successful one is passed to MultiCallback.
                Completable saveSetting = getPoint
                        .doOnNext(new MultiCallback(sharedObjects, 25))
                        .onErrorResumeNext(Observable.empty())
                        .ignoreElements();

                ObjectHelper.requireNonNull(saveSetting, "other is null");
                // The stages run the shop request and then the point refresh. They are subscribed
                // on io and observed on the main thread.
                CompletableStage andThen = new CompletableStage(done, saveSetting, 2);
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                CompletableStage subscribedOn = new CompletableStage(andThen, scheduler, 1);
                HandlerScheduler mainScheduler = MainScheduler.get();
                CompletableStage observedOn = new CompletableStage(subscribedOn, mainScheduler, 0);
                PointClickHandler onSubscribe = new PointClickHandler(this, 0);
                Completable withSubscribe = new CompletableWithAction(observedOn, onSubscribe);
                PointClickHandler onFinally = new PointClickHandler(this, 1);
                ShopActionTask onComplete = new ShopActionTask(this, shop, 16);
                ServiceResultHandler onError = new ServiceResultHandler(7);
                ObserverWrapper observer = new ObserverWrapper(onError, onComplete, 0);
                // A NullPointerException passes through unchanged. Any other non-fatal throwable
                // goes to ErrorPlugins and is rethrown wrapped as the cause of a
                // NullPointerException.
                try {
                    withSubscribe.subscribeActual(new ActionObserver(observer, onFinally, 0));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    ErrorPlugins.onError(e);
                    Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(e);
                    throw wrapped;
                }
                // The observer is registered only after a successful subscribe, so it can be
                // disposed later.
                RxRegistry.register(observer);
            }
        } catch (Throwable e) {
            // This rethrows the original throwable unchanged, checked ones included, without
            // wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, and the cast is erased. The throw
     * statement therefore never completes normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
