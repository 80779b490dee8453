package c3;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import v2.d_2;
import v2.e_2;

/**
 * The AGConnect instances by name. initialize (f) makes the default one from its options, once;
 * f (the field) is the name a() looks up, d the listeners waiting for initialization and e the
 * instances made.
 */
public final class c_2 extends d_2 {
    public static String f;
    public static final ArrayList d = new ArrayList();
    public static final HashMap e = new HashMap();

    public final e_2 options;

    public c_2(e_2 options) {
        this.options = options;
    }

    public static d_2 d(String name) {
        synchronized (c_2.class) {
            return (d_2) e.get(name);
        }
    }

    public static void f(Context context, e_2 options) {
        synchronized (c_2.class) {
            e.put("DEFAULT_INSTANCE", new c_2(options));
            f = "DEFAULT_INSTANCE";
            for (Object listener : d) {
                ((v2.a_2) listener).onFinish();
            }
            d.clear();
        }
    }

    /**
     * No AGConnect service is registered in this app, so no service is found.
     */
    @Override
    public Object b(Class cls) {
        return null;
    }
}
