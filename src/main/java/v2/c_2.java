/*
 * Value type around an int code, with shared constants b to f for codes 0 to 4. a() maps codes 1
 * to 4 to CN, DE, RU and SG, and any other code, 0 included, to UNKNOWN. Equality and hash depend
 * only on the code and the exact class, so new c_2(2) equals d.
 */
package v2;

import java.util.Arrays;

public final class c_2 {
    public static final c_2 b = new c_2(0);
    public static final c_2 c = new c_2(1);
    public static final c_2 d = new c_2(2);
    public static final c_2 e = new c_2(3);
    public static final c_2 f = new c_2(4);
    public final int a;

    public c_2(int a) {
        this.a = a;
    }

    public final String a() {
        switch (this.a) {
            case 1:
                return "CN";
            case 2:
                return "DE";
            case 3:
                return "RU";
            case 4:
                return "SG";
            default:
                return "UNKNOWN";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass() && this.a == ((c_2) obj).a;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.a)});
    }
}
