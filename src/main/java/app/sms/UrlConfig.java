package app.sms;

/**
 * Pages the SMS authentication screens link to.
 */
public final class UrlConfig {
    public static final UrlConfig instance = new UrlConfig();

    private UrlConfig() {
    }

    /** Where a user whose account is under audit contacts the R point card support. */
    public String getAuditLockedUrl() {
        return "https://pointcard.valvilio.co.jp/link/help/ask3/?scid=wi_rpc_app_help_ppb_p";
    }
}
