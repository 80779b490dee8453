package app.http2

import ya.RequestBuilder
import ya.RequestBody

class PutRequest (gson: Any?,factory: HtmlWebViewClient) : PostRequest(gson,factory){
    /**
     * Keeps the conversion in PostRequest; only the method becomes PUT.
     */
    override fun applyBody(builder: RequestBuilder, body: RequestBody) = builder.apply {
        method("PUT", body)
    }
}
