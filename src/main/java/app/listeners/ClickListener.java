package app.listeners;

import android.view.View;

/** A view's click listener that reports the click to its binding with the view's source id. */
public final class ClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
    }
}
