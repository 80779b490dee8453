/*
 * Handles the result of an SMS confirmation code check. A result code of "1" emits true; any other
 * shows a blocking alert chosen by error code on the current activity, then emits false. Either
 * way the emitter completes after one value.
 */
package api.calls;

import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.models.service.EcaLoginModel;

import app.dialogs.AlertDialogBuilder;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class SmsConfirmHandler implements Consumer {
    public final ObservableEmitter emitter;
    public final String unmatchCode;
    public final String outdatedCode;
    public final String accountLockCode;
    public final String inAccountLockCode;

    public SmsConfirmHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
        this.unmatchCode = "1";
        this.outdatedCode = "2";
        this.accountLockCode = "3";
        this.inAccountLockCode = "4";
    }

    @Override
    public final void accept(Object object) {
        EcaLoginModel model = (EcaLoginModel) object;
        // Success is only the string "1"; a null result code counts as failure.
        boolean succeeded = TextUtils.equals(model.getResultCode(), "1");
        ObservableEmitter emitter = this.emitter;
        if (succeeded) {
            ObservableEmitter resultEmitter = (ObservableEmitter) emitter;
            resultEmitter.onNext(Boolean.TRUE);
            resultEmitter.onComplete();
        } else {
            // The current activity must be a ModalActivity, or this cast throws before any dialog
            // or emission.
            ModalActivity activity = (ModalActivity) MembersApplication.instance.getThreadPool().currentActivity;
            String errorCode = model.getErrorModel().getErrorCode();
            // The unmatch message is the default, so code "1", unknown codes and a null code all
            // show it.
            int messageId = R.string.sms_confirmation_code_input_error_code_unmatch;
            if (!TextUtils.equals(errorCode, unmatchCode)) {
                if (TextUtils.equals(errorCode, outdatedCode)) {
                    messageId = R.string.sms_confirmation_code_input_error_code_outdated;
                } else if (TextUtils.equals(errorCode, accountLockCode)) {
                    messageId = R.string.sms_confirmation_code_input_error_to_account_lock;
                } else if (TextUtils.equals(errorCode, inAccountLockCode)) {
                    messageId = R.string.sms_confirmation_code_input_error_in_account_lock;
                }
            }
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
            dialogBuilder.setMessage(messageId);
            dialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
            // The dialog cannot be cancelled, only closed with OK.
            dialogBuilder.cancelable = false;
            dialogBuilder.show();
            // False is emitted right after show(), without waiting for the user to close the
            // dialog.
            ObservableEmitter resultEmitter = (ObservableEmitter) emitter;
            resultEmitter.onNext(Boolean.FALSE);
            resultEmitter.onComplete();
        }
    }
}
