package app.listeners;

/** Receives the clicks of a binding's views, told apart by the source id each view was given. */
public interface ClickCallback {
    void onClick(int sourceId);
}
