/*
 * Holds one IoScheduler, created when this class is first initialized.
 */
package barcode.holders;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class ServiceHolderOne {
    public static final IoScheduler instance = new IoScheduler();
}
