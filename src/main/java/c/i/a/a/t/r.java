package c.i.a.a.t;

/**
 * The kinds of store banner; a is the number kept in the banner data.
 */
public enum r {
    BANNER_TYPE_NORMAL(0);

    public final int a;

    r(int a) {
        this.a = a;
    }

    public int a() {
        return a;
    }
}
