/*
 * Picasso load callback that adjusts an ImageView after a load, with mode choosing the behaviour.
 * On failure it logs the URL and then, depending on mode, tints the background, shows a
 * placeholder image or hides the view. On success every mode clears the background to transparent.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.prirenia.members.R;

import app.handlers.UcsCredential;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Callback;

public final class ImageLoadCallback implements Callback
{
    public final ImageView imageView;
    public final Context context;
    public final String url;
    /**
     * On error, 0 tints the background, 1 hides the view, and 2 or any other value shows the
     * placeholder image.
     */
    public final int mode;
    
    public ImageLoadCallback(final ImageView imageView, final Context context, final String url, final int mode) {
        this.mode = mode;
        this.imageView = imageView;
        this.context = context;
        this.url = url;
    }
    
    @Override
    public final void onError(final Exception e) {
        // Where default sits among the cases does not matter. An unlisted mode such as 3 falls to
        // default and behaves like 2.
        switch (this.mode) {
            case 0: {
                final Object[] args = { this.url };
                UcsCredential.logWtf(args);
                // Only the background changes here, so any image the view already had stays in
                // place.
                final Drawable drawable = ContextCompat.getDrawable(this.context, R.color.black_alpha_10);
                this.imageView.setBackground(drawable);
                return;
            }
            case 2: {
                final Object[] args = { this.url };
                UcsCredential.logWtf(args);
                this.imageView.setImageResource(R.mipmap.noimage);
                return;
            }
            default: {
                final Object[] args = { this.url };
                UcsCredential.logWtf(args);
                this.imageView.setImageResource(R.mipmap.noimage);
                return;
            }
            case 1: {
                final Object[] args = { this.url };
                UcsCredential.logWtf(args);
                // GONE removes the view from layout, so neighbouring views take its space. Nothing
                // in this class makes it visible again.
                this.imageView.setVisibility(View.GONE);
                return;
            }
        }
    }
    
    @Override
    public final void onSuccess() {
        // Every branch does the same thing, so the result does not depend on mode. A mode-0 error
        // tint left on the view is cleared by a later successful load.
        switch (this.mode) {
            default: {
                final Drawable drawable = ContextCompat.getDrawable(this.context, R.color.transparent);
                this.imageView.setBackground(drawable);
                return;
            }
            case 0: {
                final Drawable drawable2 = ContextCompat.getDrawable(this.context, R.color.transparent);
                this.imageView.setBackground(drawable2);
                return;
            }
            case 1: {
                final Drawable drawable3 = ContextCompat.getDrawable(this.context, R.color.transparent);
                this.imageView.setBackground(drawable3);
                return;
            }
            case 2: {
                final Drawable drawable4 = ContextCompat.getDrawable(this.context, R.color.transparent);
                this.imageView.setBackground(drawable4);
                return;
            }
        }
    }
}
