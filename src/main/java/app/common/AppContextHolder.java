package app.common;

import com.google.gson.JsonObject;

import app.api.response.ApiException;

/**
 * Checks the point engine's JSON answers for an error.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    /**
     * An answer carrying "error" and "error_description" becomes an ApiException with that code
     * and message; any other answer passes.
     */
    public static void checkResponseError(JsonObject jsonObject) throws ApiException {
        if (jsonObject.has("error") && jsonObject.has("error_description")) {
            throw new ApiException(jsonObject.get("error").getAsString(),
                    jsonObject.get("error_description").getAsString(), null, null);
        }
    }
}
