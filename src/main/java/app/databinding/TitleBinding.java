package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.mypage.CoinViewModel;

/**
 * Passes 1 as the first superclass argument. titleHandler stays null until it is assigned.
 */
public abstract class TitleBinding extends ViewDataBinding {

    public final TextView titleView;
    public CoinViewModel titleHandler;

    public TitleBinding(Object others, View root, TextView textView) {
        super(others, root, 1);
        this.titleView = textView;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
