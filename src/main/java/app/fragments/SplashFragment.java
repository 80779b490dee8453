/*
 * Startup screen. It binds a MembershipSummaryPresenter with this fragment as its callback, and
 * onStartupStep turns a startup state into a message whose number matches the cases of
 * handleMessage. handleMessage replaces this screen with the tutorial, maintenance, end-of-service
 * or update-request screen. While resumed, the fragment listens for the error broadcast through
 * its own receiver, and when its view is destroyed it registers the main activity's data-change,
 * error and login-status receivers.
 */
package app.fragments;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.databinding.TextBinding;
import app.dialogs.AlertDialogBuilder;
import app.dialogs.DialogListener;
import app.handlers.AppUsageEvent;
import app.handlers.MembershipSummaryPresenter;
import app.handlers.StartupCallback;
import app.handlers.UcsCredential;
import app.menu.DataChangeReceiver;
import app.menu.ToolbarMode;
import app.tasks.ActivityResultNavigator;
import app.tasks.DispatchTask;
import app.util.BroadcastHelper;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.broadcast.AppErrorReceiveBroadcast;

import credential.RxSingleChain;

import io.repro.android.Repro;

public class SplashFragment extends BaseFragment implements StartupCallback {
    public static final int DEFAULT_STATE = 0;
    public MembershipSummaryPresenter presenter;

    /**
     * showRetryDialog sets this flag before showing, so further calls show nothing while it is
     * true.
     */
    public boolean dialogShowing;

    /**
     * Non-null only between onResume and onPause. onPause uses null to tell whether anything needs
     * unregistering.
     */
    public ErrorBroadcastReceiver receiver;

    public DialogListener listener2;

    @Override
    public final void bindActivity(final UcsCredential targetActivity)
    {
        listener2 = targetActivity;
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach the data binding to the already inflated layout
        final TextBinding binding = (TextBinding) androidx.databinding.DataBindingUtil.bind(getView());
        final FragmentActivity activity = getActivity();
        presenter = new MembershipSummaryPresenter(this);
        presenter.callback = this;
        presenter.activity = activity;
        binding.setPresenter(presenter);

    }

    @Override
    public final void handleMessage(Message msg) {
        // Every handled case replaces the current fragment through the application's scheduler.
        // Any other message number is ignored.
        final ActivityResultNavigator fragPresenter = MembersApplication.instance.scheduler;
        switch (msg.what) {
            case 1:
                final Bundle bundle = new Bundle();
                // The tutorial receives APP_LAUNCH as its TutorialMode argument.
                final AppUsageEvent mOrigin = AppUsageEvent.APP_LAUNCH;
                bundle.putSerializable("TutorialMode", mOrigin);
                fragPresenter.replaceFragmentWithArguments(bundle, TutorialFragment2.class);
                break;

            case 2:
                fragPresenter.replaceFragment(MaintenanceStatusFragment.class);
                break;

            case 3:
                fragPresenter.replaceFragment(EndOfServiceStatusFragment.class);
                break;

            case 4:
                fragPresenter.replaceFragment(UpdateRequestStatusFragment.class);
                break;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final FragmentActivity activity = getActivity();
        Repro.enableInAppMessagesOnForegroundTransition(activity);

        // The receivers are stored in MainActivity fields, so they belong to the activity after
        // this fragment is gone. With any other host, nothing is registered.
        if (getActivity() instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) getActivity();
            final IntentFilter dataChangedFilter = new IntentFilter("com.prirenia.members.ACTION_DATA_CHANGED");
            BroadcastHelper.registerReceiverCompat(mainActivity, mainActivity.dataChangedReceiver = new DataChangeReceiver(mainActivity, 0), dataChangedFilter);
            final IntentFilter errorFilter = new IntentFilter("com.prirenia.members.ACTION_ERROR_OCCURRED");
            BroadcastHelper.registerReceiverCompat(mainActivity, mainActivity.errorReceiver = new AppErrorReceiveBroadcast(mainActivity), errorFilter);
            final IntentFilter loginStatusFilter = new IntentFilter("com.prirenia.members.ACTION_LOGIN_STATUS");
            BroadcastHelper.registerReceiverCompat(mainActivity, mainActivity.loginStatusReceiver = new DataChangeReceiver(mainActivity, 1), loginStatusFilter);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // presenter stays null until onViewCreated has run. Without it, neither the receiver nor
        // the account load is started.
        if (presenter != null) {
            final AppCompatActivity activity = (AppCompatActivity) getActivity();

            final IntentFilter filter = new IntentFilter("com.prirenia.members.ACTION_ERROR_OCCURRED");
            // A new receiver is created on each resume and dropped in onPause, so this fragment
            // registers at most one at a time.
            receiver = new ErrorBroadcastReceiver(this, activity, 3);
            BroadcastHelper.registerReceiverCompat(activity, receiver, filter);

            presenter.loadAccountInfo();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The null check skips unregistering when onResume did not register, since
        // unregisterReceiver throws IllegalArgumentException for an unknown receiver.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public final String getTitle()
    {
        return null;
    }

    @Override
    public final ToolbarMode getTopBarStyle()
    {
        return ToolbarMode.FULL_SCREEN;
    }

    public final void onStartupStep(final int currentState) {
        final Handler handler = visibilityHelper;
        switch (currentState) {
            default: {
                // Any state other than 2, 3 or 4, including 0 and 1, lands here. A DispatchTask
                // with code 7, tied to this fragment and its handler, is passed to ensureUsualShop
                // in both callback positions.
                DispatchTask tmp = new DispatchTask(this, handler, 7);
                MemberHelper.ensureUsualShop(null, tmp, tmp);
                return;
            }
            case 2: {
                // The after-auto-login flag is cleared before the message is posted, so it is
                // already false when the message is handled.
                MembersApplication.instance.preferences.setAfterAutoLogin(false);
                handler.sendMessage(handler.obtainMessage(2));
                return;
            }
            case 3: {
                MembersApplication.instance.preferences.setAfterAutoLogin(false);
                handler.sendMessage(handler.obtainMessage(3));
                return;
            }
            case 4: {
                MembersApplication.instance.preferences.setAfterAutoLogin(false);
                handler.sendMessage(handler.obtainMessage(4));
                return;
            }
        }
    }

    public static void showRetryDialog(final SplashFragment binding, final AppCompatActivity presenter, final String context, final String subject)
    {
        // Progress is hidden even when no dialog is shown because one is already up.
        MembersApplication.instance.scheduler.hideProgress();
        if (!binding.dialogShowing)
        {
            binding.dialogShowing = true;
            final AlertDialogBuilder b = new AlertDialogBuilder(presenter);
            b.title = context;
            b.message = subject;
            b.setPositiveButton(R.string.dialog_positive_retry);
            // The dialog is not cancelable, so back or an outside tap leaves it open. Its result
            // goes to an RxSingleChain built from this fragment, the activity and code 6.
            b.cancelable = false;
            b.listener = new RxSingleChain(binding, presenter, 6);
            b.show();
        }
    }
}
