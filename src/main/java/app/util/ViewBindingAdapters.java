package app.util;

import android.view.View;

/** Binding adapters the layouts' bindings use for clicks and visibility. */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    public static void setClickListener(View.OnClickListener listener, View view) {
        view.setOnClickListener(listener);
    }

    /** true shows the view, false removes it from the layout. */
    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
