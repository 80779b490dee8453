/*
 * Reads app status data from the private AppStatus preferences file and decodes the stored
 * SSStores JSON entry with Gson.
 */
package com.prirenia.members.sharedobjects;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AppStatusStore {
    public final SharedPreferences prefs;
    public final Gson gson;

    public AppStatusStore() {
        this.prefs = MembersApplication.instance.appContext.getSharedPreferences("AppStatus", 0);
        this.gson = new Gson();
    }

    /**
     * Returns a fresh empty list when SSStores is missing or empty; otherwise Gson parses it as a
     * list of strings.
     */
    public final List getStores() {
        String json = this.prefs.getString("SSStores", null);
        if (!TextUtils.isEmpty(json)) {
            Type type = new SmartStoreListToken().getType();
            return (List) this.gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }
}
