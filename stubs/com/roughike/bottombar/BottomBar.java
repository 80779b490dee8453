/*
 * Stand-in for com.roughike.bottombar.BottomBar (the BottomBar library, which no registry serves).
 * The app only holds it as a view in a binding and in its layout: a plain horizontal container.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
