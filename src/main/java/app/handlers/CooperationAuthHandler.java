/*
 * One class serves as many RxJava callbacks for the HomePresenter, with kind choosing the
 * behaviour in run and accept. Subscribe-time kinds mark the presenter busy and finally-kinds
 * clear it; kinds 4, 14 and 15 reload the top contents list. Kind 6 handles a cooperation-auth
 * response and, on an accepted status, starts the cooperation login call. Kind 8 receives grouped
 * items and routes each group's list, through new handlers of kinds 9 to 13, into the presenter's
 * banner, tile, tab, popup and content lists, which kind 7 clears at subscription.
 */
package app.handlers;

import android.text.TextUtils;

import app.api.RefreshAction;
import app.fragments.LoadingListener;
import app.errors.ErrorHandler;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IApaApi;
import com.prirenia.members.models.service.ApaAppIdAuthDataModel;
import com.prirenia.members.models.service.ApaTCooperationAuthModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;

import io.reactivex.disposables.Disposable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.observables.GroupedObservable;

import app.rx.RxRegistry;

import session.SessionHelper;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Subscription;

    public final class CooperationAuthHandler implements Consumer, io.reactivex.functions.Action, RefreshAction, LoadingListener {

    public final HomePresenter owner;
    /**
     * Selects the branch in run and accept; unlisted values fall to the default branches, which
     * set busy to true in accept and to false in run.
     */
    public final int kind;

    public CooperationAuthHandler(HomePresenter mainHomePresenter, int n) {
        this.kind = n;
        this.owner = mainHomePresenter;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1 : {
                owner.runStartupFlow();

            }
            break;
            case 3 : {
                owner.setBusy(false);

            }
            break;
            // Kind 4 passes true to processLoadedItems, while kinds 14 and 15 pass false; in each
            // case the list is read again for setContents.
            case 4 : {
                HomePresenter mainHomePresenter = owner;
                List list = MemberHelper.getTopContentsList();
                mainHomePresenter.processLoadedItems(list, true);
                mainHomePresenter.setContents(MemberHelper.getTopContentsList());
            }
            break;
            case 5 : {
                owner.setBusy(false);

            }
            break;
            case 14 : {
                HomePresenter mainHomePresenter = owner;
                List list = MemberHelper.getTopContentsList();
                mainHomePresenter.processLoadedItems(list, false);

                mainHomePresenter.setContents(MemberHelper.getTopContentsList());



            }
            break;
            case 15 : {
                HomePresenter mainHomePresenter = owner;
                List list = MemberHelper.getTopContentsList();
                mainHomePresenter.processLoadedItems(list, false);
                mainHomePresenter.setContents(MemberHelper.getTopContentsList());
            }
            break;
            default : {
                owner.setBusy(false);
            }
            break;
        }

    }

    @Override
    public void onLoadingChanged(boolean bl) {
        owner.setBusy(bl);
    }

    @Override
    public void accept(Object o) {
        HomePresenter mainHomePresenter = owner;
        switch (kind) {
            case 0 : {


                Disposable apiResponse = (Disposable) o;
                mainHomePresenter.setBusy(true);

            }
            break;
            case 2 : {


                Subscription requestable = (Subscription) o;
                mainHomePresenter.setBusy(true);

            }
            break;
            case 6 : {
                ApaTCooperationAuthModel apaTCooperationAuthModel = (ApaTCooperationAuthModel) o;

                // Pending links are cleared before the status check, so they are dropped whether
                // or not the auth is accepted.
                MembersApplication.instance.clearPendingLinks();

                // Only two status codes count as accepted; any other status goes to the
                // cooperation-auth error dialog.
                if (TextUtils.equals((CharSequence) apaTCooperationAuthModel.getHeader().getStatus(), ((CharSequence) "22")) || TextUtils.equals((CharSequence) apaTCooperationAuthModel.getHeader().getStatus(), ((CharSequence) "00"))) {
                    String sessionValue = "";
                    String tlsc = "";
                    String accessToken = "";
                    // Scans the returned name/data rows; when a name appears more than once the
                    // last row wins, and a missing name leaves its value empty.
                    for (ApaAppIdAuthDataModel apaAppIdAuthDataModel : apaTCooperationAuthModel.getBody().getRow().getDataModels()) {
                        if (TextUtils.equals(apaAppIdAuthDataModel.getName(), "tlsc")) {
                            tlsc = apaAppIdAuthDataModel.getData();
                        }
                        if (TextUtils.equals((CharSequence) apaAppIdAuthDataModel.getName(), ((CharSequence) "access_tkn"))) {
                            accessToken = apaAppIdAuthDataModel.getData();
                        }
                    }
                    // The login call below runs on the io scheduler, delivers on the main thread,
                    // and uses new handlers of kind 17 on subscribe and 18 on finally, which reach
                    // the default branches and turn the busy state on and off.
                    androidx.appcompat.widget.u_2 apiHolder = MembersApplication.instance.connectivity.getApis();
                    AppStateStore appStateStore = MembersApplication.instance.userSession;
                    // If encoding the stored token fails, the login call still goes out with an
                    // empty session value.
                    try {
                        sessionValue = SessionHelper.encode(((SessionStore) appStateStore.store).jsonWebToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((IApaApi) apiHolder.f).tLoginCooperation("YOUR_APA_APP_ID", sessionValue, tlsc, accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new CooperationAuthHandler(mainHomePresenter, 17)).doFinally(new CooperationAuthHandler(mainHomePresenter, 18)).subscribe(new ApiObserver(0));
                } else {
                    ErrorHandler.showTCooperationAuthError(apaTCooperationAuthModel.getHeader().getStatus());
                }

            }
            break;
            case 7 : {
                Disposable apiResponse = (Disposable) o;
                // Runs at subscription and empties all five lists so a reload starts from nothing;
                // kind 8 then refills them group by group.
                mainHomePresenter.bannerList.clear();
                mainHomePresenter.tileList.clear();
                mainHomePresenter.tabList.clear();
                mainHomePresenter.popupList.clear();
                mainHomePresenter.contentList.clear();


            }
            break;
            case 8 : {

                GroupedObservable resultWrapper = (GroupedObservable) o;

                Single single;



                Consumer consumer2;

                // Keys 3 and 7 both route to kind 11, so whichever group's list arrives later
                // replaces the earlier tabList.
                String token =  (String) resultWrapper.getKey();

                // Each group key routes its list to the matching presenter field
                switch(token) {
                    case "1" :
                        single = resultWrapper.toList();

                        consumer2 = new CooperationAuthHandler(mainHomePresenter, 9);
                        break;
                    case "2" :
                       single = resultWrapper.toList();

                        consumer2 = new CooperationAuthHandler(mainHomePresenter, 10);
                        break;
                    case "3" :
                    case "7" :
                        single = resultWrapper.toList();

                        consumer2 = new CooperationAuthHandler(mainHomePresenter, 11);

                        break;
                    case "5" :
                        single = resultWrapper.toList();

                        consumer2 = new CooperationAuthHandler(mainHomePresenter, 12);

                        break;
                    case "6" :
                        single = resultWrapper.toList();

                        consumer2 = new CooperationAuthHandler(mainHomePresenter, 13);
                        break;
                    default :
                        // Unknown keys are logged and their group is never subscribed.
                        UcsCredential.logDebug(resultWrapper.getKey());

                        return;
                }
                 // Each group is collected into one list; errors go to RxJava's default error
                 // consumer.
                 single.subscribe(consumer2, Functions.ERROR_CONSUMER);
            }
            break;
            case 9 : {
                mainHomePresenter.bannerList = (List) o;
            }
            break;
            case 10 : {
                mainHomePresenter.tileList = (List) o;
            }
            break;
            case 11 : {
                List list = (List) o;
                if (list != null) {

                    // Keeps at most 20 tabs: a 25-item list becomes a new list of its first 20,
                    // copied so it is not a view of the source. A null list leaves tabList
                    // unchanged.
                    if (list.size() >= 20) {
                        list = new ArrayList(list.subList(0, 20));
                    }
                    mainHomePresenter.tabList = list;
                }
            }
            break;
            case 12 : {
                mainHomePresenter.popupList = (List) o;
            }
            break;
            case 13 : {
                mainHomePresenter.contentList = (List) o;
            }
            break;
            default : {
                Disposable apiResponse = (Disposable) o;
                mainHomePresenter.setBusy(true);
            }
            break;
        }

    }

    @Override
    public void onRefresh(androidx.appcompat.widget.u_2 serviceLocator, PtrFrameLayout ptrFrameLayout) {
        HomePresenter mainHomePresenter = owner;
        Observable observable = serviceLocator.y().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        RxRegistry.add(observable.doFinally(new RefreshTask(ptrFrameLayout)).subscribe(new ErrorConsumer(15), new ErrorConsumer(16), new ContentsLoadTask(mainHomePresenter, serviceLocator, 0)));

    }
}
