package androidx.activity;

import com.prirenia.members.MembersApplication;

import app.fragments.MyPageFragment;
import app.fragments.ServiceMainFragment;
import app.handlers.HomePresenter;
import app.handlers.LoginSetupController;
import app.handlers.SetupStepHandler;
import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;

/**
 * The app's numbered tasks run later, posted to a handler or run once a step is done.
 */
public final class k_2 implements Runnable {
    public final int mode;
    public final Object target;

    public k_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 10:
                // Two seconds after a tap, the MyPage list takes taps again.
                ((MyPageFragment) target).binding.listView.getWrappedList().setEnabled(true);
                break;
            case 11:
                ((ServiceMainFragment) target).binding.listView.getWrappedList().setEnabled(true);
                break;
            case 13:
                // A queued analytics event is sent.
                ((Runnable) target).run();
                break;
            case 14:
                // Login done and the usual shop set: the setup goes on.
                ((SetupStepHandler) target).sendSetupMessage(MembersApplication.instance.preferences.isFirstLoginFinished());
                break;
            case 15:
                // After an automatic login, a full member goes on to the pending screens.
                ((HomePresenter) target).processPendingNavigation();
                break;
            case 16:
                ((LoginSetupController) target).requestSetup(MembersApplication.instance.preferences.isFirstLoginFinished());
                break;
            case 18:
                // Logged in from the barcode screen: the card is shown.
                RPCBarcodeActivity.onSessionLoaded((RPCBarcodeActivity) target);
                break;
            default:
                break;
        }
    }
}
