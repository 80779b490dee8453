package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two images and a button given by the subclass; all three are fixed at construction.
 */
public abstract class ImageButtonBaseBinding extends ViewDataBinding {

    public final Button button;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public ImageButtonBaseBinding(Object obj, View v, ImageView imageView, ImageView imageView2, Button button2) {
        super(0, v, obj);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.button = button2;
    }
}
