/*
 * Within one touch gesture, onTouchEvent uses spanAt to find the LinkStyle.Span under the finger
 * and setPressed to move the single pressed mark. pressedSpan is kept between events, so DOWN,
 * MOVE and UP of one gesture share it. While no span is pressed, events go on to
 * LinkMovementMethod.
 */
package app.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import app.text.style.LinkStyle;

/**
 * Movement method for texts built by SpanBuilder: a LinkStyle span shows its pressed colours while
 * touched and is clicked when the touch ends on it. One shared instance, created on first use.
 */
public class LinkClickMovement extends LinkMovementMethod {
    public static LinkClickMovement instance;

    private LinkStyle.Span pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(widget, spanAt(widget, buffer, event));
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Only ACTION_DOWN sets a press, so leaving the span ends the press for the rest of
            // the gesture even if the finger comes back.
            if (pressedSpan != null && spanAt(widget, buffer, event) != pressedSpan) {
                setPressed(widget, null);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Kept before setPressed(null) clears the field; a drag from one link to another
            // clicks neither.
            LinkStyle.Span span = pressedSpan;
            setPressed(widget, null);
            if (span != null && spanAt(widget, buffer, event) == span) {
                span.onClick(widget);
            }
            Selection.removeSelection(buffer);
            // UP is always consumed, so the base LinkMovementMethod cannot click the same
            // ClickableSpan a second time.
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            setPressed(widget, null);
            Selection.removeSelection(buffer);
        }
        if (pressedSpan != null) {
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * At most one span is pressed at a time; invalidate redraws so updateDrawState picks up the
     * new colours.
     */
    private void setPressed(TextView widget, LinkStyle.Span span) {
        if (pressedSpan != null) {
            pressedSpan.pressed = false;
        }
        pressedSpan = span;
        if (span != null) {
            span.pressed = true;
        }
        widget.invalidate();
    }

    private static LinkStyle.Span spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        // No layout yet means no text position, so nothing is pressed.
        if (layout == null) {
            return null;
        }
        // Touch point to text coordinates: for example x 50, total left padding 10, scrollX 0
        // gives 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        LinkStyle.Span[] spans = buffer.getSpans(offset, offset, LinkStyle.Span.class);
        return spans.length == 0 ? null : spans[0];
    }
}
