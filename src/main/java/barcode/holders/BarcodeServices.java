/*
 * Builds the shared RxJava schedulers once, when this class is first initialized, by passing
 * HolderFactory callables to SocketUtils.callToScheduler; the static block runs first and builds
 * index 3 without keeping the result.
 */
package barcode.holders;

import app.utils.SocketUtils;

import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.TrampolineScheduler;

public abstract class BarcodeServices {
    static {
        SocketUtils.callToScheduler(new HolderFactory(3));
    }

    public static final Scheduler barcodeService = SocketUtils.callToScheduler(new HolderFactory(0));
    public static final Scheduler compatibilityService = SocketUtils.callToScheduler(new HolderFactory(1));
    public static final TrampolineScheduler mailMagazineService = TrampolineScheduler.instance();
    public static final Scheduler maintenanceService = SocketUtils.callToScheduler(new HolderFactory(2));
}
