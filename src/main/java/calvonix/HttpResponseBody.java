/*
 * Holder for a response body's raw bytes, content length and type. toString decodes the bytes as
 * UTF-8, so bytes must be non-null.
 */
package calvonix;

import java.nio.charset.StandardCharsets;

public final class HttpResponseBody {
    public byte[] bytes;
    public long contentLength;
    public String contentType;

    @Override
    public final String toString() {

        return "ResponseBodyAdapter{contentType='" +
                contentType + "', contentLength=" +
                contentLength + ", responseByte=" +
                new String(bytes, StandardCharsets.UTF_8) + "}";
    }
}
