/*
 * Builds an SMS authentication manager from a filled-in config: it checks the config, creates the
 * API service and one callback holder sharing the request queue, and routes each status check
 * through that holder. The holder must exist before any check, so everything is built in the
 * constructor.
 */
package sms;

import android.content.Context;

import com.android.volley.RequestQueue;

import app.api.PointsHost;
import app.dispatch.DispatchingCallback;
import quanenix.SdmCallbackHolder;
import smsauth.SmsAuthCallback;
import smsauth.SmsAuthService;

/**
 * The working SMS authentication manager: it calls the SMS authentication API of the configured
 * domain with the partner client's credentials, on the shared request queue.
 */
public final class SmsAuthManagerImpl extends PointsHost {

    public final Context context;
    public final SmsAuthService service;
    public final RequestQueue requestQueue;
    public final SdmCallbackHolder holder;

    public SmsAuthManagerImpl(SmsAuthManagerConfig config) {
        // The queue is checked before any field is set, so a config without one fails at once
        // rather than when the first request is queued.
        if (config.requestQueue == null) {
            throw new IllegalArgumentException("Request queue not set");
        }
        this.context = config.context;
        this.requestQueue = config.requestQueue;
        this.service = new SmsAuthService(config.apiDomain, config.clientId, config.clientSecret,
                config.noticeUrl, config.enabledFlag);
        // This one holder is both what status checks go through and what sdmCallbackHolder hands
        // out, so both use the same queue and service.
        this.holder = new SdmCallbackHolder(requestQueue, 0, service, false);
    }

    @Override
    public void getSmsAuthentication(SmsAuthCallback callback) {
        holder.checkSmsAuthStatus(callback);
    }

    @Override
    public SdmCallbackHolder sdmCallbackHolder() {
        return holder;
    }

    @Override
    public DispatchingCallback dispatchingCallback() {
        // A new callback is built on each call, always on the application context the config kept.
        return new DispatchingCallback(context);
    }
}
