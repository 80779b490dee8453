/*
 * Abstract base binding for a layout with one image view and one title view. It holds a
 * SmartShoppingStarter item that subclasses must accept through setItem. The super call reserves
 * one observable field slot for them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.SmartShoppingStarter;

public abstract class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int ID_NONE = 0;

    public final ImageView imageView;
    public final TextView titleView;
    public SmartShoppingStarter mItem;

    public ImageTextBinding2(View root
        , ImageView imageView
        , TextView titleView
        , Object _bindingComponent
        ) {
        super(_bindingComponent, root, 1);
        this.titleView = titleView;
        this.imageView = imageView;
    }

    public abstract void setItem(SmartShoppingStarter item);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
