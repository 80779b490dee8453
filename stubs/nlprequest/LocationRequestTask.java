/*
 * Stand-in for a location request of the HUAWEI location SDK's network location provider (not
 * served by any registry; the app's DispatchingCallback names it nlprequest.LocationRequestTask):
 * the update request and the callback that takes its results.
 */
package nlprequest;

import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import nlp.NlpResultCallback;

public class LocationRequestTask {
    public RequestLocationUpdatesRequest updatesRequest;
    public NlpResultCallback callback;

    public LocationRequestTask(RequestLocationUpdatesRequest updatesRequest, NlpResultCallback callback) {
        this.updatesRequest = updatesRequest;
        this.callback = callback;
    }
}
