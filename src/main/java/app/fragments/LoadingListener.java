/*
 * Callback contract that reports loading on or off as a single boolean.
 */
package app.fragments;

public interface LoadingListener {
    void onLoadingChanged(boolean isLoading);
}
