/*
 * Stand-in for the native network location provider of the HUAWEI location SDK (not served by any
 * registry; the app's DispatchingCallback names it provider.ProviderBridge). The SDK reaches the
 * system's network provider by reflection into HUAWEI system classes, which this host lacks: the
 * native request fails with ClassNotFoundException, and the fallback has no provider to ask.
 */
package provider;

import com.huawei.hms.location.LocationRequest;

import nlp.NlpResultCallback;

public class ProviderBridge {
    public void requestLocationByNative(NlpResultCallback callback, LocationRequest request, String provider,
            long interval, float displacement) throws ClassNotFoundException {
        throw new ClassNotFoundException("no HUAWEI native location provider on this host");
    }

    public void requestLocationFallback(String provider, long interval, float displacement, NlpResultCallback callback) {
    }
}
