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
import app.session.SessionHolder;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

/**
 * Full-screen, untitled screen. Its handler gets the auth type from the arguments, and the session
 * holder drives navigation and finishing.
 */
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
        SessionHolder sessionHolder = MembersApplication.instance.getThreadPool();
        int what = message.what;
        switch (what) {
            case 1:
                sessionHolder.navigateWithBundle(message.getData(), CardRegisterFragment.class);
                return;
            case 2:
                sessionHolder.navigateWithBundle(message.getData(), ShopRegisterFragment.class);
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
        // Arguments must be set. The auth type is read without a fallback, so it is null when the
        // key is missing.
        Bundle arguments = this.getArguments();
        String authType = arguments.getString("2factor_user_authentication_type");
        this.binding = (InputDialogBinding) DataBindingUtil.c(container, inflater, R.layout.fragment_confirmation_code_input);
        SetupStepHandler handler = new SetupStepHandler(this);
        handler.lastValue = "";
        handler.currentValue = authType;
        handler.callback = MembersApplication.instance.getThreadPool();
        handler.toolbar = MembersApplication.instance.connectivity.getConnectivityState();
        handler.preferences = MembersApplication.instance.getSharedPreferences("screenInformationData", 0);
        // A saved code replaces the empty default only when it is non-empty. Both null and ""
        // leave lastValue as "".
        String authCode = handler.preferences.getString("authCode", null);
        if(!TextUtils.isEmpty(authCode)) {
            handler.lastValue = authCode;
        }

        this.binding.r(0, handler);
        // The view model is stored before the dirty bit is raised and o() runs, so that pass reads
        // this handler.
        this.binding.viewModel = handler;
        synchronized(this.binding) {
            this.binding.dirtyFlags |= 1;
        }

        this.binding.b(80);
        this.binding.o();
        return this.binding.e;
    }
}
