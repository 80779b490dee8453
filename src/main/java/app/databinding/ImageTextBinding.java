package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.j_2;

/**
 * Base binding that exposes one ImageView and one TextView to subclasses.
 */
public abstract class ImageTextBinding extends j_2 {

    public final ImageView imageView;
    public final TextView textView;
    public ImageTextBinding(View view, ImageView imageView, TextView textView, Object component) {
        super(0, view, component);
        this.imageView = imageView;
        this.textView = textView;
    }
}
