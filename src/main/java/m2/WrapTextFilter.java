/*
 * Rewraps inserted text one character at a time: it walks the inserted range, measures the current
 * line with the view's paint, and puts a newline before the first character that would overflow
 * the view's inner width. A newline in the source starts a new line.
 */
package m2;

import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * Breaks text into lines at the character where it stops fitting the view's width, instead of at
 * word boundaries. Before the view has a width the text passes unchanged.
 */
public final class WrapTextFilter implements InputFilter {
    public final TextView view;

    public WrapTextFilter(TextView view) {
        this.view = view;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextPaint paint = view.getPaint();
        // Compound padding covers the padding plus any drawables, so the width is the space the
        // text is laid out in.
        int width = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        if (width <= 0) {
            // A null return keeps the input as typed.
            return null;
        }
        SpannableStringBuilder result = new SpannableStringBuilder();
        int lineStart = start;
        for (int index = start; index < end; index++) {
            if (source.charAt(index) == '\n') {
                result.append(source.subSequence(lineStart, index + 1));
                lineStart = index + 1;
            } else if (index > lineStart && Layout.getDesiredWidth(source, lineStart, index + 1, paint) > width) {
                // The character at index overflowed, so the line ends before it and starts the
                // next one; index > lineStart keeps at least one character on each line.
                result.append(source.subSequence(lineStart, index));
                result.append("\n");
                lineStart = index;
            }
        }
        // Appends the last line, which had no overflow or newline to end it.
        if (lineStart < end) {
            result.append(source.subSequence(lineStart, end));
        }
        return result;
    }
}
