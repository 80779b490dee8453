package app.databinding;

import android.view.View;

import androidx.databinding.j_2;

/**
 * Pass-through base that adds no state or behavior of its own.
 */
public abstract class BaseBinding extends j_2 {
	public BaseBinding(final int length, final View view, final Object o) {
		super(length, view, o);
	}
}
