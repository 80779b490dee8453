/*
 * Immutable snapshot of a barcode number, its issue and renew times in epoch milliseconds, and
 * whether points are usable.
 */
package barcode.sdk;

public final class BarcodeRecord {

    public final boolean usable;
    public final String number;
    public final long issueTime;
    public final long renewTime;

    /**
     * The parameters take renewTime before issueTime, unlike the field order.
     */
    public BarcodeRecord(boolean usable, String number, long renewTime, long issueTime) {
        this.number = number;
        this.renewTime = renewTime;
        this.usable = usable;
        this.issueTime = issueTime;
    }
}
