/*
 * Drives the splash screen's startup checks as RxJava consumers whose role is set by branch.
 * Branch 0 takes the app settings: it logs the splash screen, sends the splash to step 4 when an
 * update is required, and otherwise acts on the Android maintenance status, where status 0
 * subscribes to repository.G(true) with a branch 1 callback for the result and a branch 2 callback
 * for errors. Branch 1 moves on to balances, and any other branch handles an error. Each child
 * callback gets the same presenter, repository, emitter and version model.
 */
package app.handlers;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.R;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.models.service.MsaVersionModel;

import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.support.VersionChecker;
import app.errors.ErrorHandler;
import app.fragments.SplashFragment;
import app.logging.AppLogger;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class MsaStartupCallback implements  Consumer{
    public final int branch;
    public final MembershipSummaryPresenter presenter;
    public final u_2 repository;
    public final FlowableEmitter subject;
    public final MsaVersionModel versionModel;

    /**
     * Creates the branch 0 callback; its parameters come in a different order from the
     * five-argument constructor.
     */
    public MsaStartupCallback(MembershipSummaryPresenter presenter, MsaVersionModel versionModel, FlowableEmitter subject, u_2 repository){
        branch = 0;
        this.presenter = presenter;
        this.versionModel = versionModel;
        this.subject = subject;
        this.repository = repository;
    }

    public MsaStartupCallback(MembershipSummaryPresenter presenter, u_2 repository, FlowableEmitter subject, MsaVersionModel versionModel, int branch){
        this.branch = branch;
        this.presenter = presenter;
        this.repository = repository;
        this.subject = subject;
        this.versionModel = versionModel;
    }

    @Override
    public void accept(Object value) {
        switch (this.branch){
            case 0:
                MsaAppSettingsModel settings = (MsaAppSettingsModel)value;
                MembershipSummaryPresenter presenter = this.presenter;
                Analytics.logActivity(presenter.activity, R.string.screen_splash);
                ReproFacade.trackScreen(R.string.view_name_splash, R.string.title_splash);
                MsaVersionModel version = this.versionModel;
                // When an update is required, the splash goes to step 4 and the maintenance status
                // is never read.
                if(VersionChecker.isUpdateRequired(version.getVersionModel())) {
                    ((SplashFragment) presenter.callback).onStartupStep(4);
                }
                else {
                    // Status 1 sends the splash to step 2 and status 2 to step 3; any other value
                    // falls through and this callback stops without a step.
                    switch (settings.getMsaAppSettingsMaintenanceModel().getAndroidStatus()){
                        case 0:
                            u_2 repository = this.repository;
                            Observable observable = repository.G(true);
                            MembershipSummaryPresenter presenterLoc1 = presenter;
                            u_2 repositoryLoc1 = repository;
                            FlowableEmitter subjectLoc2 = this.subject;
                            MsaVersionModel versionModelLoc  = version;
                            // The Disposable from this subscription is handed to subject through
                            // onNext.
                            this.subject.onNext(observable.subscribe(new MsaStartupCallback(presenterLoc1, repositoryLoc1, subjectLoc2, versionModelLoc, 1), new MsaStartupCallback(presenterLoc1, repositoryLoc1, subjectLoc2, versionModelLoc,  2)));
                            return;
                        case 1:
                            SplashFragment splashView2 = (SplashFragment)presenter.callback;
                            splashView2.onStartupStep(2);
                            return;
                        case 2:
                            SplashFragment splashView3 = (SplashFragment)presenter.callback;
                            splashView3.onStartupStep(3);
                            return;
                        default:
                            break;
                    }
                }
                return;
            case 1:
                // The Boolean is cast but not read, so any result value leads on to balances and
                // the user profile update.
                Boolean valueBool = (Boolean)value;
                MsaVersionModel version1 = this.versionModel;
                FlowableEmitter subject = this.subject;
                MembershipSummaryPresenter presenter1 = this.presenter;
                presenter1.subscribeBalances(this.repository, subject, version1);

                ReproFacade.updateUserProfile();
                return;
            default:
                Throwable error = (Throwable)value;
                MembershipSummaryPresenter presenter2 = this.presenter;
                presenter2.getClass();
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
                // A recoverable error puts a listener built from this callback's state (mode 3) on
                // the splash fragment before the login error shows; otherwise startup goes on to
                // balances despite the error.
                if(ErrorHandler.isRecoverable(error)) {
                    androidx.emoji2.text.x_2 x_2Var = new androidx.emoji2.text.x_2(presenter2, this.repository, this.subject, this.versionModel, 3);
                    SplashFragment splashFragment9 = (SplashFragment) presenter2.callback;
                    splashFragment9.listener2 = x_2Var;
                    ErrorHandler.showLoginError(error);
                }
                else {
                    presenter2.subscribeBalances(this.repository, this.subject, this.versionModel);
                }

                // Both paths end by passing the error to subject, which terminates the emitter.
                this.subject.onError(error);
                return;
        }
    }
}
