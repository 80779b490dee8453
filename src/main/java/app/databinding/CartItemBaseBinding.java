package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CartItemBaseBinding extends ViewDataBinding {
  public final LinearLayout container;
  
  public CartItemBaseBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout, int paramInt) {
    // A paramInt of 1 passes 0 to the super constructor; any other value passes 1.
    super((paramInt == 1) ? 0 : 1, paramView, paramObject);
    this.container = paramLinearLayout;
  }
}
