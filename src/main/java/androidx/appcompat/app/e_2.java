package androidx.appcompat.app;

/**
 * The app's small numbered holders of three values. Mode 12 is the news popup's pager (b the
 * pager, c its adapter, d the page indicator); mode 16 an input content (b the content URI, c its
 * description, d the link URI).
 */
public final class e_2 {
    public final int mode;
    public Object b;
    public Object c;
    public Object d;

    public e_2(int mode, char unused) {
        this.mode = mode;
    }

    public e_2(Object b, int mode, Object c, Object d) {
        this.mode = mode;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
