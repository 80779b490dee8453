package lib.point.core.internal.model;

/**
 * Whether the user's card number belongs to a registered card; value is how it is stored.
 */
public enum CardNoKind {
    REGISTERED("1"),
    NON_REGISTERED("0");

    public final String value;

    CardNoKind(String value) {
        this.value = value;
    }
}
