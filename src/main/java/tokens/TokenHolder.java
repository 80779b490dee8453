/*
 * Returns tokens asynchronously as a Task, optionally with a boolean refresh flag.
 */
package tokens;

import com.google.android.gms.tasks.Task;

public interface TokenHolder {
    Task getTokens();

    Task getTokens(boolean refresh);
}
