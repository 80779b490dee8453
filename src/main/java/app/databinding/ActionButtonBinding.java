package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.handlers.ShoppingTutorialPresenter;

/**
 * Base for a single action button; subclasses implement setModel for the presenter field.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
  public ShoppingTutorialPresenter model;
  
  public final Button actionButton;
  
  public static final int FLAG_NONE = 0;
  
  public ActionButtonBinding(Object paramObject, View paramView, Button paramButton) {
    super(paramObject, paramView, 1);
    this.actionButton = paramButton;
  }
  
  public abstract void setModel(ShoppingTutorialPresenter paramShoppingTutorialPresenter);

  /**
   * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
