package sms;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The settings of the SMS authentication manager, set before it is created.
 */
public final class SmsAuthManagerConfig {

    public final Context context;
    public String clientId;
    public String clientSecret;
    public String apiDomain;
    public RequestQueue requestQueue;
    /** The notice page shown to users about SMS authentication. */
    public String noticeUrl;
    public boolean enabledFlag;

    public SmsAuthManagerConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
