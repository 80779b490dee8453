/*
 * Abstract binding base that holds an image, a linear layout and a title text, plus a
 * MemberCardBarcodeView view-model field that subclasses set through setViewModel(); the base
 * reserves one observable local field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handlers.MemberCardBarcodeView;

public abstract class ShopSelectionBinding extends ViewDataBinding {
    public MemberCardBarcodeView mViewModel;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView titleText;

    public ShopSelectionBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , LinearLayout linearLayout
        , TextView titleText
        ) {
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(MemberCardBarcodeView viewModel);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
