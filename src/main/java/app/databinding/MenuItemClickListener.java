/*
 * One listener class serves the member-card menu, with the entry chosen by the action code given
 * at construction. Each branch reads the shared viewModel field, and most also take the current
 * activity, as a MainActivity, and the user session from MembersApplication.instance. Branches
 * open a member web page, show a points or coin fragment, open a modal, or hand work to
 * ThrottleUtil. When the session is not ready or has no member type, most fall back to a
 * MainActivityTask run through AppHelper.runIfNotTemporaryMember, each with its own task code.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.MainActivityTask;
import app.callbacks.ThrottleUtil;
import app.fragments.CoinDetailFragment;
import app.fragments.NoopFinishListener;
import app.fragments.PointDetailFragment;
import app.fragments.ViewEnabler;
import app.handlers.ActionHandler;
import app.handlers.MemberCardPresenter;
import app.handlers.PointActionTask;
import app.handlers.UcsCredential;
import app.logging.AppLogger;
import app.tasks.DispatchTask;
import app.util.UrlUtils;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;

public final class MenuItemClickListener implements View.OnClickListener {

    /**
     * Must be set before any click: every branch calls getClass() on it, which throws
     * NullPointerException when it is null.
     */
    public MemberCardPresenter viewModel;
    /**
     * Codes 0 to 7 have their own branches; any other value, including negatives, runs the
     * default.
     */
    public final int action;

    public MenuItemClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MemberCardPresenter viewModel = this.viewModel;
                viewModel.getClass();
                // The view stays unclickable after this; openUrl is given a ViewEnabler built over
                // this same view.
                view.setClickable(false);
                // The page is opened with the presenter's own context rather than the current
                // activity, passing null as the second argument.
                UrlUtils.openUrl(viewModel.context, "https://www.retailer.example/member/EPM01001.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu#MC0002", null, new ViewEnabler(11, view));
                break;
            case 1:
                MemberCardPresenter viewModel3 = this.viewModel;
                viewModel3.getClass();
                MembersApplication app = MembersApplication.instance;
                // The cast assumes the scheduler's current activity is a MainActivity; any other
                // activity throws ClassCastException.
                MainActivity mainActivity = (MainActivity) (AppCompatActivity) app.scheduler.currentActivity;
                AppStateStore sessionHandler = app.userSession;
                String editRole = ((SessionStore) sessionHandler.store).memberType;
                String memberGrade = ((SessionStore) sessionHandler.store).cardType;
                boolean isLoggedIn = sessionHandler.isSessionReady();
                // Without a ready session or a member type, the points entry is deferred as
                // MainActivityTask code 4.
                if (!isLoggedIn || editRole == null) {
                    Object[] args = new Object[0];
                    // Null-checks the logger instance, then logDebug is called with an empty
                    // argument array; the same pair recurs in the branches below.
                    AppLogger.INSTANCE.getClass();
                    UcsCredential.logDebug(args);
                    AppHelper.runIfNotTemporaryMember(mainActivity, new MainActivityTask(mainActivity, 4));
                    break;
                } else if (!TextUtils.equals(memberGrade, "F0") && !TextUtils.equals(memberGrade, "F1")) {
                    if (TextUtils.equals(editRole, "01")) {
                        Object[] args4 = new Object[0];
                        AppLogger.INSTANCE.getClass();
                        UcsCredential.logDebug(args4);
                        AppHelper.runIfNotTemporaryMember(mainActivity, new MainActivityTask(mainActivity, 0));
                        break;
                    } else {
                        Object[] args6 = new Object[0];
                        AppLogger.INSTANCE.getClass();
                        UcsCredential.logDebug(args6);
                        mainActivity.showFragment(new PointDetailFragment());
                        AdjustHelper.trackEvent(R.string.adjust_points);
                        break;
                    }
                } else {
                    Object[] args7 = new Object[0];
                    AppLogger.INSTANCE.getClass();
                    UcsCredential.logDebug(args7);
                    mainActivity.showFragment(new PointDetailFragment());
                    AdjustHelper.trackEvent(R.string.adjust_points);
                    break;
                }
            case 2:
                MemberCardPresenter viewModel4 = this.viewModel;
                viewModel4.getClass();
                MembersApplication app2 = MembersApplication.instance;
                MainActivity mainActivity2 = (MainActivity) (AppCompatActivity) app2.scheduler.currentActivity;
                AppStateStore sessionHandler2 = app2.userSession;
                // Purchase history checks only that the session is ready, not the member type;
                // otherwise the register dialog is offered through showRegisterDialogIfTemporary.
                if (!sessionHandler2.isSessionReady()) {
                    AppHelper.showRegisterDialogIfTemporary(mainActivity2);
                    break;
                }
                // Opened from the activity with an ActionHandler over the presenter, code 10, and
                // a no-op finish listener, then logged to analytics and tracked as an event.
                UrlUtils.openUrl(mainActivity2, "https://www.retailer.example/member/EPM01600.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu", new ActionHandler(viewModel4, 10), new NoopFinishListener(1));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_purchase_history);
                AdjustHelper.trackEvent(R.string.adjust_purchase_history);
                break;
            case 3:
                MemberCardPresenter viewModel5 = this.viewModel;
                viewModel5.getClass();
                MembersApplication app3 = MembersApplication.instance;
                MainActivity mainActivity3 = (MainActivity) (AppCompatActivity) app3.scheduler.currentActivity;
                AppStateStore sessionHandler3 = app3.userSession;
                String editRole2 = ((SessionStore) sessionHandler3.store).memberType;
                boolean isLoggedIn2 = sessionHandler3.isSessionReady();
                // Coins use the same gate as points but ignore the card type: failure defers task
                // code 1, success shows CoinDetailFragment.
                if (!isLoggedIn2 || editRole2 == null) {
                    Object[] args11 = new Object[0];
                    AppLogger.INSTANCE.getClass();
                    UcsCredential.logDebug(args11);
                    AppHelper.runIfNotTemporaryMember(mainActivity3, new MainActivityTask(mainActivity3, 1));
                    break;
                } else {
                    Object[] args10 = new Object[0];
                    AppLogger.INSTANCE.getClass();
                    UcsCredential.logDebug(args10);
                    mainActivity3.showFragment(new CoinDetailFragment());
                    AdjustHelper.trackEvent(R.string.adjust_coins);
                    break;
                }
            case 4:
                MemberCardPresenter viewModel6 = this.viewModel;
                viewModel6.getClass();
                MembersApplication app4 = MembersApplication.instance;
                MainActivity mainActivity4 = (MainActivity) (AppCompatActivity) app4.scheduler.currentActivity;
                // Warranty mirrors purchase history, except that a session that is not ready
                // defers MainActivityTask code 8.
                if (!app4.userSession.isSessionReady()) {
                    AppHelper.runIfNotTemporaryMember(mainActivity4, new MainActivityTask(mainActivity4, 8));
                    break;
                }
                UrlUtils.openUrl(mainActivity4, "https://www.retailer.example/member/EPM02000.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu", new ActionHandler(viewModel6, 10), new NoopFinishListener(1));
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_warranty);
                AdjustHelper.trackEvent(R.string.adjust_warranty);
                break;
            case 5:
                MemberCardPresenter viewModel7 = this.viewModel;
                viewModel7.getClass();
                // Nothing runs directly; the presenter's PointActionTask with code 2 is handed to
                // ThrottleUtil.
                ThrottleUtil.throttle(new PointActionTask(viewModel7, 2));
                break;
            case 6:
                MemberCardPresenter viewModel8 = this.viewModel;
                viewModel8.getClass();
                MembersApplication app5 = MembersApplication.instance;
                // While the application's tracking flag is set, the card entry does nothing, not
                // even logging.
                if (app5.tracking) {
                    break;
                }
                MainActivity mainActivity5 = (MainActivity) (AppCompatActivity) app5.scheduler.currentActivity;
                // A temporary user gets modal 8 before any session or member-type check.
                if (app5.preferences.isCurrentUserTemporary()) {
                    Object[] args25 = new Object[0];
                    AppLogger.INSTANCE.getClass();
                    UcsCredential.logDebug(args25);
                    mainActivity5.openModal(8, null);
                    break;
                }
                AppStateStore sessionHandler4 = MembersApplication.instance.userSession;
                String editRole3 = ((SessionStore) sessionHandler4.store).memberType;
                String memberGrade2 = ((SessionStore) sessionHandler4.store).cardType;
                boolean isLoggedIn3 = sessionHandler4.isSessionReady();
                // With a ready session and a member type, type "01" shows the request dialog when
                // a card request is pending and otherwise calls guardTemporaryMemberAction. Every
                // other type opens modal 1, for card types F0, F1 and the rest alike. Without a
                // ready session or a member type, only the debug log is written.
                if (isLoggedIn3 && editRole3 != null) {
                    if (TextUtils.equals(editRole3, "01")) {
                        Object[] args29 = new Object[0];
                        AppLogger.INSTANCE.getClass();
                        UcsCredential.logDebug(args29);
                        if (sessionHandler4.hasPendingCardRequest()) {
                            AppHelper.showCardDialog(mainActivity5, mainActivity5.getString(R.string.dialog_request_title5), mainActivity5.getString(R.string.dialog_request_message5));
                            break;
                        } else {
                            AppHelper.guardTemporaryMemberAction(mainActivity5);
                            break;
                        }
                    } else if (TextUtils.equals(memberGrade2, "F0") || TextUtils.equals(memberGrade2, "F1")) {
                        Object[] args30 = new Object[0];
                        AppLogger.INSTANCE.getClass();
                        UcsCredential.logDebug(args30);
                        mainActivity5.openModal(1, null);
                        AdjustHelper.trackEvent(R.string.adjust_members_card);
                        break;
                    } else {
                        Object[] args32 = new Object[0];
                        AppLogger.INSTANCE.getClass();
                        UcsCredential.logDebug(args32);
                        mainActivity5.openModal(1, null);
                        AdjustHelper.trackEvent(R.string.adjust_members_card);
                        break;
                    }
                } else {
                    Object[] args28 = new Object[0];
                    AppLogger.INSTANCE.getClass();
                    UcsCredential.logDebug(args28);
                    break;
                }
            case 7:
                MemberCardPresenter viewModel9 = this.viewModel;
                viewModel9.getClass();
                MembersApplication app6 = MembersApplication.instance;
                MainActivity mainActivity6 = (MainActivity) (AppCompatActivity) app6.scheduler.currentActivity;
                AppStateStore sessionHandler5 = app6.userSession;
                String userType = ((SessionStore) sessionHandler5.store).memberType;
                boolean isLoggedIn4 = sessionHandler5.isSessionReady();
                // Same gate as points and coins, with task code 5 on failure.
                if (!isLoggedIn4 || userType == null) {
                    Object[] args36 = new Object[0];
                    AppLogger.INSTANCE.getClass();
                    UcsCredential.logDebug(args36);
                    AppHelper.runIfNotTemporaryMember(mainActivity6, new MainActivityTask(mainActivity6, 5));
                    break;
                } else {
                    // On success a DispatchTask with code 9, built over the presenter and the
                    // session, is handed to ThrottleUtil.
                    ThrottleUtil.throttle(new DispatchTask(viewModel9, sessionHandler5, 9));
                    break;
                }
            default:
                MemberCardPresenter viewModel2 = this.viewModel;
                viewModel2.getClass();
                // Unlisted codes hand the presenter's PointActionTask with code 1 to ThrottleUtil.
                ThrottleUtil.throttle(new PointActionTask(viewModel2, 1));
                break;
        }
    }
}
