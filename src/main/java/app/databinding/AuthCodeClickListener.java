/*
 * Click listener for an authentication-code step that dispatches on its fixed action code to the
 * SetupStepHandler in viewModel. Code 0 saves the entered value under the "authCode" preference
 * and then navigates to AboutTwoFactorFragment. Code 1 checks the entered code and sends it, with
 * currentValue, through a PointCouponCall, and any other code removes the saved preference and
 * closes the callback.
 */
package app.databinding;

import android.view.View;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.sharedobjects.MultiCallback;

import api.calls.PointCouponCall;
import app.shared.SharedHelper;
import app.dialogs.AlertDialogBuilder;
import app.fragments.AboutTwoFactorFragment;
import app.handlers.LoginFlow;
import app.handlers.SetupStepHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AuthCodeClickListener implements View.OnClickListener {
    public SetupStepHandler viewModel;
    public final int action;

    public AuthCodeClickListener(final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final SetupStepHandler viewModel = this.viewModel;
                viewModel.preferences.edit().putString("authCode", viewModel.lastValue).apply();
                viewModel.callback.navigateTo(AboutTwoFactorFragment.class);
                return;
            }
            case 1: {
                final SetupStepHandler viewModel = this.viewModel;
                // An empty entry shows a non-cancelable alert with a single OK button instead of
                // calling the server; either way the current activity must be a ModalActivity for
                // the cast to succeed.
                if (viewModel.lastValue.length() <= 0) {
                    final ModalActivity activity = (ModalActivity) MembersApplication.instance.getThreadPool().currentActivity;
                    final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.setMessage(R.string.sms_confirmation_code_input_error_code_not_entered);
                    builder.setPositiveButton(R.string.dialog_positive_ok);
                    builder.cancelable = false;
                    builder.listener = new SharedHelper(24);
                    builder.show();
                } else {
                    final ModalActivity activity = (ModalActivity) MembersApplication.instance.getThreadPool().currentActivity;
                    final String code = viewModel.lastValue;
                    final androidx.appcompat.widget.u_2 client = viewModel.toolbar;
                    // defer builds the call only at subscription; subscribeOn runs it on an io
                    // thread, and observeOn delivers success to LoginFlow and errors to
                    // MultiCallback on the main thread.
                    Observable.defer(new PointCouponCall(client, viewModel.currentValue, code, 1)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new LoginFlow(viewModel, activity), new MultiCallback(activity, 26));
                }
                return;
            }
            default: {
                this.viewModel.preferences.edit().remove("authCode").apply();
                this.viewModel.callback.close();
                return;
            }
        }
    }
}
