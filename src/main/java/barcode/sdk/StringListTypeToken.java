/*
 * Captures List<String> as a Gson TypeToken so its generic type survives erasure.
 */
package barcode.sdk;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {

    public StringListTypeToken() {
    }
}
