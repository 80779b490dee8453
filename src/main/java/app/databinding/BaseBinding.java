package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Pass-through base that adds no state or behavior of its own.
 */
public abstract class BaseBinding extends ViewDataBinding {
	public BaseBinding(final int length, final View view, final Object o) {
		super(o, view, length);
	}

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
