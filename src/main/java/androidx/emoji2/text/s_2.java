package androidx.emoji2.text;

/**
 * The app's numbered one-value holders; b is the value: the contents number a home web view
 * shows (mode 1), a screen's text (mode 4), the analytics device id (mode 6) or a partner API
 * domain (mode 7, whose d() gives the built copy a request uses).
 */
public final class s_2 {
    public final int mode;
    public String b;

    public s_2(int mode) {
        this.mode = mode;
    }

    public s_2(int mode, boolean unused) {
        this.mode = mode;
    }

    public s_2 d() {
        s_2 built = new s_2(mode, false);
        built.b = b;
        return built;
    }
}
