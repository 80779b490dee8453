/*
 * Stand-in for the callback of the HUAWEI location SDK's network location (NLP) provider (not
 * served by any registry; the app's DispatchingCallback implements it as nlp.NlpCallback): told
 * when location updates are registered and when the location router answers.
 */
package nlp;

import com.huawei.location.router.RouterResponse;

public interface NlpCallback {
    void onUpdatesRegistered();

    void onRouterResponse(RouterResponse response);
}
