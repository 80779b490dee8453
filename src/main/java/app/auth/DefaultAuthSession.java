/*
 * Builds the live session from a setup object. It uses the RequestQueue cast from setup, or
 * creates and starts an uncached queue when that is null. It then opens a private preferences file
 * for login state and fills a LoginServiceImpl with the context, queue, token cache and
 * preferences. Next it copies in the two provider maps, validating auth type keys for the first.
 * getSession returns that store, and isLoggedIn reads its preferences.
 */
package app.auth;

import com.android.volley.RequestQueue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.emoji2.text.x_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.valvilio.sdtd.user.tokendb.TokenCache;
import jp.co.valvilio.sdtd.user.tokendb.TokenCacheUtils;

import quanenix.SdmCallbackHolder;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;


import prefs.PreferencesHolder;

import app.auth.provider.AuthConfig;
import app.auth.provider.AuthProvider;

public final class DefaultAuthSession extends AuthSession {

    public final LoginServiceImpl store;

    @Override
    public final boolean isLoggedIn() {
        // Reads the loggedIn flag from the login-state preferences; a missing key counts as logged
        // out.
        return ((SharedPreferences) store.prefsHolder.preferences).getBoolean("loggedIn", false);
    }

    @Override
    public final AuthConfigStore getSession() {
        return store;
    }

    public DefaultAuthSession(x_2 setup) {
        RequestQueue client = (RequestQueue) setup.c;
        // Without a supplied queue, this builds one with no cache and an HttpURLConnection-based
        // network, and starts it so requests can dispatch.
        if (client == null) {
            NoCache cacheStore = new NoCache();
            HurlStack networkStore = new HurlStack();
            BasicNetwork callbackHolder = new BasicNetwork(networkStore);
            client = new RequestQueue(cacheStore, callbackHolder);
            client.start();
        }
        Context appContext = (Context) setup.b;
        TokenCache tokenCache = TokenCacheUtils.createDefaultCache(appContext);
        PreferencesHolder prefsHolder = new PreferencesHolder();
        // MODE_PRIVATE keeps this preferences file readable only by this app.
        prefsHolder.preferences = appContext.getSharedPreferences("jp.co.valvilio.sdtd.user.login_state", Context.MODE_PRIVATE);

        LoginServiceImpl store = new LoginServiceImpl();
        // LinkedHashMap keeps providers in the order they are put; a repeated key replaces the
        // earlier provider.
        store.authProviders = new LinkedHashMap<>();
        store.cachedProviders = new LinkedHashMap<>();
        store.appContext = appContext;
        store.authClient = client;
        store.tokenCache = tokenCache;
        store.prefsHolder = prefsHolder;

        this.store = store;

        for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) setup.d).entrySet()) {
            String key = (String) entry.getKey();
            AuthProvider provider = (AuthProvider) entry.getValue();
            // An auth type must be non-empty and contain no slash. For example, "abc" passes,
            // while "" or "a/b" throws and aborts construction.
            if (key.length() <= 0 || key.indexOf('/') != -1) {
                throw new IllegalArgumentException("Invalid format of authType");
            }
            UserLog.logDebug(".registerAuthProvider() '%s' -> %s", key, provider.getClass().getSimpleName());
            store.authProviders.put(key, provider);
        }

        // Web auth configs are stored without the key check applied to the providers above.
        for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) setup.e).entrySet()) {
            String key = (String) entry.getKey();
            AuthConfig provider = (AuthConfig) entry.getValue();
            UserLog.logDebug(".registerWebAuthProvider() '%s' -> %s", key, provider.getClass().getSimpleName());
            store.cachedProviders.put(key, provider);
        }
    }
}
