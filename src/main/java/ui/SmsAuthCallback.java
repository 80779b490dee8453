package ui;

/**
 * The screen the SMS authentication steps report their results to.
 */
public interface SmsAuthCallback {
}
