package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.views.customs.WrapTextView;

/**
 * Keeps the title and body views as final references set once in the constructor.
 */
public abstract class WrapTextBinding extends ViewDataBinding {

    public final TextView titleView;

    public final WrapTextView bodyView;

    public WrapTextBinding(Object binding, View root, TextView titleView,
                              WrapTextView bodyView) {
        super(binding, root, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
