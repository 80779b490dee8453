package com.google.android.material.chip;

import android.widget.CompoundButton;

import app.handlers.ShopFragment;

/**
 * The app's numbered check box listeners. Mode 1: the T-point terms' agree button can be pressed
 * only while the check box is checked.
 */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public a_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            default:
                ((ShopFragment) target).binding.actionButton.setEnabled(isChecked);
                break;
        }
    }
}
