package http;

/**
 * A request of the location SDK's lite network layer, as its interceptor chain passes it on.
 */
public class HttpRequest {
}
