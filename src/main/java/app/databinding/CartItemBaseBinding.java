package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CartItemBaseBinding extends ViewDataBinding {
  public final LinearLayout container;
  
  public CartItemBaseBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout, int paramInt) {
    // A paramInt of 1 passes 0 to the super constructor; any other value passes 1.
    super(paramObject, paramView, (paramInt == 1) ? 0 : 1);
    this.container = paramLinearLayout;
  }

  /**
   * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
