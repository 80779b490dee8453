/*
 * Builds an OkHttp request builder: the payload is copied into a RequestFactory, which makes the
 * builder, and the converter turns the payload into the body that applyBody attaches.
 */
package app.http2

import java.io.IOException
import f.RequestFactory
import okhttp3.Request.Builder as RequestBuilder
import okhttp3.RequestBody

open class PostRequest(
    value: Any?,
    val converter: HtmlWebViewClient
) : BaseRequest() {

    init {
        payload = value
    }



    final override fun buildRequest(): RequestBuilder {
        val factory = RequestFactory().apply {
            payload = this@PostRequest.payload
        }

        val builder = factory.build()

        // A conversion IOException is rethrown unchecked; subclasses change the method only by
        // overriding applyBody.
        return try {
            converter.bodyConverter()
            val body = converter.bodyConverter().convert(payload)
            applyBody(builder, body as RequestBody)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }


    open fun applyBody(builder: RequestBuilder, body: RequestBody): RequestBuilder {
        builder.method("POST", body)
        return builder
    }
}
