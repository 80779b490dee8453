/*
 * Shared JSON helpers for the engine requests. They detect an engine error object, convert scope
 * sets to and from comma-separated strings, and provide a Gson deserializer that maps the token
 * endpoint's snake_case fields onto TokenResult.
 */
package jp.co.valvilio.api.rae.engine;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.co.valvilio.api.rae.engine.model.TokenResult;

import com.android.volley.VolleyError;

public class RequestUtils {

    private static final String LOG_TAG = "RequestUtils";

    private RequestUtils() {
    }

    public static class TokenResultDeserializer implements JsonDeserializer<TokenResult> {

        @Override
        public TokenResult deserialize(JsonElement json, Type type, JsonDeserializationContext ctx)
                throws JsonParseException {
            JsonObject jo = json.getAsJsonObject();

            // access_token, refresh_token, token_type, expires_in and scope are read
            // unconditionally; only is_first_time is optional, and it defaults to false.
            return TokenResult.builder()
                    .accessToken(jo.get("access_token").getAsString())
                    .refreshToken(jo.get("refresh_token").getAsString())
                    .tokenType(jo.get("token_type").getAsString())
                    .expiresIn(jo.get("expires_in").getAsInt())
                    .scopes(string2Set(jo.get("scope").getAsString()))
                    .firstTime(jo.has("is_first_time") ?
                            jo.get("is_first_time").getAsBoolean() : false)
                    .build();
        }
    }

    public static void checkJsonError(JsonObject jo) throws VolleyError {
        // Both keys are required; a body containing only error does not throw.
        if (jo.has("error") && jo.has("error_description")) {
            throw new EngineException(jo.get("error").getAsString(),
                    jo.get("error_description").getAsString());
        }
    }

    /**
     * Values are trimmed and joined in the set's iteration order, so {"a ", "b"} gives "a,b" or
     * "b,a"; an empty set gives an empty string.
     */
    public static String set2String(Set<String> stringSet) {
        StringBuilder sb = new StringBuilder();
        for (String s : stringSet) {
            if (0 != sb.length()) {
                sb.append(",");
            }

            sb.append(s.trim());
        }

        return sb.toString();
    }

    /**
     * Splits on commas without trimming and drops duplicates, so "a,b,a" gives {"a","b"}.
     */
    public static Set<String> string2Set(String scope) {
        return new HashSet<String>(Arrays.asList(scope.split(",")));
    }
}
