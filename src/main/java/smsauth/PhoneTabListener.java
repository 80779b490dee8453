package smsauth;

/**
 * The screen of the phone number tab: it sends the number the user typed (requestSmsAuthCode).
 */
public interface PhoneTabListener {
}
