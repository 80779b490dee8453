/*
 * Supplies link styling and link targets for a ShopFragment, with the mode given at construction
 * choosing which link is meant. a() gives the span style, and openLink opens the page for the mode
 * through UrlUtils in the host's context.
 */
package app.handlers;

import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.prirenia.members.R;

import app.fragments.NoopFinishListener;
import app.util.UrlUtils;

public final class LinkSpanProvider implements t7.b_2 {
    public final ShopFragment host;
    public final int mode;

    public LinkSpanProvider(ShopFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Both branches build the same ForegroundColorSpan from R.color.blue_1, resolved against the
     * host's context on each call, so the mode never changes the colour.
     */
    @Override
    public CharacterStyle a() {
        switch (this.mode) {
            case 1:
                return new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.host.context, R.color.blue_1));
            default:
                return new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.host.context, R.color.blue_1));
        }
    }

    /**
     * Only mode 0 opens the string passed in. Modes 2 and 3 open fixed pages, and every other
     * mode, including 1, falls to the default fixed page. Each call creates a fresh
     * NoopFinishListener(3) and passes null as the third argument.
     */
    public void openLink(String s) {
        switch (this.mode) {
            case 0:
                String link = s.toString();

                NoopFinishListener onFinished = new NoopFinishListener(3);

                UrlUtils.openUrl(this.host.context, link, null, onFinished);
                return;

            case 2:
                NoopFinishListener onFinished2 = new NoopFinishListener(3);

                UrlUtils.openUrl(this.host.context, "https://www.ccc.co.jp/customer_management/privacy/", null, onFinished2);
                return;

            case 3:
                NoopFinishListener onFinished3 = new NoopFinishListener(3);

                UrlUtils.openUrl(this.host.context, "https://www.ccc.co.jp/customer_management/member/agreement/", null, onFinished3);
                return;

            default:
                NoopFinishListener onFinished4 = new NoopFinishListener(3);

                UrlUtils.openUrl(this.host.context, "https://www.ccc.co.jp/customer_management/member/agreement-point/", null, onFinished4);
                return;
        }
    }
}
