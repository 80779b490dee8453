/*
 * A contract with two calls: request takes a long amount, and cancel takes no arguments.
 */
package app.stream;

public interface Requestable {
    public void request(long len);

    public void cancel();
}
