/*
 * Plays a GIF, either downloaded from a URL or bundled as a raw resource, scaled to fit and
 * aligned to the bottom-right corner, with rounded right-hand corners. load picks the source and
 * starts a GifDownloadTask whose callback stores the decoded Movie and asks for layout. onDraw
 * works out the frame from elapsed time and keeps scheduling itself while animation is on.
 * skipNextFrame, stopAnimation and setAnimationEnabled share the handler, drawSuspended and
 * startTime fields to pause or restart playback.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;

import lib.base.common.log.util.Logger;
import lib.point.sdk.core.R;
import pointsdk.core.sdk.PointSdk;
import lib.point.sdk.core.data.CardImagePreference;
import lib.point.sdk.core.net.GifDownloadTask;

/**
 * GIFアニメーションを表示するView
 */
public class GifMovieView extends View {
    /** movieデータ */
    public Movie movie;
    /** 現在の再生時間 */
    public int currentTime;
    /** アニメーションを再生開始した時間 */
    public long startTime;
    /** 右上を丸くするか（右下は常に丸くする） */
    public boolean upperRightRound;
    /** 読み込み失敗時にデフォルトを表示するか.true:デフォルトgifを表示 false：置き換えなし */
    public boolean showDefaultIfFailed;
    /** コーナー半径 */
    public float cornerRadius;
    /** アニメーションを実行しない場合、true */
    public boolean animationDisabled;
    /** 読み込み中のアイコンurl */
    public String source;
    /**
     * Non-null only while a download is pending; both callbacks clear it.
     */
    public GifDownloadTask loadTask;
    /**
     * Once true, onDraw draws nothing and stops its redraw loop, until stopAnimation clears it.
     */
    public boolean drawSuspended;
    public Handler handler;
    public Runnable drawCancelTask;
    public final GifDownloadTask.Callback loadListener =
            new GifDownloadTask.Callback() {
                @Override
                public void onLoadFinished(String url, byte[] bytes) {
                    // Drops results for a URL that is no longer the current source, such as a
                    // download replaced by a later load; TextUtils.equals also tolerates null.
                    if (TextUtils.equals(url, source)) {
                        setBackgroundColor(ContextCompat.getColor(getContext(),
                                android.R.color.transparent));
                        movie = Movie.decodeByteArray(bytes, 0, bytes.length);
                        loadTask = null;
                        requestLayout();
                    }
                }

                @Override
                public void onLoadFailed() {
                    // On failure, the bundled GIF replaces the movie only when the fallback is
                    // enabled; otherwise the current movie is left as it is.
                    if (showDefaultIfFailed) {
                        loadStandardMovie();
                        GifMovieView.this.setBackgroundColor(ContextCompat.getColor(getContext(),
                                android.R.color.transparent));
                    }
                    loadTask = null;
                    requestLayout();
                }
            };

