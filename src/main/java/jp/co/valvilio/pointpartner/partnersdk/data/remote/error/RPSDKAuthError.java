package jp.co.valvilio.pointpartner.partnersdk.data.remote.error;

/**
 * Why the user may not use the partner point card yet: terms not accepted, SMS authentication not
 * finished, an invalid token, or a system error.
 */
public enum RPSDKAuthError {
    RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED,
    RPSDKAUTHERROR_SMS_AUTHENTICATION_NOT_COMPLETED,
    RPSDKAUTHERROR_INVALID_TOKEN,
    RPSDKAUTHERROR_SYSTEM_ERROR
}
