/*
 * Maps an index to one of the holder classes' scheduler instances; the holder's field is read only
 * inside call, so that holder class is not initialized until call runs.
 */
package barcode.holders;

import java.util.concurrent.Callable;

public final class HolderFactory implements Callable {

    public final int index;

    public HolderFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        return switch (index) {
            case 0 -> DefaultServiceHolder.instance;
            case 1 -> ServiceHolderOne.instance;
            case 2 -> ServiceHolderTwo.instance;
            case 3 -> ServiceHolderThree.instance;
            // Any index outside 0 to 3 yields null.
            default -> null;
        };
    }
}
