package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.j_2;

import app.handlers.MembershipSummaryPresenter;

/**
 * Abstract binding exposing one title view; itemModel is a public field with no setter declared
 * here.
 */
public abstract class TextBinding extends j_2 {

    public static final int DEFAULT_VALUE = 0;

	public MembershipSummaryPresenter itemModel;

    public final TextView titleText;

    public TextBinding(final Object _bindingComponent, final View _root,
			final TextView titleText) {
        super(1, _root, _bindingComponent);
        this.titleText = titleText;
	}
}
