/*
 * Packs many small RxJava callbacks into one class, with the id choosing the behavior: apply maps
 * values, accept handles results, subscriptions and errors, and run does nothing. Most accept
 * cases only log through UcsCredential. Error cases may also show an error through ErrorHandler,
 * depending on whether related data in the shared objects has loaded. Ids 5, 6 and 8 share the
 * static AnnounceLoader.announceItems list: 5 clears it, 6 picks the group to collect and 8 stores
 * the collected list.
 */
package app.scanner;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.gms.FcmMessagingService;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.service.MsaGetUnreadModel;

import app.callbacks.AnnounceLoader;
import app.callbacks.Analytics;

import app.errors.ErrorHandler;

import app.handlers.UcsCredential;

import app.api.OptionalValue;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observables.GroupedObservable;

/**
 * Each instance serves one purpose. An id with no case in a method falls to that method's default,
 * so one id can act differently in apply and accept. For example, id 4 maps to getDispDiv in apply
 * but shows a coupon error in accept.
 */
public final class CallbackDispatcher implements Function, Consumer, Action {

    public final int id;

    public CallbackDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Id 4 expects a TopContentsModel, id 18 an OptionalValue whose value is Iterable, and
        // every other id an MsaGetUnreadModel. An input of the wrong type fails at the cast with
        // ClassCastException.
        switch (this.id) {
            case 4:
                return ((TopContentsModel) obj).getDispDiv();
            case 18:
                // Turns one optional collection into a stream that emits each element separately.
                return Observable.fromIterable((Iterable) ((OptionalValue) obj).value);
            default:
                MsaGetUnreadModel unreadModel = (MsaGetUnreadModel) obj;
                // Keeps only the news and notice unread counts from the nested model.
                return new UnreadModel(unreadModel.getGetUnreadModel().getNewsUnreadCount(), unreadModel.getGetUnreadModel().getNoticeUnreadCount());
        }
    }

    @Override
    public final void accept(Object obj) {
        // Each case casts obj to the type its callback receives: OptionalValue for results,
        // Throwable for errors, Disposable for id 5, GroupedObservable for id 6, List for id 8 and
        // Boolean for id 9.
        switch (this.id) {
            case 0:
                OptionalValue optionalValue = (OptionalValue) obj;
                int i = FcmMessagingService.notificationRequestCode;
                UcsCredential.logDebug(new Object[0]);
                return;
            case 1:
                Throwable th = (Throwable) obj;
                int i2 = FcmMessagingService.notificationRequestCode;
                UcsCredential.logError(new Object[0]);
                return;
            case 2:
                OptionalValue optionalValue2 = (OptionalValue) obj;
                int i3 = com.prirenia.members.hms.FcmMessagingService.notificationRequestCode;
                UcsCredential.logDebug(new Object[0]);
                return;
            case 3:
                Throwable th2 = (Throwable) obj;
                int i4 = com.prirenia.members.hms.FcmMessagingService.notificationRequestCode;
                UcsCredential.logError(new Object[0]);
                return;
            case 5:
                Disposable disposable = (Disposable) obj;
                // Empties the existing list in place rather than replacing it, so anything holding
                // the same list reference sees it empty.
                AnnounceLoader.announceItems.clear();
                return;
            case 6:
                GroupedObservable result = (GroupedObservable) obj;
                // The group key must be a String; any other key type fails at the cast.
                String key = (String) result.getKey();
                // For groups with any key other than "6", only the key is logged and their items
                // are not collected.
                if (!key.equals("6")) {
                    UcsCredential.logDebug(new Object[]{result.getKey()});
                    return;
                } else {
                    Single responseList = result.toList();
                    // The collected list goes to an id-8 dispatcher, which stores it as the shared
                    // announcement list. Errors go to Functions.ON_ERROR_MISSING.
                    responseList.subscribe(new CallbackDispatcher(8), Functions.ON_ERROR_MISSING);
                    return;
                }
            case 7:
                Throwable th3 = (Throwable) obj;
                UcsCredential.logError(new Object[0]);
                return;
            case 8:
                // Stores the reference without copying, so the list emitted by toList becomes the
                // shared list that a later id 5 call clears.
                AnnounceLoader.announceItems = (List) obj;
                return;
            case 9:
                Boolean isSuccess = (Boolean) obj;
                UcsCredential.logDebug(new Object[0]);
                return;
            case 10:
                Throwable th4 = (Throwable) obj;
                UcsCredential.logError(new Object[0]);
                return;
            case 11:
                OptionalValue optionalValue3 = (OptionalValue) obj;
                UcsCredential.logDebug(new Object[0]);
                return;
            case 12:
                Throwable th5 = (Throwable) obj;
                // The error is shown only while no top contents are loaded. The UcsCredential.logError call runs
                // either way.
                if (MembersApplication.getSharedObjects().topContents == null) {
                    // Ids 12 and 14 differ only in this last argument: true here and false in id
                    // 14.
                    ErrorHandler.showError(th5, 4, 19, true);
                }
                UcsCredential.logError(new Object[0]);
                return;
            case 13:
                OptionalValue optionalValue4 = (OptionalValue) obj;
                UcsCredential.logDebug(new Object[0]);
                return;
            case 14:
                Throwable th6 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().topContents == null) {
                    ErrorHandler.showError(th6, 4, 19, false);
                }
                UcsCredential.logError(new Object[0]);
                return;
            case 16:
                // Only shows the error. Unlike the other error branches, no UcsCredential.logError call follows.
                ErrorHandler.showError((Throwable) obj, 2, 11, false);
                return;
            case 17:
                Throwable th7 = (Throwable) obj;
                UcsCredential.logError(new Object[0]);
                return;
            case 20:
                Throwable th8 = (Throwable) obj;
                UcsCredential.logError(new Object[0]);
                // The login failure is logged after UcsCredential.logError has run.
                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_login, R.string.login_failure);
                return;
            case 21:
                OptionalValue optionalValue5 = (OptionalValue) obj;
                UcsCredential.logDebug(new Object[0]);
                return;
            case 22:
                Throwable th9 = (Throwable) obj;
                // Ids 22, 25, 27 and the default show the error only while no coupon list is
                // loaded. Only the default passes true as the last argument.
                if (MembersApplication.getSharedObjects().couponSearch == null) {
                    ErrorHandler.showError(th9, 4, 23, false);
                }
                UcsCredential.logError(new Object[0]);
                return;
            case 23:
                // Unlike id 22, this shows the error even when a coupon list is loaded.
                ErrorHandler.showError((Throwable) obj, 4, 23, false);
                UcsCredential.logError(new Object[0]);
                return;
            case 24:
                Throwable th10 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().onetimeToken == null) {
                    // Id 24 gates the error on the one-time token, not on top contents or the
                    // coupon list.
                    ErrorHandler.showError(th10, 4, 18, true);
                }
                UcsCredential.logError(new Object[0]);
                return;
            case 25:
                Throwable th11 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().couponSearch == null) {
                    ErrorHandler.showError(th11, 4, 23, false);
                }
                UcsCredential.logError(new Object[0]);
                return;
            case 26:
                OptionalValue optionalValue6 = (OptionalValue) obj;
                UcsCredential.logDebug(new Object[0]);
                return;
            case 27:
                Throwable th12 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().couponSearch == null) {
                    ErrorHandler.showError(th12, 4, 23, false);
                }
                UcsCredential.logError(new Object[0]);
                return;
            case 28:
                OptionalValue optionalValue7 = (OptionalValue) obj;
                UcsCredential.logDebug(new Object[0]);
                return;
            default:
                // Any id without its own case lands here, including 4, 15, 18 and 19.
                Throwable th13 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().couponSearch == null) {
                    ErrorHandler.showError(th13, 4, 23, true);
                }
                UcsCredential.logError(new Object[0]);
                return;
        }
    }

    /**
     * Does nothing for any id.
     */
    @Override
    public final void run() {
    }
}
