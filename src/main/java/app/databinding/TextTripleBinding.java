package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

import app.mypage.PointViewModel;

/**
 * Abstract holder for three text views.
 */
public abstract class TextTripleBinding extends j_2 {


	// views
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;

	//variables
	public PointViewModel viewModel;
	

	public TextTripleBinding(Object _bindingComponent, View _root, TextView firstText, TextView secondText, TextView thirdText) {
		super(1, _root, _bindingComponent);
		
		
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}
}
