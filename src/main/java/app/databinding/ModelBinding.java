package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handlers.ActionFragment;

/**
 * Holds an ActionFragment model for subclasses. The first constructor argument is passed to super
 * unchanged.
 */
public abstract class ModelBinding extends ViewDataBinding {
   public static final int NO_ID = 0;
   public ActionFragment model;

   public ModelBinding(int localFieldCount, View root, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
