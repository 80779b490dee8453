package barcode.holders;

import provider.ServiceProviderB;

/**
 * Holder class: the provider is created once, when this class is first initialized.
 */
public abstract class ServiceHolderTwo {
    public static final ServiceProviderB instance = new ServiceProviderB();
}
