package sdk.point.app.core.helper;

import android.os.SystemClock;
import android.widget.TextView;

import java.util.Locale;

/**
 * One tick of the countdown: shows the time left until unlockTime (elapsedRealtime) as "mm:ss"
 * and ticks again a second later; at zero it stops and tells the helper's callback.
 */
public class CountdownRunnable implements Runnable {

    public final CountdownHelper helper;
    public final long unlockTime;
    public final TextView textView;

    public CountdownRunnable(CountdownHelper helper, long unlockTime, TextView textView) {
        this.helper = helper;
        this.unlockTime = unlockTime;
        this.textView = textView;
    }

    @Override
    public void run() {
        long remaining = unlockTime - SystemClock.elapsedRealtime();
        if (remaining > 0) {
            long seconds = (remaining + 999) / 1000;
            textView.setText(String.format(Locale.JAPAN, "%02d:%02d", seconds / 60, seconds % 60));
            if (helper.handler != null) {
                helper.handler.postDelayed(this, 1000L);
            }
        } else {
            textView.setText(String.format(Locale.JAPAN, "%02d:%02d", 0, 0));
            helper.stop();
            helper.callback.startPointInfoDownload();
        }
    }
}
