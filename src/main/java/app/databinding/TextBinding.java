package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handlers.MembershipSummaryPresenter;

/**
 * Abstract binding exposing one title view; itemModel is a public field with no setter declared
 * here.
 */
public abstract class TextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

	public MembershipSummaryPresenter itemModel;

    public final TextView titleText;

    public TextBinding(final Object _bindingComponent, final View _root,
			final TextView titleText) {
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
	}

	/**
	 * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	public abstract void setPresenter(MembershipSummaryPresenter presenter);
}
