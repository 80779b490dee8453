package smsauth;

/**
 * Told whether the user has accepted the terms during SMS authentication.
 */
public interface TermsListener {

    void setTermsAccepted(boolean termsAccepted);
}
