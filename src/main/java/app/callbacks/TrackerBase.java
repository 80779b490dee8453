/*
 * Base tracker state: a queue of pending items and an enabled flag that starts false.
 */
package app.callbacks;

import java.util.LinkedList;

public abstract class TrackerBase
{
    public final LinkedList queue;
    public boolean enabled;
    
    public TrackerBase() {
        this.queue = new LinkedList();
        this.enabled = false;
    }
}
