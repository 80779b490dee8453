/*
 * One paragraph with a required title and detail; the default strict root also rejects unexpected
 * child elements.
 */
package com.prirenia.members.models.common;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "paragraph")
public class ParagraphModel {
    @Element(name = "detail")
    private String detail;

    @Element(name = "title")
    private String title;

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }
}
