package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

import com.prirenia.members.views.customs.WrapTextView;

/**
 * Keeps the title and body views as final references set once in the constructor.
 */
public abstract class WrapTextBinding extends j_2 {

    public final TextView titleView;

    public final WrapTextView bodyView;

    public WrapTextBinding(Object binding, View root, TextView titleView,
                              WrapTextView bodyView) {
        super(0, root, binding);
        this.titleView = titleView;
        this.bodyView = bodyView;
    }
}
