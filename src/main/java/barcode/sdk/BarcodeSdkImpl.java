/*
 * Provides the working SDK behind BarcodeSdkStub: each request builds a fresh BarcodeClient from
 * the configured domain, app credentials, client type and installation id, then queues it on one
 * shared Volley queue. The barcode and compatibility stores are cached through weak references and
 * rebuilt from the context whenever a reference is empty, so callers may receive a new instance
 * after garbage collection. saveId writes the id to the package-named preferences and drops both
 * cached stores.
 */
package barcode.sdk;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import jp.co.valvilio.pointpartner.barcode.api.io.BarcodeClient;


import com.android.volley.toolbox.Volley;

public final class BarcodeSdkImpl extends BarcodeSdkStub {

    public final Context context;
    public final RequestQueue requestQueue;
    public final boolean staging;
    public final String clientType;
    public final String installationId;
    public final String domain;
    public final String appId;
    public final String appKey;
    public WeakReference barcodeStoreRef;
    public WeakReference compatibilityStoreRef;

    public BarcodeSdkImpl(BarcodeSdkConfig config) {
        // Both references start empty so the first getter call creates the store.
        this.barcodeStoreRef = new WeakReference(null);
        this.compatibilityStoreRef = new WeakReference(null);
        this.context = config.context;
        RequestQueue queue = config.requestQueue;
        // Without a queue from the config, a new Volley queue is made from the application
        // context.
        if (queue == null) {
            queue = Volley.newRequestQueue(this.context);
        }

        this.requestQueue = queue;
        this.staging = config.testMode;
        this.domain = config.domain;
        this.appId = config.appId;
        this.appKey = config.appKey;
        // Test mode both switches the client to staging and reports the client type as Test.
        this.clientType = config.testMode ? "Test" : "AndroidNative";
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A request body value must not be null.
        this.installationId = androidId != null ? androidId : "";
    }

    @Override
    public final Request requestBarcodeNumber(Response.Listener listener, Response.ErrorListener errorListener) {
        return this.createClient().getBarcodeNumber(listener, errorListener).queue(this.requestQueue);
    }

    @Override
    public final void saveId(String id) {
        // Clearing the references makes the next getters build new stores, so the barcode store
        // reloads its state from storage.
        this.barcodeStoreRef.clear();
        this.compatibilityStoreRef.clear();
        // Mode 0 opens the package-named preferences privately, and apply writes them
        // asynchronously.
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.context.getPackageName(), 0).edit();
        editor.putString("rpc.barcode.id", id);
        editor.apply();
    }

    @Override
    public final CompatibilityChecker getCompatibilityStore() {
        // get returns null both before the first creation and after the checker has been
        // collected.
        CompatibilityChecker checker = (CompatibilityChecker) this.compatibilityStoreRef.get();
        if (checker == null) {
            checker = new CompatibilityChecker(this.context);
            this.compatibilityStoreRef = new WeakReference(checker);
        }

        return checker;
    }

    @Override
    public final Request requestCompatibility(CompatibilityCallback listener, CompatibilityCallback errorListener) {
        BarcodeClient client = this.createClient();
        return client.getCompatibility(this.context, listener, errorListener).queue(this.requestQueue);
    }

    @Override
    public final void requestMailMagazine(Response.Listener listener, Response.ErrorListener errorListener) {
        BarcodeClient client = this.createClient();
        // Unlike the other request methods, this one does not return the queued request.
        client.getMailMagazine(listener, errorListener).queue(this.requestQueue);
    }

    public final BarcodeClient createClient() {
        // Every client is built with a null access token and app version 0.
        return BarcodeClient.builder().staging(this.staging).domain(this.domain).accessToken(null).appId(this.appId).appKey(this.appKey).clientType(this.clientType).appVersion(0).appInstallationId(this.installationId).build();
    }

    @Override
    public final BarcodeStore getBarcodeStore() {
        BarcodeStore store = (BarcodeStore) this.barcodeStoreRef.get();
        if (store == null) {
            store = new BarcodeStore(this.context);
            this.barcodeStoreRef = new WeakReference(store);
        }

        return store;
    }
}
