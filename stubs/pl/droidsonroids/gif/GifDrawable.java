/*
 * Stand-in for pl.droidsonroids.gif.GifDrawable of android-gif-drawable, whose GIF decoder is a
 * native library that does not load on this JVM. It draws nothing; start and stop only switch its
 * running state. The app's one caller (MembersCardController) passes only Resources: the resource
 * id of its GIF was folded away by the minifier, so this stand-in takes the Resources alone.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable implements Animatable {
    private boolean running;

    public GifDrawable(Resources res) throws IOException {
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
