/*
 * Plain holder for an HTTP response: status code and message, headers, body, URL, and the send and
 * receive times in milliseconds. toString renders all of them in one ResponseAdapter{...} line.
 */
package calvonix;

import app.fragment.FragmentUtils;

import com.huawei.location.lite.common.chain.Headers;

public final class HttpResponse {
    public Headers headers;
    public long receivedAtMillis, sentAtMillis;
    public HttpResponseBody body;
    public String message, url;
    public int code;

    @Override
    public final String toString() {

        // body and headers are dereferenced directly, so both must be set before toString is
        // called.
        StringBuilder builder = new StringBuilder()
                .append("ResponseAdapter{body=").append(body.toString())
                .append(", headers=").append(headers.toString())
                .append(", code=").append(code)
                .append(", message='").append(message)
                .append("', sentRequestAtMillis=").append(sentAtMillis)
                .append(", receivedResponseAtMillis=").append(receivedAtMillis)
                .append(", url='");

        // The URL and the closing quote and brace are passed to FragmentUtils.appendTwoStrings
        // with the builder, and its result is returned.
        return FragmentUtils.appendTwoStrings(builder, url, "'}");
    }
}
