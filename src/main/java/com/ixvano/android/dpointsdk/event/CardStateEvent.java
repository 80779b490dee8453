package com.ixvano.android.dpointsdk.event;

/**
 * A change of the stored card: which item changed (state) and its new value ("Unset" when the
 * card data was removed).
 */
public final class CardStateEvent {

    public final int state;
    public final String value;

    public CardStateEvent(int state, String value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public String toString() {
        return "CardStateEvent{state=" + state + ", value=" + value + "}";
    }
}
