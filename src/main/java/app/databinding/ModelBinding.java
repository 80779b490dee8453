package app.databinding;

import android.view.View;

import androidx.databinding.j_2;

import app.handlers.ActionFragment;

/**
 * Holds an ActionFragment model for subclasses. The first constructor argument is passed to super
 * unchanged.
 */
public abstract class ModelBinding extends j_2 {
   public static final int NO_ID = 0;
   public ActionFragment model;

   public ModelBinding(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }
}
