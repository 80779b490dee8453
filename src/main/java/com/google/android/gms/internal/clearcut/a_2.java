package com.google.android.gms.internal.clearcut;

import java.util.Locale;

/**
 * The app's shared static helpers that its callers reach under this name: error codes as the
 * two- and three-digit strings the error screens show, string joins and a linear blend.
 */
public final class a_2 {

    private a_2() {
    }

    // An error type as a three-digit code, e.g. 1 gives "001".
    public static String a(int errorType) {
        return String.format(Locale.US, "%03d", errorType);
    }

    // An API module as a two-digit code, e.g. 3 (APA) gives "03".
    public static String b(int module) {
        return String.format(Locale.US, "%02d", module);
    }

    // The point at fraction between from and to, offset by base: (to - from) * fraction + base.
    public static float g(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    public static String m(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    public static StringBuilder n(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }
}
