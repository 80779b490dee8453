package app.types;

/**
 * Helpers for the app's int-coded enums (link types, screen titles, barcode formats, coin
 * directions), whose values run from 1 upwards (0 stands for none): the ordinal of a value is the
 * value minus one.
 */
public final class OperationTypes {

    private OperationTypes() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int c(int value) {
        return ordinal(value);
    }

    public static int typeOf(int value) {
        return ordinal(value);
    }

    public static int typeIndex(int value) {
        return ordinal(value);
    }

    /**
     * The values 1 to count of an enum with count constants, in declaration order.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static StringBuilder formatShopName(String shopName) {
        return new StringBuilder().append(shopName);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
