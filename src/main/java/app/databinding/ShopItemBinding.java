package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.models.common.ShopModel;
import app.handlers.PendingActionHandler;

/**
 * Adds two assignable properties. The constructor hands all three arguments to the superclass
 * unchanged.
 */
public abstract class ShopItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public PendingActionHandler shopItemHandler;
    public ShopModel shopModel;

    public ShopItemBinding(int fieldCount, View view, Object others) {
        super(others, view, fieldCount);
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
