/*
 * Reuses the POST request flow unchanged, except that the body goes out with PUT.
 */
package app.http2

import okhttp3.Request.Builder as RequestBuilder
import okhttp3.RequestBody

class PutRequest (gson: Any?,factory: HtmlWebViewClient) : PostRequest(gson,factory){
    override fun applyBody(builder: RequestBuilder, body: RequestBody) = builder.apply {
        method("PUT", body)
    }
}
