package barcode.holders;

import app.utils.SocketUtils;

import service.ServiceHandle;

import provider.ServiceRegistry;

public abstract class BarcodeServices {
    static {
        // Static initializers run in textual order, so index 3 is requested before the fields
        // below, and its result is discarded.
        SocketUtils.callToScheduler(new HolderFactory(3));
    }

    public static final ServiceHandle barcodeService = SocketUtils.callToScheduler(new HolderFactory(0));
    public static final ServiceHandle compatibilityService = SocketUtils.callToScheduler(new HolderFactory(1));
    public static final ServiceRegistry mailMagazineService = ServiceRegistry.instance;
    public static final ServiceHandle maintenanceService = SocketUtils.callToScheduler(new HolderFactory(2));
}
