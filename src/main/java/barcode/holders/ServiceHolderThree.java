package barcode.holders;

import provider.ServiceProviderC;

/**
 * Holder class: the provider is created once, when this class is first initialized.
 */
public abstract class ServiceHolderThree {
    public static final ServiceProviderC instance = new ServiceProviderC();
}
