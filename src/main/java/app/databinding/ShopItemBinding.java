package app.databinding;

import android.view.View;

import androidx.databinding.j_2;

import com.prirenia.members.models.common.ShopModel;
import app.handlers.PendingActionHandler;

/**
 * Adds two assignable properties. The constructor hands all three arguments to the superclass
 * unchanged.
 */
public abstract class ShopItemBinding extends j_2 {

    public static final int DEFAULT_ID = 0;
    public PendingActionHandler shopItemHandler;
    public ShopModel shopModel;

    public ShopItemBinding(int fieldCount, View view, Object others) {
        super(fieldCount, view, others);
    }
}
