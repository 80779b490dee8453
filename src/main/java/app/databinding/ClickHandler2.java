package app.databinding;

import android.view.View;

import app.handlers.SmartShoppingHandler;

/**
 * Every index, including unknown ones, calls acceptTerms. target must be set before the first
 * click, or onClick throws NullPointerException.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public SmartShoppingHandler target;
    public final int index;
    public ClickHandler2(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View arg0) {
        switch(this.index) {
        case 0: {
        target.acceptTerms();
        return;
        }
        case 1: {
        target.acceptTerms();
        return;
        }
        case 2: {
        target.acceptTerms();
        return;
        }
        case 3: {
        target.acceptTerms();
        return;
        }
        default: {
        target.acceptTerms();
        return;
        }        }
    }
}
