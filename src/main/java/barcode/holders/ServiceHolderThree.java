/*
 * Holds one SingleScheduler, created when this class is first initialized.
 */
package barcode.holders;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class ServiceHolderThree {
    public static final SingleScheduler instance = new SingleScheduler();
}
