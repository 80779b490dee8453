package app.listeners;

/**
 * A screen that reacts to the modal's action button: ScanHistoryClickListener calls performAction
 * on the current fragment when it implements this.
 */
public interface ActionTarget {

    void performAction();
}
