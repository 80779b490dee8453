/*
 * Manages the signed-in user's tokens. login asks the first registered provider for a token,
 * fetches the user id, sets the logged-in flag and stores the token in the token cache under an
 * "authType/tokenKey" id. authRequest returns the cached "jid" token and refreshes it when it has
 * expired; if a RuntimeException caused by a number, state or malformed-JSON error escapes, it
 * falls back to refreshAndAuth. When neither the cache nor a refresh yields a token, both log the
 * user out and throw NotLoggedInException. logout revokes the cached tokens, clears the cache and
 * the flag, and broadcasts locally. login, logout and authRequest open a UserLog session so their
 * nested log lines flush together.
 */
package app.auth;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.emoji2.text.o;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.MalformedJsonException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jp.co.valvilio.api.rae.engine.RequestUtils;
import jp.co.valvilio.api.rae.engine.model.TokenResult;
import jp.co.valvilio.sdtd.user.tokendb.TokenCache;
import jp.co.valvilio.sdtd.user.tokendb.TokenData;

import org.json.JSONException;
import org.json.JSONObject;

import format.StringFormat;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.ParseError;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.toolbox.Volley;

import prefs.PreferencesHolder;

import app.auth.provider.AuthProvider;
import app.auth.provider.AuthToken;
import app.auth.provider.BaseAuthProvider;

import tracking.UserTracker;

public final class LoginServiceImpl implements AuthConfigStore {
    /**
     * Preference key for the logged-in flag; checkLoggedIn and login write the same key as the
     * literal "loggedIn", so the two must stay equal.
     */
    private static final String KEY_LOGGED_IN = "loggedIn";
    private static final String KEY_USER_ID = "userId";
    private static final String TAG = "LoginServiceImpl";
    /**
     * Shared zero-length result that parseQuotedValues returns for an empty input string.
     */
    public static final String[] EMPTY_ARRAY = new String[0];
    public Context appContext;
    public RequestQueue authClient;
    /**
     * Holds TokenData keyed by "authType/tokenKey"; storeToken writes it, authRequest and
     * refreshAndAuth read it, and logout and saveAccessToken empty it.
     */
    public TokenCache tokenCache;
    public PreferencesHolder prefsHolder;
    /**
     * Registered providers keyed by auth type. Insertion order decides which type firstAuthType
     * returns for login and saveAccessToken, while authRequest and refreshAndAuth always look up
     * "jid".
     */
    public LinkedHashMap authProviders;
    public LinkedHashMap cachedProviders;

    /**
     * Turns a bare access token into a TokenResult. It builds a JSON object with an empty refresh
     * token and token type, expires_in 0, an empty scope and firstTime false, then reads it back
     * through RequestUtils.TokenResultDeserializer; a failing put throws JSONException.
     */
    public static TokenResult toTokenResult(String accessToken) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("access_token", accessToken);
        json.put("refresh_token", "");
        json.put("token_type", "");
        json.put("expires_in", 0);
        json.put("scope", new HashSet());
        json.put("firstTime", false);


