package c3;

/**
 * The one shared instance v2.b_2 keeps; it carries no state of its own.
 */
public final class a_2 {
}
