package http2;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

/**
 * A privileged step chosen by mode; every mode makes the field in target accessible (used before
 * SharedHelper.toJson reads a private field).
 */
public final class PointsHost implements PrivilegedAction {
    public final Object target;
    public final int mode;

    public PointsHost(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object run() {
        switch (this.mode) {
            default:
                ((Field) this.target).setAccessible(true);
                return null;
        }
    }
}
