/*
 * Gson type token that captures List<String> for generic JSON parsing.
 */
package com.prirenia.members.sharedobjects;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SmartStoreListToken extends TypeToken<List<String>> {
    public SmartStoreListToken() {
    }
}
