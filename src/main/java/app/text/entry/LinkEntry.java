package app.text.entry;

import java.util.List;

/**
 * One rule of a SpanBuilder: the span source {@code target} (a LinkStyle or a t7.b_2 provider) is
 * applied to the text of every tag named in {@code keys}.
 */
public class LinkEntry {
    public Object target;
    public List<String> keys;
}
