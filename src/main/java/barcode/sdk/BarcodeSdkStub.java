/*
 * Default SDK held in the volatile instance field until an implementation such as BarcodeSdkImpl
 * replaces it; each method here throws IllegalStateException telling the caller to initialize the
 * SDK first.
 */
package barcode.sdk;

import com.android.volley.Request;
import com.android.volley.Response;


public class BarcodeSdkStub {
    /**
     * Volatile so a replacement assigned on one thread is seen by callers on other threads.
     */
    public static volatile BarcodeSdkStub instance = new BarcodeSdkStub();

    public BarcodeSdkStub() {
    }

    public static void throwNotInitialized() {
        throw new IllegalStateException("Not initialized! Forgot to call " + BarcodeSdkStub.class.getName() + ".initialize(...) and .apply()?");
    }

    public Request requestBarcodeNumber(Response.Listener listener, Response.ErrorListener errorListener) {
        throwNotInitialized();
        // The return is never reached, because throwNotInitialized always throws.
        return null;
    }

    public void saveId(String id) {
        throwNotInitialized();
    }

    public CompatibilityChecker getCompatibilityStore() {
        throwNotInitialized();
        return null;
    }

    public Request requestCompatibility(CompatibilityCallback listener, CompatibilityCallback errorListener) {
        throwNotInitialized();
        return null;
    }

    public void requestMailMagazine(Response.Listener listener, Response.ErrorListener errorListener) {
        throwNotInitialized();
    }

    public BarcodeStore getBarcodeStore() {
        throwNotInitialized();
        return null;
    }
}
