package app.http2;

import retrofit2.Converter;

/**
 * Supplies the converter that turns a request payload into its body.
 */
public interface HtmlWebViewClient {
    Converter<Object, ?> bodyConverter();
}
