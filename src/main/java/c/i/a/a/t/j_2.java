package c.i.a.a.t;

/**
 * The SDK's result codes; a holds the server's code that maps to each.
 */
public enum j_2 {
    ERR_OTHER("9999");

    public final String a;

    j_2(String a) {
        this.a = a;
    }
}
