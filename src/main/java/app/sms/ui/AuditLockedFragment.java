/*
 * Shows the audit-locked screen and lets the user open the audit-locked URL through an ACTION_VIEW
 * intent. The host activity must implement AuditLockedListener, and it is also cast to
 * SmsAuthActivity when used. onStop hides the content group. When the fragment returns after
 * onStop, onStart triggers a new SMS auth status check and shows the group again.
 */
package app.sms.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.u_2;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;

import quanenix.SdmCallbackHolder;

import smsauth.ServiceCallback;
import app.sms.UrlConfig;

public class AuditLockedFragment extends Fragment implements View.OnClickListener {

    public AuditLockedListener listener;

    /**
     * Set by onStop and cleared by onStart, so the status recheck runs only on a return to the
     * screen, not on the first start.
     */
    public boolean wasStopped = false;

    public AuditLockedFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_user_audit_locked, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.sms_auth_image_audit_locked_link).setOnClickListener(this);
        view.findViewById(R.id.rpcsdk_sms_auth_fragment_user_audit_locked_group).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without the interface fails here at attach time, reported as
            // IllegalArgumentException rather than ClassCastException.
            listener = (AuditLockedListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName() + " does not implement " + AuditLockedListener.class.getName());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (wasStopped) {
            // Checks the SMS authentication state again after returning to the screen.
            u_2 holder = ((SmsAuthActivity) listener).authPresenter;
            ServiceCallback request = (ServiceCallback) holder.d;
            ((SdmCallbackHolder) holder.a).checkSmsAuthStatus(request);
            // getView is null when no view exists, so the visibility change is skipped in that
            // case.
            if (getView() != null) {
                getView().findViewById(R.id.rpcsdk_sms_auth_fragment_user_audit_locked_group).setVisibility(View.VISIBLE);
            }
            wasStopped = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        wasStopped = true;
        if (getView() != null) {
            getView().findViewById(R.id.rpcsdk_sms_auth_fragment_user_audit_locked_group).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        // The listener must also be a SmsAuthActivity; any other implementation throws
        // ClassCastException here.
        Context activity = (SmsAuthActivity) listener;
        // ACTION_VIEW lets the system choose an app for the URL; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(UrlConfig.instance.getAuditLockedUrl())));
    }
}
