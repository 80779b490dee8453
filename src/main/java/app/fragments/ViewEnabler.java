package app.fragments;

import android.view.View;

import app.callbacks.FinishListener;

/** Restores the clickable or enabled state of a view once an action has finished. */
public final class ViewEnabler implements FinishListener {
	public final View target;
	/** Selects which state of {@link #target} is restored in {@link #onFinish()}. */
	public final int kind;

	/**
	 * The int parameter sets kind; the View passed second becomes target.
	 */
	public ViewEnabler(final int target, final View view) {
		this.kind = target;
		this.target = view;
	}

	@Override
	public final void onFinish() {
		// Kinds 3 and 6 re-enable the view; every other value, including unlisted ones, restores
		// clickability. Only kind 6 tolerates a null target.
		switch (this.kind) {
			case 0:
				this.target.setClickable(true);
				break;
			case 1:
				this.target.setClickable(true);
				break;
			case 2:
				this.target.setClickable(true);
				break;
			case 3:
				this.target.setEnabled(true);
				break;
			case 6:
				if (this.target != null) {
					this.target.setEnabled(true);
				}
				break;
			default:
				this.target.setClickable(true);
		}
	}
}
