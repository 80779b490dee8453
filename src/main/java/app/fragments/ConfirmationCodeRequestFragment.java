/*
 * Shows the confirmation code request screen. onCreateView binds an AuthRequester built from the
 * authentication type and phone number in the arguments, the application's thread pool and APIs,
 * and the "screenInformationData" preferences.
 */
package app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AccountInfoBinding;
import app.handlers.AuthRequester;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

public class ConfirmationCodeRequestFragment extends BaseFragment {
    public AccountInfoBinding binding;

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String authType = this.getArguments().getString("2factor_user_authentication_type");
        String phoneNumber = this.getArguments().getString("2factor_user_authentication_phone_number");
        this.binding = (AccountInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_confirmation_code_request, container, false);
        AuthRequester requester = new AuthRequester(this);
        requester.phoneNumber = "";
        requester.sessionHolder = MembersApplication.instance.getThreadPool();
        requester.authType = authType;
        // For type "1" the phone number from the arguments is dropped. A null number is also
        // turned into "", so secondaryAuthType is never null.
        if(TextUtils.equals(authType, "1")) {
            phoneNumber = "";
        }

        requester.secondaryAuthType = phoneNumber;
        if(phoneNumber == null) {
            requester.secondaryAuthType = "";
        }

        // phoneNumber takes a non-empty "phoneNumber" saved in preferences if there is one, and
        // otherwise secondaryAuthType. For example, type "1" with a number in the arguments and
        // nothing saved gives "".
        requester.phoneNumber = requester.secondaryAuthType;
        requester.authService = MembersApplication.instance.connectivity.getApis();
        requester.preferences = MembersApplication.instance.getSharedPreferences("screenInformationData", 0);
        String savedPhoneNumber = requester.preferences.getString("phoneNumber", null);
        if(!TextUtils.isEmpty(savedPhoneNumber)) {
            requester.phoneNumber = savedPhoneNumber;
        }

        this.binding.setViewModel(requester);
        return this.binding.getRoot();
    }
}
