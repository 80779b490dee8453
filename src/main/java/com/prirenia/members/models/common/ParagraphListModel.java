/*
 * Collects the paragraph elements that appear directly under the root, without a wrapping list
 * element, into a list.
 */
package com.prirenia.members.models.common;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class ParagraphListModel {
    @ElementList(name = "paragraph", inline = true)
    List<ParagraphModel> paragraphModelList;
    public List<ParagraphModel> getParagraphModelList() {
        return paragraphModelList;
    }
}
