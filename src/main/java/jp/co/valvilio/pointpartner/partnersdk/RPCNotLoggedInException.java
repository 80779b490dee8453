package jp.co.valvilio.pointpartner.partnersdk;

import app.auth.NotLoggedInException;

/**
 * Declared by RPCManager calls such as getPointInformation and setAccessToken.
 */
public class RPCNotLoggedInException extends NotLoggedInException {

    // RPCNotLoggedInException is thrown when there is no user session.
}
