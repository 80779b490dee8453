/*
 * build resets the per-parse state and runs Html.fromHtml with this object as tag handler. On the
 * first inject tag, handleTag swaps this object in as the XMLReader's content handler, keeping
 * Html's own handler in wrapped. After that startElement and endElement keep key tags for
 * themselves and forward all other events to wrapped. Html's handler still writes all text into
 * output, so a key tag's range is found from the output length at its start and end. State lives
 * in fields, so one builder runs one parse at a time.
 */
package app.text;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.text.entry.LinkEntry;
import app.text.style.LinkStyle;

/**
 * Builds a Spanned from marked-up text. The text starts with {@code <inject/>}: on that tag the
 * builder puts itself in front of Html's own handler, so it sees every tag, including ones Html
 * knows (such as {@code <a>}). The text of a tag named by an entry gets that entry's span; all
 * other tags go to Html as usual.
 */
public class SpanBuilder implements Html.TagHandler, ContentHandler {
    public final List<LinkEntry> entries = new ArrayList<>();

    private ContentHandler wrapped;
    private Editable output;
    private final ArrayDeque<Integer> starts = new ArrayDeque<>();

    public Spanned build(String source) {
        // Cleared so a reused builder injects itself again; with wrapped left set, handleTag would
        // skip the new inject tag.
        wrapped = null;
        output = null;
        starts.clear();
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, this);
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // A later inject tag reaches here through wrapped with wrapped already set, so it is
        // ignored.
        if (opening && wrapped == null && "inject".equalsIgnoreCase(tag)) {
            this.output = output;
            wrapped = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
        }
    }

    /**
     * Tags are compared exactly as List.contains does, against the parser's localName.
     */
    private boolean isKey(String tag) {
        for (LinkEntry entry : entries) {
            if (entry.keys.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        if (isKey(localName)) {
            // A key tag adds nothing to the output itself. Starts are stacked so nested keys pair
            // up: in "<k>ab<k>c</k></k>" the inner pair covers "c" (2 to 3), the outer "abc" (0 to
            // 3).
            starts.push(output.length());
        } else {
            wrapped.startElement(uri, localName, qName, atts);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (!isKey(localName)) {
            wrapped.endElement(uri, localName, qName);
            return;
        }
        // An end with no recorded start adds no span.
        if (starts.isEmpty()) {
            return;
        }
        int start = starts.pop();
        int end = output.length();
        // The text between the two offsets was written by Html's handler from the forwarded
        // characters events.
        String text = output.subSequence(start, end).toString();
        // Each entry naming this tag adds its own span, so one range can carry several spans.
        for (LinkEntry entry : entries) {
            if (!entry.keys.contains(localName)) {
                continue;
            }
            Object span = null;
            if (entry.target instanceof LinkStyle) {
                span = ((LinkStyle) entry.target).newSpan(text);
            } else if (entry.target instanceof t7.b_2) {
                span = ((t7.b_2) entry.target).a();
            }
            if (span != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
                output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The remaining callbacks pass straight to Html's handler so the document is built as without
     * the builder.
     */
    @Override
    public void setDocumentLocator(Locator locator) {
        wrapped.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        wrapped.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        wrapped.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        wrapped.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        wrapped.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        wrapped.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        wrapped.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        wrapped.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        wrapped.skippedEntity(name);
    }
}
