package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.j_2;

import handlers.ShopSelectionViewModel;

/**
 * Abstract binding with a public view-model field and three child views; the concrete subclass
 * must implement setViewModel.
 */
public abstract class ShopSelectionBinding extends j_2 {
    public ShopSelectionViewModel mViewModel;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView titleText;

    public ShopSelectionBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , LinearLayout linearLayout
        , TextView titleText
        ) {
        super(1, _root, _bindingComponent);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ShopSelectionViewModel ViewModel);
}
