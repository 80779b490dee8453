/*
 * Holds one shared c3.a_2 instance, created when b_2 is first initialized.
 */
package v2;

public abstract class b_2 {
    public static final c3.a_2 a = new c3.a_2();
}
