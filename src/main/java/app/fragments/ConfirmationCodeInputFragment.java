/*
 * Shows the confirmation code input screen. onCreateView reads the authentication type from the
 * arguments and builds a SetupStepHandler from the application's thread pool, its APIs and the
 * "screenInformationData" preferences, then binds the handler to the layout. handleMessage turns
 * codes 1 to 5 into navigation or a finish on the same thread pool object.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.InputDialogBinding;
import app.handlers.SetupStepHandler;
import app.menu.ToolbarMode;
import app.tasks.ActivityResultNavigator;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

public class ConfirmationCodeInputFragment extends BaseFragment {
    public InputDialogBinding binding;

    public ConfirmationCodeInputFragment() {}

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final void handleMessage(Message message) {
        ActivityResultNavigator sessionHolder = MembersApplication.instance.getThreadPool();
        int what = message.what;
        // Code 1 opens card registration and code 2 opens shop registration, each with the
        // message's data bundle as arguments. Code 3 finishes with result -1, code 4 finishes with
        // result 100, and code 5 goes to registration type selection. Any other code is ignored.
        switch (what) {
            case 1:
                sessionHolder.openFragmentWithArgs(message.getData(), CardRegisterFragment.class);
                return;
            case 2:
                sessionHolder.openFragmentWithArgs(message.getData(), ShopRegisterFragment.class);
                return;
            case 3:
                sessionHolder.finishWithResult(-1, null);
                return;
            case 4:
                sessionHolder.finishWithResult(100, null);
                return;
            case 5:
                sessionHolder.navigateTo(RegistrationTypeFragment.class);
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // Assumes the fragment was created with arguments. The authentication type becomes the
        // handler's currentValue.
        String authType = arguments.getString("2factor_user_authentication_type");
        this.binding = (InputDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_confirmation_code_input, container, false);
        SetupStepHandler handler = new SetupStepHandler(this);
        // lastValue starts as "" so it is never null. A non-empty "authCode" saved in preferences
        // replaces it, while a null or empty one leaves "".
        handler.lastValue = "";
        handler.currentValue = authType;
        handler.callback = MembersApplication.instance.getThreadPool();
        handler.toolbar = MembersApplication.instance.connectivity.getApis();
        handler.preferences = MembersApplication.instance.getSharedPreferences("screenInformationData", 0);
        String authCode = handler.preferences.getString("authCode", null);
        if(!TextUtils.isEmpty(authCode)) {
            handler.lastValue = authCode;
        }

        this.binding.setViewModel(handler);
        return this.binding.getRoot();
    }
}
