/*
 * Handles taps on three kinds of list, chosen by kind: 0 for ArticleListPresenter2, 1 for
 * InformationListPresenter, and any other value for InformationNewsController, with owner cast to
 * the matching presenter. Each branch disables the list for two seconds to block repeated taps. It
 * then classifies the item's link URL and opens it in a BrowserFragment, through UrlUtils.openUrl
 * or through openUri, or only logs it. The two information branches also log an analytics screen,
 * mark the item read on the server or record it locally, and finally call the presenter's listener
 * setup method.
 */
package app.handlers;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.u_2;
import androidx.fragment.app.FragmentActivity;

import api.calls.ContentReadCall;
import app.callbacks.Analytics;
import app.callbacks.ScreenName;
import app.fragments.BrowserFragment;
import app.util.UrlUtils;
import app.rx.RxRegistry;
import app.logging.AppLogger;
import app.types.OperationTypes;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.InformationInfoModel;
import com.prirenia.members.models.common.InformationNewModel;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.UserDataUpdater;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick and must match the runtime type of owner; otherwise the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final PullRefreshPresenter2 owner;
    public final Context context;

    public ItemClickListener(PullRefreshPresenter2 owner, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View v, int position, long id) {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                // The re-enable runnable and the Handler are created lazily once per presenter and
                // reused on later taps.
                if (((ArticleListPresenter2) obj).listener == null) {
                    ((ArticleListPresenter2) obj).listener = new EnableViewRunnable(adapterView, 0);
                }
                if (((ArticleListPresenter2) obj).handler == null) {
                    ((ArticleListPresenter2) obj).handler = new Handler();
                }
                if (adapterView != null) {
                    // Disabling the list blocks double taps, and the posted runnable turns it back
                    // on after 2000 ms.
                    adapterView.setEnabled(false);
                    ((ArticleListPresenter2) obj).handler.postDelayed(((ArticleListPresenter2) obj).listener, 2000L);
                }
                // Uses position directly as the adapter index, whereas the information branches go
                // through the item id.
                TopContentsModel topContentsModel = (TopContentsModel) ((ArticleListPresenter2) obj).adapter.getItem(position);
                // Recording the content number as visited and then notifying the adapter lets the
                // list redraw that row in its new state.
                MembersApplication.instance.preferences.addContentVisited(topContentsModel.getContentsNo());
                BaseAdapter baseAdapter = ((ArticleListPresenter2) obj).adapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                }
                // The ordinal of the URL classification picks how the link opens; any value
                // outside 0–3 does nothing.
                switch (OperationTypes.ordinal(app.callbacks.UrlUtils.classifyUrl(topContentsModel.getLinkUrl()))) {
                    case 0:
                        ((ArticleListPresenter2) obj).handleResult(BrowserFragment.newInstance(topContentsModel.getText(), topContentsModel.getLinkUrl(), topContentsModel.getSnsConnectUrl()));
                        return;
                    // The delayed re-enable is cancelled here because this path passes a
                    // ViewEnableCallback for the same view to openUrl instead.
                    case 1:
                        ((ArticleListPresenter2) obj).handler.removeCallbacks(((ArticleListPresenter2) obj).listener);
                        UrlUtils.openUrl((Context) this.context, topContentsModel.getLinkUrl(), new MultiCallback((ArticleListPresenter2) obj, 21), new ViewEnableCallback(adapterView, 0));
                        return;
                    case 2:
                        ((ArticleListPresenter2) obj).openUri(Uri.parse(topContentsModel.getLinkUrl()));
                        return;
                    // This classification only logs the URL and opens nothing, so the list is
                    // re-enabled by the delayed runnable.
                    case 3:
                        AppLogger.instance.getClass();
                        UcsCredential.logDebug(topContentsModel.getLinkUrl());
                        return;
                    default:
                        return;
                }
            case 1:
                if (((InformationListPresenter) obj).navigator == null) {
                    ((InformationListPresenter) obj).navigator = new EnableViewRunnable(adapterView, 1);
                }
                if (((InformationListPresenter) obj).handler == null) {
                    ((InformationListPresenter) obj).handler = new Handler();
                }
                if (adapterView != null) {
                    adapterView.setEnabled(false);
                    ((InformationListPresenter) obj).handler.postDelayed(((InformationListPresenter) obj).navigator, 2000L);
                }
                // The item id at the tapped position is used as the adapter index, so the
                // adapter's ids must equal positions for the right row to load.
                int itemPosition = (int) adapterView.getItemIdAtPosition(position);
                AppLogger.instance.getClass();
                UcsCredential.logDebug(Integer.valueOf(itemPosition));
                InformationInfoModel infoModel = (InformationInfoModel) ((InformationListPresenter) obj).adapter.getItem(itemPosition);
                // A null item ends the click with no analytics, no navigation and no read marking.
                if (infoModel != null) {
                    // The ScreenName derived from the link is used for the analytics event and, on
                    // the in-app browser path, is also passed into the fragment.
                    ScreenName fromString = ScreenName.fromString(infoModel.getLinkUrl());
                    Analytics.logScreen(R.string.open_notice, fromString);
                    switch (OperationTypes.ordinal(app.callbacks.UrlUtils.classifyUrl(infoModel.getLinkUrl()))) {
                        // The read state given to the browser here is true only when the read flag
                        // is exactly 1.
                        case 0:
                            ((InformationListPresenter) obj).handleResult(BrowserFragment.newNewsInstanceWithUuid(infoModel.getTitle(), infoModel.getLinkUrl(), infoModel.getInfoNo(), infoModel.getDenNo(), infoModel.getDenHkkDate(), infoModel.getReadFlg() == 1, fromString));
                            break;
                        case 1:
                            ((InformationListPresenter) obj).handler.removeCallbacks(((InformationListPresenter) obj).navigator);
                            UrlUtils.openUrl((Context) this.context, infoModel.getLinkUrl(), new ShopRefreshCallback((InformationListPresenter) obj), new ViewEnableCallback(adapterView, 1));
                            break;
                        case 2:
                            ((InformationListPresenter) obj).openUri(Uri.parse(infoModel.getLinkUrl()));
                            break;
                        case 3:
                            UcsCredential.logDebug(infoModel.getLinkUrl());
                            break;
                    }
                    // Read marking runs after navigation, whichever way the link was opened.
                    String infoNo = infoModel.getInfoNo();
                    String denNo = infoModel.getDenNo();
                    String denHkkDate = infoModel.getDenHkkDate();
                    boolean isRead = infoModel.getReadFlg() > 0;
                    boolean isLogin = MembersApplication.instance.userSession.isSessionReady();
                    Observable readStream;
                    // A logged-in user with an unread item gets a server read call. Its errors are
                    // swallowed by resuming with an empty stream, so a failure neither surfaces
                    // nor affects the click.
                    if (isLogin && !isRead) {
                        u_2 apiLocator = MembersApplication.instance.connectivity.getApis();
                        readStream = Observable.defer(new ContentReadCall(apiLocator, infoNo, denNo, denHkkDate)).subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.empty());
                    } else if (isLogin) {
                        readStream = Observable.just(Boolean.TRUE);
                    } else {
                        readStream = Single.create(emitter -> new UserDataUpdater(infoNo, 7).markVisited(emitter)).toObservable();
                    }
                    // The read stream is subscribed with no handlers and tracked in RxRegistry;
                    // its result is not used.
                    RxRegistry.add(readStream.subscribeOn(Schedulers.io()).subscribe());
                    ((InformationListPresenter) obj).setupListeners();
                    return;
                }
                return;
            // Any kind other than 0 or 1 lands here, so owner must be an
            // InformationNewsController.
            default:
                if (((InformationNewsController) obj).pullRefresher == null) {
                    ((InformationNewsController) obj).pullRefresher = new EnableViewRunnable(adapterView, 2);
                }
                if (((InformationNewsController) obj).handler == null) {
                    ((InformationNewsController) obj).handler = new Handler();
                }
                if (adapterView != null) {
                    adapterView.setEnabled(false);
                    ((InformationNewsController) obj).handler.postDelayed(((InformationNewsController) obj).pullRefresher, 2000L);
                }
                int itemPosition2 = (int) adapterView.getItemIdAtPosition(position);
                AppLogger.instance.getClass();
                UcsCredential.logDebug(Integer.valueOf(itemPosition2));
                InformationNewModel newModel = (InformationNewModel) ((InformationNewsController) obj).newsAdapter.getItem(itemPosition2);
                if (newModel != null) {
                    ScreenName fromString2 = ScreenName.fromString(newModel.getLinkUrl());
                    Analytics.logScreen(R.string.open_new_info, fromString2);
                    switch (OperationTypes.ordinal(app.callbacks.UrlUtils.classifyUrl(newModel.getLinkUrl()))) {
                        // Here the browser receives true for any positive read flag.
                        case 0:
                            ((InformationNewsController) obj).handleResult(BrowserFragment.newNewsInstanceWithUuid(newModel.getTitle(), newModel.getLinkUrl(), newModel.getNewsNo(), newModel.getDenNo(), newModel.getDenHkkDate(), newModel.getReadFlg() > 0, fromString2));
                            break;
                        case 1:
                            ((InformationNewsController) obj).handler.removeCallbacks(((InformationNewsController) obj).pullRefresher);
                            UrlUtils.openUrl((Context) this.context, newModel.getLinkUrl(), new RefreshListener((InformationNewsController) obj), new ViewEnableCallback(adapterView, 2));
                            break;
                        case 2:
                            ((InformationNewsController) obj).openUri(Uri.parse(newModel.getLinkUrl()));
                            break;
                        case 3:
                            UcsCredential.logDebug(newModel.getLinkUrl());
                            break;
                    }
                    String newsNo = newModel.getNewsNo();
                    String denNo2 = newModel.getDenNo();
                    String denHkkDate2 = newModel.getDenHkkDate();
                    boolean isRead2 = newModel.getReadFlg() > 0;
                    boolean isLogin2 = MembersApplication.instance.userSession.isSessionReady();
                    Observable readStream2;
                    if (isLogin2 && !isRead2) {
                        u_2 apiLocator2 = MembersApplication.instance.connectivity.getApis();
                        // The extra argument 2 passed to ContentReadCall is the only difference
                        // from the notice branch's server read call.
                        readStream2 = Observable.defer(new ContentReadCall(apiLocator2, newsNo, denNo2, denHkkDate2, 2)).subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.empty());
                    } else if (isLogin2) {
                        readStream2 = Observable.just(Boolean.TRUE);
                    } else {
                        // Logged-out news items are recorded with code 8, rather than the notice
                        // branch's 7.
                        readStream2 = Single.create(emitter -> new UserDataUpdater(newsNo, 8).markVisited(emitter)).toObservable();
                    }
                    RxRegistry.add(readStream2.subscribeOn(Schedulers.io()).subscribe());
                    ((InformationNewsController) obj).setupPullRefresh();
                    return;
                }
                return;
        }
    }
}
