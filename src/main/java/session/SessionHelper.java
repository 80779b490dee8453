package session;

/**
 * Prepares member and session values for web links and API requests (T-point cooperation ids,
 * EC site session ids, session keys). The encoding these fields once went through is not part of
 * the app, so each method passes its value through unchanged.
 */
public final class SessionHelper {

    private SessionHelper() {
    }

    public static String encode(String value) throws Exception {
        return value;
    }

    public static String encodeSessionKey(String sessionKey) {
        return sessionKey;
    }

    public static String buildSessionKey(String seed) {
        return seed;
    }

    public static String toSessionKey(String rawSessionKey) {
        return rawSessionKey;
    }

    public static String getSessionId(String value) throws Exception {
        return value;
    }

    public static String getEcloginSid(String session) throws Exception {
        return session;
    }

    public static String parseSid(String sessionId) throws Exception {
        return sessionId;
    }

    public static String getSid(String sid) throws Exception {
        return sid;
    }

    public static String toCustomerSid(String memberSid) throws Exception {
        return memberSid;
    }
}