    public GifMovieView(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        // Without XML attributes, showDefaultIfFailed keeps the field default false, while XML
        // inflation defaults it to true.
        if (attributeSet == null || context == null) {
            upperRightRound = false;
        } else {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet,
                    R.styleable.GifMovieView, defStyle, 0);
            upperRightRound = typedArray.getBoolean(R.styleable.GifMovieView_isUpperRightRound, false);
            showDefaultIfFailed = typedArray.getBoolean(R.styleable.GifMovieView_showDefaultIfFailed, true);
            typedArray.recycle();
        }
    }

    /**
     * gifイメージを読み込む
     *
     * @param source gif url
     * @param isGif  trueの場合、アニメーション動作有効
     */
    public void load(String source, boolean isGif) {
        // An empty source with no fallback returns without touching any state, including
        // animationDisabled and cornerRadius.
        if (TextUtils.isEmpty(source) && !showDefaultIfFailed) {
            return;
        }
        animationDisabled = !isGif;
        this.source = source;
        if (TextUtils.isEmpty(source) || TextUtils.equals("standard.gif", source)) {
            loadStandardMovie();
            setBackgroundColor(ContextCompat.getColor(getContext(),
                    android.R.color.transparent));
            requestLayout();
        } else {
            // The cancelled download is not waited for; if it still delivers, the URL check in
            // onLoadFinished discards it. Clearing movie and invalidating removes the old picture
            // while the new one loads.
            if (loadTask != null) {
                loadTask.cancel(false);
                movie = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    postInvalidateOnAnimation();
                }
            }
            loadTask = new GifDownloadTask(source, loadListener);
            // The thread pool lets this download run alongside other tasks instead of queueing
            // behind them.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // Read at the end of each load, so cornerRadius is 0 until the first load that gets this
        // far.
        cornerRadius = getResources().getDimension(R.dimen.card_corner_width);
    }

    public void loadDefault() {
        CardImagePreference geo =
                new CardImagePreference(PointSdk.instance.getContext());
        // The source comes from CardImagePreference, built from the SDK's global context, and
        // animation is enabled.
        load(geo.getImageSource(), true);
    }

    /**
     * アニメーションを最初から再生し直す。
     */
    public void stopAnimation() {
        if (handler != null && drawCancelTask != null) {
            handler.removeCallbacks(drawCancelTask);
        }
        handler = null;
        drawCancelTask = null;
        drawSuspended = false;
        // A zero startTime makes the next onDraw take the current time as frame 0, so playback
        // restarts from the beginning.
        startTime = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        }
        setBackgroundColor(ContextCompat.getColor(getContext(),
                android.R.color.transparent));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.log(Log.DEBUG, "GifMovieView", "onDetachedFromWindow");
        // Stops a pending suspension from firing after detach; drawSuspended itself is left as it
        // is.
        if (handler != null && drawCancelTask != null) {
            handler.removeCallbacks(drawCancelTask);
        }
        handler = null;
        drawCancelTask = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (drawSuspended) {
            return;
        }
        if (movie != null) {
            int time;
            if (animationDisabled) {
                time = 0;
            } else {
                long now = SystemClock.uptimeMillis();
                if (startTime == 0) {
                    startTime = now;
                }
                int duration = movie.duration();
                // A zero duration is replaced so the int modulo below cannot divide by zero.
                if (duration == 0) {
                    duration = 1000;
                }
                // Example: startTime 1000, now 3500 and duration 1000 give frame time 500.
                time = (int) ((now - startTime) % duration);
            }
            currentTime = time;
            movie.setTime(currentTime);

            float scaleX = getWidth() / (float) movie.width();
            float scaleY = getHeight() / (float) movie.height();
            // Fits the whole movie inside the view. A 400x200 view with a 100x100 movie gives
            // scales 4 and 2, so scale is 2.
            final float scale = Math.min(scaleX, scaleY);
            canvas.save();
            canvas.scale(scale, scale);
            // The offsets are in movie units and push the movie to the right and bottom edges. In
            // the example, left is 400/2 - 100 = 100 and top is 200/2 - 100 = 0.
            float left = getWidth() / scale - movie.width();
            float top = getHeight() / scale - movie.height();
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            // Converts the radius into movie units. In the example with cornerRadius 8,
            // dividing by the scale 2 gives 4.
            float scaledCornerRadius = cornerRadius / scale;
            float[] radius;
            if (upperRightRound) {
                // Path.addRoundRect takes x,y radius pairs for the top-left, top-right,
                // bottom-right and bottom-left corners. This rounds both right corners, and the
                // branch below rounds only the bottom-right.
                radius = new float[]{0, 0, scaledCornerRadius, scaledCornerRadius, scaledCornerRadius, scaledCornerRadius, 0, 0};
            } else {
                radius = new float[]{0, 0, 0, 0, scaledCornerRadius, scaledCornerRadius, 0, 0};
            }
            Path path = new Path();
            RectF rectF = new RectF(left, top, movie.width() + left, movie.height() + top);
            path.addRoundRect(rectF, radius, Path.Direction.CW);
            canvas.clipPath(path);
            movie.draw(canvas, left, top, paint);
            canvas.restore();
            // This redraw request is the animation loop; it stops when animation is disabled, no
            // movie is set, or drawing is suspended.
            if (!animationDisabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    postInvalidateOnAnimation();
                }
            }
        }
    }

    /**
     * アニメーション有効・無効を設定する。
     *
     * @param isEnabled trueの場合アニメーションを有効にする
     */
    public void setAnimationEnabled(boolean isEnabled) {
        boolean prev = animationDisabled;
        animationDisabled = !isEnabled;
        // Unchanged values return early. Disabling needs no more work, because the next onDraw
        // shows frame 0 and schedules nothing further.
        if (animationDisabled == prev) {
            return;
        }
        if (!animationDisabled) {
            // Re-enabling resets the start time and triggers a redraw, which restarts the loop
            // from frame 0.
            stopAnimation();
        }
    }

    /**
     * 100ms後に描画を停止する。
     */
    public void skipNextFrame() {
        // Replaces any pending suspension, so only the latest call counts and the 100 ms delay
        // starts again.
        if (handler != null && drawCancelTask != null) {
            handler.removeCallbacks(drawCancelTask);
        }

        drawCancelTask = new Runnable() {
            @Override
            public void run() {
                drawSuspended = true;
                Logger.log(Log.DEBUG, "GifMovieView", "next onDraw cancel");
            }

        };
        // A Handler created this way uses the calling thread's Looper, so this must be called on a
        // thread that has one, such as the main thread.
        handler = new Handler();
        handler.postDelayed(drawCancelTask, 100);
    }

    public final void loadStandardMovie() {
        InputStream stream = getResources()
                .openRawResource(R.raw.standard);
        try {
            movie = Movie.decodeStream(stream);
        } finally {
            // A failed close is only logged, and the decoded movie is kept.
            try {
                stream.close();
            } catch (IOException e) {
                Logger.log(Log.DEBUG, "GifMovieView", "close failed");
            }
        }
    }
}
