package app.databinding;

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

import app.android.MainScheduler;
import app.callbacks.Analytics;
import app.dialog.AlertDialogBuilder;
import app.disposables.RxRegistry;
import app.handlers.BasePresenter;
import app.handlers.LogHelper;
import app.handlers.LoginSetupController;
import app.handlers.LoginStepTask;
import app.handlers.RxCallback;
import app.operators.CallbackStream;
import app.operators.CreateStream;
import app.operators.ObserveOnStream;
import app.operators.SubscribeHookStream;
import app.reactive.OverflowStrategy;
import app.reactive.Stream;
import app.schedulers.SchedulerProvider;
import app.subscribers.RxCallbackSubscriber;
import app.text.StringHelper;
import app.validation.InputValidator;

/**
 * clickType 0 submits the login. 1 and 2 post handler messages 7 and 5, and any other value posts
 * message 8.
 */
public final class AuthClickListener implements View.OnClickListener {
  public LoginSetupController presenter;
  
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
        LogHelper.log(arrayOfObject);
        Context context = loginSetupController.context;
        // A null view skips hiding the keyboard. Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (paramView != null) {
          ((InputMethodManager)context.getSystemService("input_method"))
              .hideSoftInputFromWindow(paramView.getWindowToken(), 2);
          paramView.clearFocus();
        } 
        String loginId = loginSetupController.loginId;
        String password = loginSetupController.password;
        // If either the ID or the password is empty, nothing happens: no dialog and no request.
        if (!TextUtils.isEmpty(loginId) && !TextUtils.isEmpty(password)) {
          MsaVersionModel msaVersionModel = MembersApplication.getInstance().versionModel;
          // Only the password is validated. If there is no version model, null rules are passed to
          // the validator.
          ArrayList list = InputValidator.validate((msaVersionModel == null) ? null : msaVersionModel.getLoginValidationModel(), password);
          if (!list.isEmpty()) {
            // Shows every validation message, one per line.
            String str = "";
            for (String message : (ArrayList<String>)list) {
              if (!TextUtils.isEmpty(str))
                str = StringHelper.concat(str, "\n"); 
              str = StringHelper.concat(str, message);
            } 
            // The dialog uses whatever activity is tracked as current, cast to AppCompatActivity.
            AppCompatActivity activity = (AppCompatActivity)MembersApplication.Companion.getActivityTracker().currentActivity;
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
            alertDialogBuilder.setTitle(R.string.error_title_login);
            alertDialogBuilder.message = str;
            // Not cancelable, so the close button is the way out.
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.setNegativeButton(R.string.dialog_negative_close);
            alertDialogBuilder.show();
          } else {
            u_2 apiClient = MembersApplication.Companion.apiComponent.apiClient();
            ShopActionTask shopActionTask = new ShopActionTask(loginSetupController, apiClient, 25);
            OverflowStrategy overflowStrategy = OverflowStrategy.DROP;
            int bufferSize = Stream.BUFFER_SIZE;
            // The login work runs on the computation scheduler, and its results are delivered on
            // the main thread.
            ObserveOnStream observeOnStream = new CreateStream(shopActionTask, overflowStrategy).subscribeOn(SchedulerProvider.computation).observeOn(MainScheduler.get());
            LoginStepTask loginStepTask = new LoginStepTask(loginSetupController, 0);
            // LoginStepTask steps 0, 1 and 2 attach at subscribe time, at the CallbackStream stage
            // and in the subscriber, in that order.
            SubscribeHookStream subscribeHookStream = new SubscribeHookStream(observeOnStream, loginStepTask);
            LoginStepTask loginStepTask1 = new LoginStepTask(loginSetupController, 1);
            Stream stream = new CallbackStream(subscribeHookStream, loginStepTask1, 0);
            RxCallback rxCallback = new RxCallback(28);
            RxCallback rxCallback1 = new RxCallback(15);
            LoginStepTask loginStepTask2 = new LoginStepTask(loginSetupController, 2);
            RxCallbackSubscriber rxCallbackSubscriber = new RxCallbackSubscriber(rxCallback, rxCallback1, loginStepTask2);
            stream.subscribe(rxCallbackSubscriber);
            RxRegistry.register(rxCallbackSubscriber);
          } 
        } 
        return;
      }
      case 1: {
        // Message 7 goes to the presenter's handler, so the screen change happens when that
        // message is handled.
        BasePresenter basePresenter = this.presenter;
        Object[] arrayOfObject = new Object[0];
        LogHelper.log(arrayOfObject);
        Analytics.logEvent(R.string.category_links, R.string.links_open, R.string.open_forgot_id);
        Handler handler = basePresenter.getHandler();
        handler.sendMessage(handler.obtainMessage(7));
        return;
      }
      case 2: {
        // Unlike the other branches, this one does not log.
        BasePresenter basePresenter = this.presenter;
        Analytics.logEvent(R.string.category_links, R.string.links_open, R.string.open_first_time_user);
        Handler handler = basePresenter.getHandler();
        handler.sendMessage(handler.obtainMessage(5));
        return;
      }
    } 
    // Every clickType other than 0 to 2 ends up here.
    BasePresenter basePresenter = this.presenter;
    Object[] arrayOfObject = new Object[0];
    LogHelper.log(arrayOfObject);
    Analytics.logEvent(R.string.category_links, R.string.links_open, R.string.open_forgot_password);
    Handler handler = basePresenter.getHandler();
    handler.sendMessage(handler.obtainMessage(8));
  }
}
