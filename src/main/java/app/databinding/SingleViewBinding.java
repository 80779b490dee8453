package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public final View rootView;

	public SingleViewBinding(final Object _bindingComponent, final View _root,
			final View rootView) {
		super(_bindingComponent, _root, 1);
		this.rootView = rootView;
	}

    /**
     * Passes 0 instead of 1 to super and stores the TextView as rootView.
     */
    public SingleViewBinding(Object bindingComponent, View root,
    		TextView titleText){
    	super(bindingComponent, root, 0);
    	this.rootView = titleText;
    }

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
