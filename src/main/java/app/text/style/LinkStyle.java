package app.text.style;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.handlers.LinkSpanProvider;

/**
 * A clickable link look: text colour, text colour while pressed and background while pressed
 * (colour resources). A click hands the tagged text to the listener's openLink.
 */
public class LinkStyle {
    public final int textColorRes;
    public final int pressedTextColorRes;
    public final int pressedBackgroundColorRes;
    public final LinkSpanProvider listener;

    public LinkStyle(int textColorRes, int pressedTextColorRes, int pressedBackgroundColorRes, LinkSpanProvider listener) {
        this.textColorRes = textColorRes;
        this.pressedTextColorRes = pressedTextColorRes;
        this.pressedBackgroundColorRes = pressedBackgroundColorRes;
        this.listener = listener;
    }

    /** A new span for one tagged range whose text is {@code text}. */
    public Span newSpan(String text) {
        return new Span(text);
    }

    /** The span a LinkStyle puts on one range; LinkClickMovement sets its pressed state. */
    public class Span extends ClickableSpan {
        public final String text;
        public boolean pressed;

        Span(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View widget) {
            listener.openLink(text);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(listener.host.context, pressed ? pressedTextColorRes : textColorRes));
            ds.bgColor = pressed ? ContextCompat.getColor(listener.host.context, pressedBackgroundColorRes) : 0;
        }
    }
}