        return new GsonBuilder()
                .registerTypeAdapter(TokenResult.class, new RequestUtils.TokenResultDeserializer())
                .create()
                .fromJson(json.toString(), TokenResult.class);

    }

    // Collects every value found between ":\"" and "\"," in the given text.
    public static String[] parseQuotedValues(String str) {
        String openDelimiter = ":\"";
        String closeDelimiter = "\",";
        if (str == null || TextUtils.isEmpty(openDelimiter) || TextUtils.isEmpty(closeDelimiter)) {
            return new String[0];
        }
        int length = str.length();
        if (length == 0) {
            return EMPTY_ARRAY;
        }
        ArrayList values = new ArrayList();
        int end;
        // Each pass finds the next opener from i, takes the text up to the next closer and resumes
        // two characters past that closer. For example {"a":"x","b":"y"} yields only ["x"],
        // because "y" is followed by "} and no closer comes after it.
        for (int i = 0; i < length - 2; i = end + 2) {
            int start = str.indexOf(openDelimiter, i);
            if (start < 0) {
                break;
            }
            int valueStart = start + 2;
            end = str.indexOf(closeDelimiter, valueStart);
            if (end < 0) {
                break;
            }
            values.add(str.substring(valueStart, end));
        }
        if (values.isEmpty()) {
            return new String[0];
        }
        return (String[]) values.toArray(new String[values.size()]);
    }


    /**
     * Picks the first value that is neither the cached access token nor "BEARER" and asks the
     * provider to refresh with it. Returns null when no such value exists, when refresh is
     * unsupported, or when it fails with a non-Volley exception.
     */
    public final AuthToken tryRefreshWithIds(AuthProvider authProvider, TokenData tokenData, String[] values) {
        AuthToken result = null;
        String message = null;
        if (values != null && values.length > 0) {
            String refreshId = null;
            Iterator it = new ArrayList(Arrays.asList(values)).iterator();
            while (true) {
                if (!it.hasNext()) {
                    refreshId = null;
                    break;
                }
                String str = (String) it.next();
                // Values equal to the cached access token or to the literal "BEARER" are passed
                // over, and the first other value is used.
                if (!str.equals(tokenData.getToken()) && !str.equals("BEARER")) {
                    refreshId = str;
                    break;
                }
            }
            if (refreshId != null) {
                UserLog.logDebug("token expired -> refresh");
                UserLog.logDebug("refresh token, id=%s", tokenData.getTokenId());
                try {
                    // A provider that is not a BaseAuthProvider fails this cast with
                    // ClassCastException; the generic catch below logs it and leaves the result
                    // null.
                    result = ((BaseAuthProvider) authProvider).refreshToken(this.authClient, refreshId);
                } catch (UnsupportedOperationException e) {
                    UserLog.logDebug("refresh not supported");
                } catch (VolleyError e2) {
                    // AuthFailureError falls through to the last else and gets the same connection
                    // message as NoConnectionError and NetworkError.
                    if (e2 instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (e2 instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (!(e2 instanceof AuthFailureError)) {
                        if (e2 instanceof ParseError) {
                            message = "Parsing error! Please try again after some time!!";
                        } else if (e2 instanceof NetworkError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                        } else if (e2 instanceof TimeoutError) {
                            message = "Connection TimeOut! Please check your internet connection.";
                        }
                    } else {
                        message = "Cannot connect to Internet...Please check your connection!";
                    }
                    // Every VolleyError escapes wrapped in a RuntimeException that carries a
                    // user-facing message. VolleyError types not listed above get a null message. The
                    // cached entry is kept in this case.
                    throw new RuntimeException(message, e2);
                } catch (Exception e3) {
                    UserLog.logError("error while auto refreshing token: %s", e3.getMessage());
                }
                // Reached after a successful refresh or a swallowed failure, so the old entry is
                // dropped either way; refreshAndAuth then stores any new token under the same id.
                this.tokenCache.removeToken(tokenData.getTokenId());
            }
        }
        return result;
    }

    /**
     * Synchronized on this instance, so it runs one at a time with login, storeToken and
     * checkLoggedIn. The token list is fetched and revoked before the cache is cleared. The logout
     * event goes out only when the flag was set, so a second logout in a row sends nothing.
     */
    public final synchronized void logout() {
        ThreadGuard.assertNotMainThread();
        UserLog.beginSession();
        try {
            UserLog.logDebug(".logout()");
            cancelAllTokens(tokenCache.getAllTokens());
            tokenCache.clearCache();
            if (((SharedPreferences) prefsHolder.preferences).getBoolean(KEY_LOGGED_IN, false)) {
                ((SharedPreferences) prefsHolder.preferences).edit().putBoolean(KEY_LOGGED_IN, false).commit();
                // The flag is committed synchronously just above, so receivers of this broadcast
                // already read loggedIn as false.
                Intent intent = new Intent("com.rakuten.esd.sdk.events.user.logout");
                intent.putExtra("logoutMethod", "single");
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

            }
        } catch (RuntimeException e) {
            UserLog.logException(TAG, "logout failed", e);
            throw e;
        } finally {
            UserLog.endSession();
        }
    }

    /**
     * Signs in from an access token obtained elsewhere. The cache is cleared, the token is wrapped
     * with toTokenResult and stored for the first registered auth type, the user id is saved, and
     * the logged-in flag is set last. Unlike login, it clears the old tokens without revoking
     * them.
     */
    public final void saveAccessToken(String accessTokenData, String userId) throws JSONException {
        if (accessTokenData == null || userId == null) {
            throw new NullPointerException("access token and user id must not be null");
        }
        try {
            // With no provider registered, this throws IllegalArgumentException before the cache
            // is touched.
            String str = firstAuthType();
            AuthProvider authProvider = this.getAuthProvider(str);
            tokenCache.clearCache();
            TokenResult result = toTokenResult(accessTokenData);

            long currentTimeInMillis = System.currentTimeMillis();
            final long currentTimeInMillis1;
            // validUntil is the current wall-clock time plus expiresIn plus 60 seconds, in
            // milliseconds; an expiresIn of 3600 gives now + 3,660,000 ms.
            currentTimeInMillis1 = currentTimeInMillis + ((long) (result.getExpiresIn() + 60) * 1000L);
            AuthToken result1 = new AuthToken(result.getAccessToken(), currentTimeInMillis1, result);

            ((SharedPreferences) prefsHolder.preferences).edit().putString(KEY_USER_ID, userId).commit();
            // The user id is committed first and then read back from preferences to derive the
            // value written below and given to the tracker.
            String hashedUserId = android.support.v4.media.session.f_2.b(((SharedPreferences) prefsHolder.preferences).getString(KEY_USER_ID, null));
            SharedPreferences.Editor editor = o.f(appContext).edit();
            editor.putString("rpc.hashed_username", hashedUserId);
            editor.apply();
            UserTracker.INSTANCE.setUserId(hashedUserId);
            final Context context1 = this.appContext;
            SharedPreferences.Editor partnerEditor = o.f(context1).edit();
            // Resetting the partner flag to false makes authRequest apply the expiry check to this
            // token.
            partnerEditor.putBoolean(o.b(context1) + ".rpc.partner_logged_in", false);
            partnerEditor.apply();
            this.storeToken(str, authProvider, result1);
            ((SharedPreferences) prefsHolder.preferences).edit().putBoolean(KEY_LOGGED_IN, true).commit();
        } catch (RuntimeException | JSONException e) {
            // If an earlier step throws, the logged-in flag is left as it was, even though the
            // cache may already be cleared and the user id written.
            UserLog.logException(TAG, "save access token failed", e);
            throw e;
        }
    }


    /**
     * Builds the cache id as "authType/tokenKey" and serializes the token result with Gson. A
     * token that has already expired is not stored. For a valid one, any still-valid entry under
     * the same id is first revoked with the provider, and then setToken writes the new entry.
     */
    public final synchronized void storeToken(String authType, AuthProvider authProvider, AuthToken authToken) {
        String tokenId = String.format(Locale.ENGLISH, "%s/%s", authType, ((BaseAuthProvider) authProvider).tokenKey);

        TokenData tokenData = new TokenData(tokenId, authToken.token, new Gson().toJson((TokenResult) authToken.result), authToken.validUntil);

        if (!tokenData.isExpired()) {
            TokenData token = this.tokenCache.getToken(tokenId);
            if (token != null && !token.isExpired()) {
                UserLog.logDebug("found old token -> cancel");
                cancelToken(token, authProvider);
            }

            UserLog.logDebug("store new token, id=%s", tokenId);
            this.tokenCache.setToken(tokenData);
        }
    }

    /**
     * Takes each token's auth type from the text before the first '/' of its id, for example "jid"
     * from "jid/abc". Tokens whose type has no registered provider are skipped and not revoked.
     */
    public final void cancelAllTokens(List list) {
        UserLog.logDebug("cancel all tokens");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TokenData tokenData = (TokenData) it.next();
            String str = tokenData.getTokenId().split("/")[0];
            if (this.authProviders.containsKey(str)) {
                cancelToken(tokenData, this.getAuthProvider(str));
            }
        }
    }

    /**
     * Revokes using the stored access token and the parsed stored token result. Every failure is
     * only logged, so one failing revoke does not stop cancelAllTokens or logout.
     */
    public final void cancelToken(TokenData tokenData, AuthProvider authProvider) {
        UserLog.logDebug("cancel token, id=%s", tokenData.getTokenId());
        try {
            authProvider.revokeToken(this.authClient, tokenData.getToken(), authProvider.parseTokenResult(tokenData.getTokenData()));
        } catch (UnsupportedOperationException e) {
            UserLog.logDebug("cancel not supported");
        } catch (Exception e2) {
            UserLog.logError("error while cancelling token: %s", e2.getMessage());
        }
    }

    /**
     * Refreshes with the refresh token parsed from the stored token data. Any failure, including
     * network errors, an unsupported refresh or a provider that is not a BaseAuthProvider, yields
     * null, which authRequest treats as needing a manual login.
     */
    public final AuthToken refreshToken(TokenData tokenData, AuthProvider authProvider) {
        UserLog.logDebug("refresh token, id=%s", tokenData.getTokenId());
        try {
            TokenResult tokenResult = authProvider.parseTokenResult(tokenData.getTokenData());
            return ((BaseAuthProvider) authProvider).refreshToken(this.authClient, tokenResult.getRefreshToken());
        } catch (UnsupportedOperationException e) {
            UserLog.logDebug("refresh not supported");
            return null;
        } catch (Exception e2) {
            UserLog.logError("error while refreshing token: %s", e2.getMessage());
            return null;
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so the first key belongs to the first provider
     * registered; with none registered this throws IllegalArgumentException.
     */
    public final String firstAuthType() {
        if (this.authProviders.size() == 0) {
            throw new IllegalArgumentException("No authentication provider defined. Forgot to call LoginService.registerAuthProvider()?");
        }
        UserLog.logDebug("mAuthProvider size: " + this.authProviders.size());
        this.authProviders.keySet().iterator().next();
        Set set = this.authProviders.keySet();
        return (String) set.iterator().next();
    }

    /**
     * An unknown auth type raises IllegalArgumentException instead of returning null.
     */
    public final AuthProvider getAuthProvider(String str) {
        if (this.authProviders.containsKey(str)) {
            return (AuthProvider) this.authProviders.get(str);
        }
        throw new IllegalArgumentException(StringFormat.concat("No authentication provider defined for authType '", str, "'. Forgot to call LoginService.registerAuthProvider()?"));
    }

    /**
     * Returns a usable "jid" token: a valid cached one as it is, or an expired one refreshed and
     * stored again. The caller must be off the main thread and the logged-in flag must be set.
     */
    public final AuthToken authRequest() throws NotLoggedInException {

        ThreadGuard.assertNotMainThread();
        UserLog.beginSession();
        try {
            UserLog.logDebug(".authRequest() using %s", "jid");

            // A cleared flag throws NotLoggedInException, which the catch below logs and rethrows
            // without calling logout.
            checkLoggedIn();
            AuthProvider authProvider = getAuthProvider("jid");

            // Locking the provider makes concurrent authRequest and refreshAndAuth calls for it
            // run one at a time, so a second caller waits and then reads the token the first one
            // stored.
            synchronized (authProvider) {
                String tokenId = String.format(Locale.ENGLISH, "%s/%s", "jid", ((BaseAuthProvider) authProvider).tokenKey);

                AuthToken tokenResult;
                boolean hasCachedToken = false;

                TokenData tokenData = tokenCache.getToken(tokenId);
                if (tokenData != null) {
                    UserLog.logDebug("got cached token, id=%s", tokenId);
                    Context context3 = this.appContext;
                    if (o.f(context3).getBoolean(o.b(context3) + ".rpc.partner_logged_in", false)) {
                        // partner login: the cached token is used without an expiry check
                        tokenResult = new AuthToken(tokenData.getToken(), tokenData.getValidUntil(), authProvider.parseTokenResult(tokenData.getTokenData()));
                        hasCachedToken = true;
                    } else {
                        if (!tokenData.isExpired()) {
                            tokenResult = new AuthToken(tokenData.getToken(), tokenData.getValidUntil(), authProvider.parseTokenResult(tokenData.getTokenData()));
                            hasCachedToken = true;

                        } else {
                            // auto refresh
                            UserLog.logDebug("token expired -> refresh");
                            // The expired entry is removed before refreshing, so a failed refresh
                            // leaves no stale entry behind.
                            tokenCache.removeToken(tokenData.getTokenId());
                            tokenResult = refreshToken(tokenData, authProvider);

                        }
                    }
                } else {
                    tokenResult = null;

                }


                // A null here means there was no cached entry or the refresh failed; the user is
                // logged out before the exception leaves.
                if (tokenResult == null) {
                    UserLog.logError("account not supported, need manual login");
                    logout();
                    throw new NotLoggedInException("Account not supported, need manual login.");
                }

                if (!hasCachedToken) {
                    // a refreshed token has to be stored
                    storeToken("jid", authProvider, tokenResult);
                }
                return tokenResult;
            }
        } catch (RuntimeException e) {
            // A RuntimeException caused by NumberFormatException, IllegalStateException or
            // MalformedJsonException gets a second attempt through refreshAndAuth, whose result or
            // exception replaces this call's. Any other RuntimeException is logged and rethrown.
            if (e.getCause() instanceof NumberFormatException || e.getCause() instanceof IllegalStateException || (e.getCause() instanceof MalformedJsonException)) {
                UserLog.logException(TAG, "authRequest matches causes exception", e);
                return refreshAndAuth();
            } else {
                UserLog.logException(TAG, "authRequest failed runtime", e);
                throw e;
            }
        } catch (NotLoggedInException e) {
            UserLog.logException(TAG, "authRequest failed", e);
            throw e;
        } finally {
            // endSession runs after any refreshAndAuth fallback, so the fallback's log lines flush
            // together with this call's.
            UserLog.endSession();
        }
    }

    /**
     * Only the preference flag is checked; the token cache is not consulted.
     */
    public final synchronized void checkLoggedIn() throws NotLoggedInException {
        if (!((SharedPreferences) prefsHolder.preferences).getBoolean("loggedIn", false)) {
            throw new NotLoggedInException();
        }
    }

    /**
     * Performs a full sign-in with the first registered provider. Any previous session is logged
     * out, a token is requested with the given refresh token, and the user id is fetched with it.
     * Only then are the user id, the logged-in flag and the token stored, and the events
     * broadcast.
     */
    public final synchronized void login(String refreshToken) throws VolleyError {
        ThreadGuard.assertNotMainThread();
        // Provider lookup failures happen before the log session opens, so they are thrown without
        // being logged.
        String authType = this.firstAuthType();

        AuthProvider authProvider = this.getAuthProvider(authType);

        UserLog.beginSession();

        try {
            UserLog.logDebug(".login() of '%s'", authType);
            // logout revokes and clears the earlier tokens and resets the flag before the new
            // token is requested.
            logout();
            UserLog.logDebug("requesting token using '%s' [%s]", authType, authProvider.getClass().getSimpleName());

            AuthToken result = authProvider.requestToken(this.authClient, refreshToken);
            String easyId = authProvider.fetchUserId(this.authClient, result.token);

            // A null user id ends the call quietly: nothing is stored, no event is sent and the
            // caller gets no exception.
            if (easyId == null) {
                logout();
                return;
            }

            ((SharedPreferences) prefsHolder.preferences).edit().putString(KEY_USER_ID, easyId).commit();
            ((SharedPreferences) prefsHolder.preferences).edit().putBoolean("loggedIn", true).commit();

            storeToken(authType, authProvider, result);

            // An empty user id still logs the user in, but no easyid event is sent.
            if (!TextUtils.isEmpty(easyId)) {
                Intent intent = new Intent("com.rakuten.esd.sdk.events.user.easyid");
                intent.putExtra("easyid", easyId);

                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            }
            Intent intent = new Intent("com.rakuten.esd.sdk.events.user.login");
            intent.putExtra("loginMethod", "password");


            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        } catch (VolleyError | RuntimeException e) {
            UserLog.logException(TAG, "login failed", e);
            throw e;
        } finally {
            UserLog.endSession();
        }
    }


    // Falls back to refreshing with the values found in the stored token data.
    public final AuthToken refreshAndAuth() throws NotLoggedInException {
        Exception e;
        try {
            AuthProvider authProvider = getAuthProvider("jid");

            // Takes the same provider lock as authRequest; the fallback call from authRequest
            // happens after that lock has been released.
            synchronized (authProvider) {
                String tokenId = String.format(Locale.ENGLISH, "%s/%s", "jid", ((BaseAuthProvider) authProvider).tokenKey);

                AuthToken tokenResult = null;
                TokenData tokenData = tokenCache.getToken(tokenId);
                // Only the stored JSON text is used: parseQuotedValues pulls out its quoted values
                // and tryRefreshWithIds tries the first one that is not the access token or
                // "BEARER".
                if (tokenData != null && tokenData.getTokenData() != null) {
                    String[] fallbackIds = parseQuotedValues(tokenData.getTokenData());
                    tokenResult = tryRefreshWithIds(authProvider, tokenData, fallbackIds);
                }

                if (tokenResult == null) {
                    UserLog.logError("account not supported, need manual login");
                    logout();
                    throw new NotLoggedInException("Account not supported, need manual login.");
                }

                storeToken("jid", authProvider, tokenResult);
                return tokenResult;
            }

        } catch (NotLoggedInException e1) {
            e = e1;
        } catch (RuntimeException e2) {
            e = e2;
        }
        // A NotLoggedInException is logged and rethrown. A RuntimeException wrapping a
        // VolleyError, as tryRefreshWithIds throws, becomes a NotLoggedInException with a
        // connection message, without logging and without the wrapped message. Any other runtime
        // error is logged and rethrown.
        if (!(e instanceof RuntimeException)) {
            UserLog.logException(TAG, "refresh failed auth exception", e);
            throw (NotLoggedInException) e;
        } else if (((RuntimeException) e).getCause() instanceof VolleyError) {
            throw new NotLoggedInException("No active internet connection available!");
        } else {
            UserLog.logException(TAG, "refresh failed runtime exception", e);
            throw (RuntimeException) e;
        }
    }
}
