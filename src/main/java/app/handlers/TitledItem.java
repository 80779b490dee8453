/*
 * Observable data-binding item carrying one mutable title string.
 */
package app.handlers;

public final class TitledItem extends androidx.databinding.BaseObservable {

    public String title;
}
