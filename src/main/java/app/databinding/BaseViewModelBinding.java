/*
 * Abstract data-binding base for the card-registration start-up layout. It holds a
 * CardRegistrationHandler and can bind an already inflated view to that layout through the default
 * binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.handlers.CardRegistrationHandler;
import androidx.databinding.DataBindingUtil;
import com.prirenia.members.R;

public abstract class BaseViewModelBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;
    /**
     * Assigned directly, because setVariable accepts no ids.
     */
    public CardRegistrationHandler viewModel;

    static {
        LAYOUT_ID = 0;
    }

    public BaseViewModelBinding(int localFieldId, View v, Object obj) {
        super(obj, v, localFieldId);
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static BaseViewModelBinding bind(View view) {
        // The cast holds only for views inflated from fragment_start_up_card_register.
        return (BaseViewModelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_start_up_card_register);
    }
}
