package lib.point.core.internal.task;

import android.content.Context;

import pointsdk.core.sdk.PointSdk;

/**
 * How the user authenticates: with a one-time password when the SDK holds an OTP parameter
 * ("dpointsdk_otp_parameter"), which is then added to the authentication URL.
 */
public class AuthSettings {

    public final String otpParameter;

    public AuthSettings() {
        PointSdk sdk = PointSdk.instance;
        otpParameter = sdk == null ? null : sdk.getContext()
                .getSharedPreferences("dpointsdk_user", Context.MODE_PRIVATE)
                .getString("dpointsdk_otp_parameter", null);
    }

    public boolean isOtpAuth() {
        return otpParameter != null;
    }
}
