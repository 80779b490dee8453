/*
 * Holds one NewThreadScheduler, created when this class is first initialized.
 */
package barcode.holders;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class ServiceHolderTwo {
    public static final NewThreadScheduler instance = new NewThreadScheduler();
}
