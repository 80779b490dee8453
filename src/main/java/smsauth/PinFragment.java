/*
 * Builds the PIN tab in code: a vertical layout with a numeric input and an OK button. A tap hands
 * the typed code to the hosting SMS authentication screen for verification.
 */
package smsauth;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;

/**
 * The PIN tab: the user types the code the SMS brought. OK sends it through the screen.
 */
public class PinFragment extends Fragment {

    public EditText inputView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        inputView = new EditText(inflater.getContext());
        // The number keypad limits input to digits, matching the code the SMS carries.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(inputView);
        Button send = new Button(inflater.getContext());
        send.setText(R.string.rpcsdk_sms_auth_option_ok);
        // The code is read when OK is tapped and passed unchecked, so an empty field sends an
        // empty string.
        send.setOnClickListener(v -> {
            // A detached fragment returns null here and another host fails the check; either way
            // the tap is ignored.
            if (getActivity() instanceof SmsAuthActivity) {
                ((SmsAuthActivity) getActivity()).verifyPinCode(inputView.getText().toString());
            }
        });
        layout.addView(send);
        return layout;
    }
}
