/*
 * Fragment that only inflates the user-locked SMS auth layout, with no listeners or state. The
 * empty public constructor lets the framework recreate it.
 */
package app.sms.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

public class LockedFragment extends Fragment {

    public LockedFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_user_locked, container, false);
    }

}
