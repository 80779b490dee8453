/*
 * Builds the result tab in code: a title taken from the tab title array and an OK button that
 * tells the hosting SMS authentication screen to finish the flow. Only when that screen hosts the
 * fragment does OK have an effect.
 */
package smsauth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;

/**
 * The result tab: the authentication is done; OK finishes the flow.
 */
public class ResultFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(inflater.getContext());
        // The array holds one title per tab; the result tab uses the third.
        String[] titles = getResources().getStringArray(R.array.rpcsdk_sms_auth_tab_title);
        // With three or more entries the title is titles[2]; with two or fewer it stays empty
        // instead of throwing out of range.
        title.setText(titles.length > 2 ? titles[2] : "");
        layout.addView(title);
        Button done = new Button(inflater.getContext());
        done.setText(R.string.rpcsdk_sms_auth_option_ok);
        done.setOnClickListener(v -> {
            // If the host is not the authentication screen, or the fragment is detached, the tap
            // does nothing.
            if (getActivity() instanceof SmsAuthActivity) {
                ((SmsAuthActivity) getActivity()).completeAuth();
            }
        });
        layout.addView(done);
        return layout;
    }
}
