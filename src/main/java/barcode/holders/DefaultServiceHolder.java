package barcode.holders;

import provider.CoreServiceProvider;

/**
 * Holder class: the provider is built when this class is first initialized.
 */
public abstract class DefaultServiceHolder {
    public static final CoreServiceProvider instance = new CoreServiceProvider();
}
