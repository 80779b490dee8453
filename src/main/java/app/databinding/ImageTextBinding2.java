package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.SmartShoppingStarter;

/**
 * Base for an image-and-title item. setItem is left to subclasses; nothing here assigns mItem.
 */
public abstract class ImageTextBinding2 extends androidx.databinding.j_2 {

    public static final int ID_NONE = 0;

    public final ImageView imageView;
    public final TextView titleView;
    public SmartShoppingStarter mItem;

    public ImageTextBinding2(View root
        , ImageView imageView
        , TextView titleView
        , Object _bindingComponent
        ) {
        super(1, root, _bindingComponent);
        this.titleView = titleView;
        this.imageView = imageView;
    }

    public abstract void setItem(SmartShoppingStarter item);
}
