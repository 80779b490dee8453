/*
 * Gson type token that captures HashMap<String, Integer> for generic JSON parsing.
 */
package com.prirenia.members.sharedobjects;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringIntegerMapToken extends TypeToken<HashMap<String, Integer>> {
    public StringIntegerMapToken() {
    }
}
