package barcode.holders;

import provider.PointServiceProvider;

/**
 * Holder class: the provider is created once, when this class is first initialized.
 */
public abstract class ServiceHolderOne {
    public static final PointServiceProvider instance = new PointServiceProvider();
}
