package jp.co.valvilio.pointpartner.partnersdk.data.remote;

import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKAuthError;

/**
 * Result of RPCManager.showTermsAndCondition: accepted (and SMS-authenticated), or why not.
 */
public interface TermsAndConditionListener {

    void onSuccess();

    void onError(RPSDKAuthError error);
}
