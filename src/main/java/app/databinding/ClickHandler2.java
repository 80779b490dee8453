package app.databinding;

import android.view.View;

import app.handlers.SmartShoppingHandler;

/**
 * Every index, including unknown ones, calls onButtonClick. target must be set before the first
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
        target.onButtonClick();
        return;
        }
        case 1: {
        target.onButtonClick();
        return;
        }
        case 2: {
        target.onButtonClick();
        return;
        }
        case 3: {
        target.onButtonClick();
        return;
        }
        default: {
        target.onButtonClick();
        return;
        }        }
    }
}
