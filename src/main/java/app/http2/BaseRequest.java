package app.http2;

import okhttp3.Request;

/**
 * Base of the converter-backed requests: holds the payload that buildRequest turns into an
 * OkHttp request.
 */
public abstract class BaseRequest {
    protected Object payload;

    public abstract Request.Builder buildRequest();
}
