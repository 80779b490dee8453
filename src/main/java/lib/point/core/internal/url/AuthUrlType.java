package lib.point.core.internal.url;

import pointsdk.core.R;
import pointsdk.core.sdk.PointSdk;

/**
 * The authentication check URLs. OTP authentication goes through a page whose address wraps the
 * check URL (the format); the plain check is called directly.
 */
public enum AuthUrlType {
    AUTH(R.string.dpoint_auth_url, -1),
    OTP_AUTH(R.string.dpoint_otp_auth_url, R.string.dpoint_otp_auth_url_format);

    private final int urlResId;
    private final int formatResId;

    AuthUrlType(int urlResId, int formatResId) {
        this.urlResId = urlResId;
        this.formatResId = formatResId;
    }

    public int getUrlResId() {
        return urlResId;
    }

    /** The string resource of the format, -1 when the URL is used as it is. */
    public int getFormatResId(PointSdk.Environment environment) {
        return formatResId;
    }
}
