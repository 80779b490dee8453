/*
 * Holds the views of a layout with three buttons, one image and three text views, plus a handler
 * model, as an abstract data binding. A concrete subclass supplies setModel and the binding logic.
 * Every view reference is fixed at construction, and only model can change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handlers.SmartShoppingHandler;

public abstract class BaseActionBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public SmartShoppingHandler model;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView bodyView;

    public BaseActionBinding(Object o, View root, Button b0, Button b1, Button b2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        // The third argument reserves one observable slot, so a subclass can register one
        // observable object to receive change callbacks.
        super(o, root, 1);
        this.firstButton = b0;
        this.secondButton = b1;
        this.thirdButton = b2;
        this.imageView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.bodyView = textView3;
    }

    public abstract void setModel(SmartShoppingHandler handler);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
