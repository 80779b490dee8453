package smsauth;

/**
 * Where and as whom the SMS authentication API is called: the API domain and the partner
 * client's credentials; enabled is false when the partner switched SMS authentication off.
 */
public final class SmsAuthService {

    public final String domain;
    public final String clientId;
    public final String clientSecret;
    public final String noticeUrl;
    public final boolean enabled;

    public SmsAuthService(String domain, String clientId, String clientSecret, String noticeUrl, boolean enabled) {
        this.domain = domain;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.noticeUrl = noticeUrl;
        this.enabled = enabled;
    }
}
