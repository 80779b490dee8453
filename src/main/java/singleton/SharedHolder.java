/*
 * Mutable value holder with a static INSTANCE, a settable current reference and a shared lock
 * object.
 */
package singleton;

public final class SharedHolder {
    public Object value;

    public static SharedHolder current;
    public static final SharedHolder INSTANCE = new SharedHolder();
    public static final Object LOCK = new Object();
}
