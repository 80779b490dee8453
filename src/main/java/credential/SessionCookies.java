package credential;

import android.webkit.CookieManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the member's session cookies (session id, customer code, web token and member sid) in the
 * WebView cookie store, so the member web pages opened in the app see the logged-in session. The
 * values are set on the session domain and can be copied to or cleared from another page's URL.
 */
public final class SessionCookies {

    private static final String DOMAIN = "https://www.retailer.example/";

    private static final Map<String, String> values = new LinkedHashMap<>();

    /** The device id sent with the next page, or null. */
    public static UUID uuid;

    private SessionCookies() {
    }

    public static String getDomain() {
        return DOMAIN;
    }

    private static void put(String name, String value) {
        synchronized (values) {
            values.put(name, value == null ? "" : value);
        }
        setCookie(DOMAIN, name, value);
    }

    private static void setCookie(String url, String name, String value) {
        String cookie = value == null || value.isEmpty() ? name + "=" : name + "=" + value + ";SameSite=None;Secure";
        CookieManager.getInstance().setCookie(url, cookie);
    }

    public static void setSessionId(String sessionId) {
        put("PHPSESSID", sessionId);
    }

    public static void saveSessionId(String sessionId) {
        setSessionId(sessionId);
    }

    public static void setCustomerCode(String customerCode) {
        put("customer_code", customerCode);
    }

    public static void saveCustomerCode(String customerCode) {
        setCustomerCode(customerCode);
    }

    public static void setTokens(String jsonWebToken, String memberSid) {
        put("jwt", jsonWebToken);
        put("member_sid", memberSid);
    }

    public static void setJsonWebToken(String jsonWebToken, String memberSid) {
        setTokens(jsonWebToken, memberSid);
    }

    public static void setUuid(UUID value) {
        uuid = value;
    }

    /** true copies the session cookies to url, false empties them there. */
    public static void updateCookies(String url, boolean set) {
        if (url == null) {
            return;
        }
        Map<String, String> copy;
        synchronized (values) {
            copy = new LinkedHashMap<>(values);
        }
        for (Map.Entry<String, String> entry : copy.entrySet()) {
            setCookie(url, entry.getKey(), set ? entry.getValue() : null);
        }
    }

    public static void setCookies(String url, boolean set) {
        updateCookies(url, set);
    }
}
