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
        super(obj, v, 0);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.button = button2;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
