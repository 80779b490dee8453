package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

import app.mypage.CoinViewModel;

/**
 * Passes 1 as the first superclass argument. titleHandler stays null until it is assigned.
 */
public abstract class TitleBinding extends j_2 {

    public final TextView titleView;
    public CoinViewModel titleHandler;

    public TitleBinding(Object others, View root, TextView textView) {
        super(1, root, others);
        this.titleView = textView;
    }
}
