package androidx.emoji2.text;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The partner SDK's preferences ("rpcsdk_preferences"). Its flags are kept per user, under keys
 * that start with b(context), the hashed user name stored at login. An instance holds a context
 * (a); d and e write and read whether the mail magazine request the terms asked for is still
 * pending.
 */
public final class o {
    public Context a;

    public o() {
    }

    public o(Context context, boolean unused) {
        this.a = context;
    }

    public static SharedPreferences f(Context context) {
        return context.getSharedPreferences("rpcsdk_preferences", Context.MODE_PRIVATE);
    }

    public static String b(Context context) {
        return f(context).getString("rpc.hashed_username", "");
    }

    public void d(boolean pending) {
        f(a).edit().putBoolean(b(a) + ".rpc.register_permission", pending).apply();
    }

    public boolean e() {
        return f(a).getBoolean(b(a) + ".rpc.register_permission", false);
    }
}
