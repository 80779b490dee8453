/*
 * Lets Gson write an org.json JSONObject by reparsing its JSON text into a Gson JsonElement tree.
 */
package jp.co.valvilio.sdtd.analytics;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Serializes org.json JSONObject values into Gson JSON elements.
 */
class JSONObjectSerializer implements JsonSerializer<JSONObject> {
    
    /**
     * A single static parser shared by every serializer instance.
     */
    public final static JsonParser parser = new JsonParser();

    public JSONObjectSerializer() {}

    @Override
    public final JsonElement serialize(final JSONObject json, final Type type,
            final JsonSerializationContext context) {
        // The object is round-tripped through its string form.
        return parser.parse(json.toString());
    }

}
