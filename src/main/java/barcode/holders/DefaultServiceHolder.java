/*
 * Holds one ComputationScheduler, created when this class is first initialized.
 */
package barcode.holders;

import io.reactivex.internal.schedulers.ComputationScheduler;

public abstract class DefaultServiceHolder {
    public static final ComputationScheduler instance = new ComputationScheduler();
}
