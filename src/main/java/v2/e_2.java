/*
 * Interface giving a context, a package name, string lookups by key with an optional default, and
 * a c_2 value.
 */
package v2;

import android.content.Context;

public interface e_2 {
    String c();

    String d(String key);

    String getPackageName();

    Context getContext();

    String b(String key, String defaultValue);

    c_2 e();
}
