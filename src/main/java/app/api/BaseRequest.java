package app.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the partner SDKs' Volley requests. The URL is either set whole (setUrl) or built from a
 * domain and a path; body parameters are sent form-encoded, and subclasses turn the response text
 * into their result in parseResponse(String).
 */
public abstract class BaseRequest<T> extends Request<T> {

    private final Response.Listener<T> listener;
    private int method = Method.GET;
    private String domain;
    private String urlPath;
    private String url;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> bodyParams = new LinkedHashMap<>();

    public BaseRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, null, errorListener);
        this.listener = listener;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    /** A whole URL, used instead of domain and path. */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setBodyParam(String name, String value) {
        bodyParams.put(name, value);
    }

    /** Adds this request to the queue and returns it, so the caller can cancel it later. */
    public Request<T> queue(RequestQueue requestQueue) {
        requestQueue.add(this);
        return this;
    }

    @Override
    public int getMethod() {
        return method;
    }

    /**
     * The set URL, or the domain and path joined by exactly one '/'. The system property
     * members.api.host (as for the app's own API clients), read here, when the request goes out,
     * replaces its scheme and host.
     */
    @Override
    public String getUrl() {
        String host = System.getProperty("members.api.host");
        String target = target();
        return host == null || host.isEmpty() ? target : target.replaceFirst("^[a-z]+://[^/]+", java.util.regex.Matcher.quoteReplacement(host));
    }

    private String target() {
        if (url != null) {
            return url;
        }
        String base = domain == null ? "" : domain;
        String path = urlPath == null ? "" : urlPath;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path.isEmpty() ? base : base + "/" + path;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        return bodyParams.isEmpty() ? null : bodyParams;
    }

    /** The charset the response's Content-Type names, UTF-8 when none or an unknown one. */
    public Charset getResponseCharset(NetworkResponse response) {
        try {
            return Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (RuntimeException e) {
            return Charset.forName("UTF-8");
        }
    }

    public abstract T parseResponse(String content) throws Exception;

    public T parseResponse(NetworkResponse response) throws Exception {
        return parseResponse(new String(response.data, getResponseCharset(response)));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(parseResponse(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (VolleyError e) {
            return Response.error(e);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
