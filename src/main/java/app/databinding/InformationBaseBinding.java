package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.prirenia.members.models.common.InformationInfoModel;

/**
 * Holds a divider and a title view; info stays null until a caller assigns it.
 */
public abstract class InformationBaseBinding extends ViewDataBinding {

    public final View divider;
    public InformationInfoModel info;
    public final TextView titleView;

    public InformationBaseBinding(Object obj, View v, View view, TextView textView) {
        super(obj, v, 0);
        this.divider = view;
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
