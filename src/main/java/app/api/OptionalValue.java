/*
 * Mutable holder for one value that may be null. wrap returns a new holder on every call, with
 * value null when given null, so callers test value rather than the holder.
 */
package app.api;

public final class OptionalValue {
    public Object value;

    public OptionalValue() {
    }

    public OptionalValue(Object value) {
        this.value = value;
    }

    public static OptionalValue wrap(Object value) {
        if (value != null) {
            return new OptionalValue(value);
        }
        OptionalValue newOptionalValue = new OptionalValue();
        newOptionalValue.value = null;
        return newOptionalValue;
    }
}
