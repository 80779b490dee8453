package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for two radio buttons. Both are final and set once in the constructor.
 */
public abstract class RadioPairBinding extends ViewDataBinding {


	// views
	public final RadioButton leftButton;
	public final RadioButton rightButton;

	public RadioPairBinding(Object _bindingComponent, View _root, RadioButton leftButton, RadioButton rightButton) {
		super(_bindingComponent, _root, 1);
		
		
		this.leftButton = leftButton;
		this.rightButton = rightButton;
	}

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
