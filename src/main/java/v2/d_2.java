/*
 * Abstract base whose subclasses return an object for a requested class. Its static methods fetch
 * a named instance from c3.c_2 and guard initialization under a lock on c3.c_2.
 */
package v2;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public abstract class d_2 {
    public abstract Object b(Class cls);

    public static d_2 a() {
        String instanceName = c3.c_2.f;
        if (instanceName == null) {
            // A fixed name is used when c3.c_2.f is null.
            instanceName = "DEFAULT_INSTANCE";
        }
        return c3.c_2.d(instanceName);
    }

    public static void c(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        ArrayList list = c3.c_2.d;
        synchronized (c3.c_2.class) {
            Log.w("AGC_Instance", "agc sdk initialize");
            // If c3.c_2.e already holds entries, the call only logs a warning and skips setup.
            if (c3.c_2.e.size() > 0) {
                Log.w("AGC_Instance", "Repeated invoking initialize");
                return;
            }
            c3.c_2.f(context, z2.a_2.a(context));
        }
    }
}
