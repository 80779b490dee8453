/*
 * Stand-in for a request of the HUAWEI location SDK's lite network layer (not served by any
 * registry; the app's DispatchingCallback names it httprequest.RequestSpec): its URL and body.
 */
package httprequest;

public class RequestSpec {
    public String url;
    public byte[] body;
}
