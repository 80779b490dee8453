package z2;

import android.content.Context;

import v2.c_2;
import v2.e_2;

/**
 * The AGConnect options of this app, read from nothing: the app ships no agconnect-services
 * file, so every key lookup gives its default and the route policy is unknown.
 */
public final class a_2 implements e_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public static e_2 a(Context context) {
        return new a_2(context);
    }

    @Override
    public String c() {
        return "DEFAULT_INSTANCE";
    }

    @Override
    public String d(String key) {
        return null;
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String b(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public c_2 e() {
        return c_2.b;
    }
}
