package f;

import okhttp3.Request;

/**
 * Starts a request builder for a payload; the payload travels with the request as its tag.
 */
public class RequestFactory {
    public Object payload;

    public Request.Builder build() {
        return new Request.Builder().tag(payload);
    }
}
