package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.mypage.PointViewModel;

/**
 * Abstract holder for three text views.
 */
public abstract class TextTripleBinding extends ViewDataBinding {


	// views
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;

	//variables
	public PointViewModel viewModel;
	

	public TextTripleBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText, TextView thirdText) {
		super(_bindingComponent, _root, 1);
		
		
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
