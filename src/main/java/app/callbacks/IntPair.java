/*
 * Immutable pair of two ints, both set once in the constructor.
 */
package app.callbacks;

public final class IntPair {
	public final int first;
	public final int second;

	public IntPair(final int first, final int second) {
		this.first = first;
		this.second = second;
	}
}
