/*
 * Callback interface with a single onFinish method that takes no arguments.
 */
package v2;

public interface a_2 {
    void onFinish();
}
