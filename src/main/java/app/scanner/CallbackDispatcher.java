package app.scanner;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.gms.FcmMessagingService;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.service.MsaGetUnreadModel;

import app.callbacks.AnnounceLoader;
import app.callbacks.Analytics;

import e8.a0_2;

import app.errors.ErrorHandler;

import i8.n_2;

import app.handlers.f3_2;

import r8.s2;

import app.api.OptionalValue;

import java.util.List;

/**
 * One class serves many callbacks. The id fixed at construction picks the branch, so each id must
 * only receive the argument type its branch casts to, or a ClassCastException follows.
 */
public final class CallbackDispatcher implements n_2, i8.f_2, i8.a_2 {

    public final int id;

    public CallbackDispatcher(int i) {
        this.id = i;
    }

    /**
     * Ids 4 and 18 have their own mappings. Every other id falls to the default, which expects an
     * MsaGetUnreadModel and copies its news and notice unread counts into an UnreadModel.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 4:
                return ((TopContentsModel) obj).getDispDiv();
            case 18:
                return e8.n_2.fromIterable((Iterable) ((OptionalValue) obj).value);
            default:
                MsaGetUnreadModel unreadModel = (MsaGetUnreadModel) obj;
                return new UnreadModel(unreadModel.getGetUnreadModel().getNewsUnreadCount(), unreadModel.getGetUnreadModel().getNoticeUnreadCount());
        }
    }

    /**
     * Any id not listed here, including 4 and 18, falls to the default branch, which casts the
     * argument to Throwable.
     */
    @Override
    public final void c(Object obj) {
        switch (this.id) {
            case 0:
                OptionalValue optionalValue = (OptionalValue) obj;
                int i = FcmMessagingService.notificationRequestCode;
                f3_2.n(new Object[0]);
                return;
            case 1:
                Throwable th = (Throwable) obj;
                int i2 = FcmMessagingService.notificationRequestCode;
                f3_2.t(new Object[0]);
                return;
            case 2:
                OptionalValue optionalValue2 = (OptionalValue) obj;
                int i3 = com.prirenia.members.hms.FcmMessagingService.notificationRequestCode;
                f3_2.n(new Object[0]);
                return;
            case 3:
                Throwable th2 = (Throwable) obj;
                int i4 = com.prirenia.members.hms.FcmMessagingService.notificationRequestCode;
                f3_2.t(new Object[0]);
                return;
            case 5:
                g8.b_2 disposable = (g8.b_2) obj;
                // Empties the shared announcement list. Id 8 later assigns a new list to the same
                // field.
                AnnounceLoader.announceItems.clear();
                return;
            case 6:
                s2 result = (s2) obj;
                // Only the key "6" loads the list; any other key is passed on unchanged. A null
                // key throws here, since equals is called on it.
                String key = (String) result.a;
                if (!key.equals("6")) {
                    f3_2.n(new Object[]{result.a});
                    return;
                } else {
                    a0_2 responseList = result.toList();
                    // The collected list goes to an id-8 dispatcher, which stores it as the shared
                    // announcement list. Errors go to k8.g_2.e.
                    CallbackDispatcher onSuccess = new CallbackDispatcher(8);
                    f3_2 onError = k8.g_2.e;
                    responseList.c(new m8.g_2(onSuccess, onError, 1));
                    return;
                }
            case 7:
                Throwable th3 = (Throwable) obj;
                f3_2.t(new Object[0]);
                return;
            case 8:
                // The field takes the given list reference itself, replacing whatever list was
                // there.
                AnnounceLoader.announceItems = (List) obj;
                return;
            case 9:
                Boolean isSuccess = (Boolean) obj;
                f3_2.n(new Object[0]);
                return;
            case 10:
                Throwable th4 = (Throwable) obj;
                f3_2.t(new Object[0]);
                return;
            case 11:
                OptionalValue optionalValue3 = (OptionalValue) obj;
                f3_2.n(new Object[0]);
                return;
            case 12:
                Throwable th5 = (Throwable) obj;
                // The error is shown only when threadPool is null. The f3_2.t call runs either
                // way.
                if (MembersApplication.getSharedObjects().threadPool == null) {
                    ErrorHandler.showError(th5, 4, 19, true);
                }
                f3_2.t(new Object[0]);
                return;
            case 13:
                OptionalValue optionalValue4 = (OptionalValue) obj;
                f3_2.n(new Object[0]);
                return;
            case 14:
                Throwable th6 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().threadPool == null) {
                    // Same as id 12, except that showError gets false as its last argument.
                    ErrorHandler.showError(th6, 4, 19, false);
                }
                f3_2.t(new Object[0]);
                return;
            case 16:
                // Only shows the error. Unlike the other error branches, no f3_2.t call follows.
                ErrorHandler.showError((Throwable) obj, 2, 11, false);
                return;
            case 17:
                Throwable th7 = (Throwable) obj;
                f3_2.t(new Object[0]);
                return;
            case 20:
                Throwable th8 = (Throwable) obj;
                f3_2.t(new Object[0]);
                // The login failure is logged after f3_2.t has run.
                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_login, R.string.login_failure);
                return;
            case 21:
                OptionalValue optionalValue5 = (OptionalValue) obj;
                f3_2.n(new Object[0]);
                return;
            case 22:
                Throwable th9 = (Throwable) obj;
                // Ids 22, 25, 27 and the default share this pendingAppLink guard. Only the default
                // passes true as the last argument.
                if (MembersApplication.getSharedObjects().pendingAppLink == null) {
                    ErrorHandler.showError(th9, 4, 23, false);
                }
                f3_2.t(new Object[0]);
                return;
            case 23:
                // Unlike id 22, this shows the error even when pendingAppLink is set.
                ErrorHandler.showError((Throwable) obj, 4, 23, false);
                f3_2.t(new Object[0]);
                return;
            case 24:
                Throwable th10 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().scheduler == null) {
                    ErrorHandler.showError(th10, 4, 18, true);
                }
                f3_2.t(new Object[0]);
                return;
            case 25:
                Throwable th11 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().pendingAppLink == null) {
                    ErrorHandler.showError(th11, 4, 23, false);
                }
                f3_2.t(new Object[0]);
                return;
            case 26:
                OptionalValue optionalValue6 = (OptionalValue) obj;
                f3_2.n(new Object[0]);
                return;
            case 27:
                Throwable th12 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().pendingAppLink == null) {
                    ErrorHandler.showError(th12, 4, 23, false);
                }
                f3_2.t(new Object[0]);
                return;
            case 28:
                OptionalValue optionalValue7 = (OptionalValue) obj;
                f3_2.n(new Object[0]);
                return;
            default:
                Throwable th13 = (Throwable) obj;
                if (MembersApplication.getSharedObjects().pendingAppLink == null) {
                    ErrorHandler.showError(th13, 4, 23, true);
                }
                f3_2.t(new Object[0]);
                return;
        }
    }

    /**
     * run does nothing for any id.
     */
    @Override
    public final void run() {
    }
}
