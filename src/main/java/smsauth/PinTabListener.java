package smsauth;

/**
 * The screen of the PIN tab: it sends the code the user typed (verifyPinCode).
 */
public interface PinTabListener {
}
