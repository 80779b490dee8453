package pointsdk.core.session;

/**
 * The card screen's session timeout: after a pause longer than the card configuration's close
 * interval the screen closes itself (CardActivity.onResume). Its log lines use this name.
 */
public final class SessionTimeout {

    private SessionTimeout() {
    }
}
