/*
 * Routes taps on the login screen's controls to a shared LoginSetupController according to the
 * clickType fixed at construction. Type 0 hides the keyboard and validates the entered credentials
 * against the login validation model. It then either shows the validation messages in an alert or
 * starts the login request on RxJava. Type 1, type 2 and every other value log an analytics event
 * and post a numbered message to the presenter's Handler. The presenter field must be set before
 * the first click, because every branch dereferences it.
 */
package app.databinding;

import app.handlers.UcsCredential;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.sharedobjects.ShopActionTask;

import java.util.ArrayList;

import app.callbacks.Analytics;
import app.dialogs.AlertDialogBuilder;
import app.rx.RxRegistry;
import app.handlers.PullRefreshPresenter2;
import app.handlers.LoginSetupController;
import app.handlers.LoginStepTask;
import app.handlers.MemberRequestCallbacks;
import app.fragment.FragmentUtils;
import app.util3.DeviceUtils;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

public final class AuthClickListener implements View.OnClickListener {
  /**
   * Set by the owner after construction; every branch of onClick reads it.
   */
  public LoginSetupController presenter;
  
  /**
   * Selects the branch in onClick: 0 logs in, 1 and 2 send Handler messages 7 and 5, and any other
   * value falls through to message 8.
   */
  public final int clickType;
  
  public AuthClickListener(int paramInt) {
    this.clickType = paramInt;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.clickType) {
      case 0: {
        LoginSetupController loginSetupController = this.presenter;
        Object[] arrayOfObject = new Object[0];
        UcsCredential.logDebug(arrayOfObject);
        Context context = loginSetupController.activity;
        // The view may be null; then hiding the keyboard and clearing focus are skipped, but the
        // login still goes ahead.
        if (paramView != null) {
          ((InputMethodManager)context.getSystemService("input_method"))
              .hideSoftInputFromWindow(paramView.getWindowToken(), 2);
          paramView.clearFocus();
        } 
        String loginId = loginSetupController.token;
        String password = loginSetupController.userId;
        // Nothing happens unless both the controller's token and its userId are non-empty; userId
        // is the value passed to validatePassword.
        if (!TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(password)) {
          MsaVersionModel msaVersionModel = MembersApplication.getSharedObjects().version;
          // With no version model loaded, null is passed as the validation model.
          ArrayList list = DeviceUtils.validatePassword((msaVersionModel == null) ? null : msaVersionModel.getLoginValidationModel(), password);
          if (!list.isEmpty()) {
            // Shows every validation message, one per line.
            String str = "";
            for (String message : (ArrayList<String>)list) {
              // The separator is added only once str already holds text, so ["a", "b"] becomes
              // "a\nb" with no leading or trailing newline.
              if (!TextUtils.isEmpty(str))
                str = FragmentUtils.concatTwo(str, "\n"); 
              str = FragmentUtils.concatTwo(str, message);
            } 
            // The alert is built on whatever activity the application's scheduler reports as
            // current, so that activity must be an AppCompatActivity; cancelable false leaves the
            // negative button as the only way to close it.
            AppCompatActivity activity = (AppCompatActivity)MembersApplication.instance.scheduler.currentActivity;
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
            alertDialogBuilder.setTitle(R.string.error_title_login);
            alertDialogBuilder.message = str;
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.setNegativeButton(R.string.dialog_negative_close);
            alertDialogBuilder.show();
          } else {
            u_2 apiClient = MembersApplication.instance.connectivity.getApis();
            ShopActionTask shopActionTask = new ShopActionTask(loginSetupController, apiClient, 25);
            BackpressureStrategy overflowStrategy = BackpressureStrategy.DROP;
            int bufferSize = Flowable.bufferSize();
            // DROP discards items emitted while no request is outstanding; the task runs on the
            // computation scheduler and its results arrive on the main thread, where the
            // controller is used.
            Flowable observeOnStream = Flowable.create(shopActionTask, overflowStrategy).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
            LoginStepTask loginStepTask = new LoginStepTask(loginSetupController, 0);
            Flowable subscribeHookStream = observeOnStream.doOnSubscribe(loginStepTask);
            LoginStepTask loginStepTask1 = new LoginStepTask(loginSetupController, 1);
            // LoginStepTask 0 runs when the subscription starts and LoginStepTask 1 after
            // completion, error or cancellation, so the two bracket the request.
            Flowable stream = subscribeHookStream.doFinally(loginStepTask1);
            MemberRequestCallbacks rxCallback = new MemberRequestCallbacks(28);
            MemberRequestCallbacks rxCallback1 = new MemberRequestCallbacks(15);
            LoginStepTask loginStepTask2 = new LoginStepTask(loginSetupController, 2);
            // The arguments are onNext, onError, onComplete and onSubscribe in that order;
            // RequestMax requests Long.MAX_VALUE items at subscription.
            LambdaSubscriber rxCallbackSubscriber = new LambdaSubscriber(rxCallback, rxCallback1, loginStepTask2, FlowableInternalHelper.RequestMax.INSTANCE);
            stream.subscribe(rxCallbackSubscriber);
            RxRegistry.register(rxCallbackSubscriber);
          } 
        } 
        return;
      }
      case 1: {
        PullRefreshPresenter2 basePresenter = this.presenter;
        Object[] arrayOfObject = new Object[0];
        UcsCredential.logDebug(arrayOfObject);
        Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_forgot_id);
        Handler handler = basePresenter.getHandler();
        handler.sendMessage(handler.obtainMessage(7));
        return;
      }
      case 2: {
        PullRefreshPresenter2 basePresenter = this.presenter;
        Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_first_time_user);
        Handler handler = basePresenter.getHandler();
        handler.sendMessage(handler.obtainMessage(5));
        return;
      }
    } 
    // Reached for every clickType other than 0, 1 and 2.
    PullRefreshPresenter2 basePresenter = this.presenter;
    Object[] arrayOfObject = new Object[0];
    UcsCredential.logDebug(arrayOfObject);
    Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_forgot_password);
    Handler handler = basePresenter.getHandler();
    handler.sendMessage(handler.obtainMessage(8));
  }
}
