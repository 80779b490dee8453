/*
 * Handles two steps of an app status check, with the step chosen by kind. Kind 0 takes the version
 * model and applies its tracking flag to Repro, the analytics state and Adjust. It then runs
 * queued analytics work, logs the user out when the server sends a newer, already past forced
 * logout time, and requests the app settings. Any other kind takes that settings result and starts
 * the startup check and the services.G(false) request. Kind 0 builds the next consumer with kind
 * 1, so the branches run in that order, and both push each subscription's Disposable into the
 * shared resultSubject.
 */
package app.api;

import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IAppStatusApi;
import com.prirenia.members.models.common.UserInfoData;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.models.service.MsaVersionModel;

import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.EventParams;
import app.callbacks.ReproFacade;

import app.handlers.CoinExchangeErrorHandler;
import app.handlers.MemberRequestCallbacks;
import app.handlers.MembersDataLoader;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class AppStatusConsumer implements Consumer {

    public final MembersApplication application;
    public final Emitter resultSubject;
    public final u_2 services;
    /**
     * Value 0 casts the item to MsaVersionModel; every other value casts it to
     * MsaAppSettingsModel, so a mismatched kind fails with ClassCastException.
     */
    public final int kind;

    public AppStatusConsumer(MembersApplication application, Emitter resultSubject, u_2 services, int kind) {
        this.kind = kind;
        this.application = application;
        this.resultSubject = resultSubject;
        this.services = services;
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 0: {
                MsaVersionModel model = (MsaVersionModel) t;
                // The logout below goes through the static MembersApplication.instance, not the
                // application field.
                final MembersApplication app = MembersApplication.instance;

                ReproFacade.setOptIn(model.getTracking());

                // トラッキング設定
                boolean trackingEnabled = model.getTracking();
                EventParams state = Analytics.eventParams;
                state.analytics.setCollectionEnabled(trackingEnabled);
                state.enabled2 = trackingEnabled;

                // 保留中の処理を実行
                while (true) {
                    // Runs each queued Runnable now that collection has been switched on or off;
                    // the loop stops at the first null from poll.
                    Runnable pending = (Runnable) Analytics.eventParams.queue.poll();
                    if (pending == null) {
                        break;
                    }
                    pending.run();
                }
                Analytics.setEnabled(false);
                AdjustHelper.setTrackingEnabled(model.getTracking());

                // 強制ログアウト処理
                try (Realm realm = Realm.getDefaultInstance()) {
                    UserInfoData userInfoData = realm.where(UserInfoData.class).findFirst();
                    // The yyyyMMddHHmmss form has fixed width, so comparing the digits as longs
                    // orders the times; an empty string counts as 0.
                    String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    String localCancelDate = userInfoData.getForcedLogoutDateTime();
                    String serverCancelDate = model.getForcedLogoutDateTime();
                    long nowTime = (TextUtils.isEmpty(now) ? 0 : Long.parseLong(now));
                    long localCancelTime = (TextUtils.isEmpty(localCancelDate) ? 0 : Long.parseLong(localCancelDate));
                    long serverCancelTime = (TextUtils.isEmpty(serverCancelDate) ? 0 : Long.parseLong(serverCancelDate));
                    // Logs out only if the server time is set, already past and later than the
                    // stored one. With an empty local value (0), any past server value triggers,
                    // and storing it stops the same value triggering again on the next check.
                    if (serverCancelDate != null && serverCancelTime < nowTime && serverCancelTime > localCancelTime) {
                        // Realm changes to a managed object must happen inside a transaction,
                        // hence begin and commit around the setter.
                        realm.beginTransaction();
                        userInfoData.setForcedLogoutDateTime(serverCancelDate);
                        realm.commitTransaction();
                        app.userSession.logout();
                    }
                }

                // MSAチェック
                Emitter resultSubject = this.resultSubject;
                u_2 services = this.services;
                Observable<MsaAppSettingsModel> appSettings = ((IAppStatusApi) services.e).getAppSettingsModel();
                // MembersDataLoader(services, 25) sees each settings result first; an upstream
                // error becomes an empty completion, so the next consumer is simply not called.
                Observable<MsaAppSettingsModel> settingsSingle = appSettings.doOnNext(new MembersDataLoader(services, 25)).onErrorResumeNext(Observable.empty());
                resultSubject.onNext(settingsSingle.subscribe(new AppStatusConsumer(application, (Emitter) resultSubject, services, 1), new CoinExchangeErrorHandler((Emitter) resultSubject, 22)));
                break;
            }
            default: {
                MsaAppSettingsModel model = (MsaAppSettingsModel) t;

                Emitter resultSubject = this.resultSubject;
                u_2 services = this.services;

                // Startup対象チェック
                Observable<Object> startupCheck = Observable.just("")
                        .filter(new StartupChecker(application))
                        .flatMap(new StartupChecker(application))
                        .onErrorResumeNext(Observable.empty());
                resultSubject.onNext(startupCheck.subscribe(new ServiceResultHandler(0), new CoinExchangeErrorHandler((Emitter) resultSubject, 22)));

                // Runs whatever the startup check does; upstream errors here also end quietly
                // before MemberRequestCallbacks(27) sees any item.
                Observable smartShoppingCheck = services.G(false);
                Observable smartShoppingCheckSingle = smartShoppingCheck.onErrorResumeNext(Observable.empty());
                Consumer consumer = new MemberRequestCallbacks(27);
                resultSubject.onNext(smartShoppingCheckSingle.subscribe(consumer, new CoinExchangeErrorHandler((Emitter) resultSubject, 22)));
                break;
            }
        }
    }
}
