package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

public abstract class SingleViewBinding extends j_2 {

    public final View rootView;

	public SingleViewBinding(final Object _bindingComponent, final View _root,
			final View rootView) {
		super(1, _root, _bindingComponent);
		this.rootView = rootView;
	}

    /**
     * Passes 0 instead of 1 to super and stores the TextView as rootView.
     */
    public SingleViewBinding(Object bindingComponent, View root,
    		TextView titleText){
    	super(0, root, bindingComponent);
    	this.rootView = titleText;
    }
}
