/*
 * Click listener that hands every click, whatever its index, to onNextClicked of the
 * ShoppingTutorialPresenter in listener, passing the clicked view; listener must be set before any
 * click.
 */
package app.databinding;

import android.view.View;

import app.handlers.ShoppingTutorialPresenter;

public final class DelegatingClickListener implements View.OnClickListener {
    public ShoppingTutorialPresenter listener;
    public final int index;

    public DelegatingClickListener(final int index) {
        this.index = index;
    }

    @Override
    public final void onClick(final View view) {
        // Every index delegates to the same handler
        switch (this.index) {
            default: {
                this.listener.onNextClicked(view);
            }
        }
    }
}
