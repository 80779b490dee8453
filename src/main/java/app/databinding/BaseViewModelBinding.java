package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.handlers.CardRegistrationHandler;

/**
 * Shared base for bindings that expose a CardRegistrationHandler; viewModel stays null until
 * assigned.
 */
public abstract class BaseViewModelBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;
    public CardRegistrationHandler viewModel;

    static {
        LAYOUT_ID = 0;
    }

    public BaseViewModelBinding(int localFieldId, View v, Object obj) {
        super(localFieldId, v, obj);
    }
}
