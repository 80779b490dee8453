package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.j_2;

/**
 * Abstract holder for two radio buttons. Both are final and set once in the constructor.
 */
public abstract class RadioPairBinding extends j_2 {


	// views
	public final RadioButton leftButton;
	public final RadioButton rightButton;

	public RadioPairBinding(Object _bindingComponent, View _root, RadioButton leftButton, RadioButton rightButton) {
		super(1, _root, _bindingComponent);
		
		
		this.leftButton = leftButton;
		this.rightButton = rightButton;
	}
}
