/*
 * Gathers prefecture entries that appear directly under the parent element, with no wrapping list
 * element, into a list.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class PrefectureListModel implements Serializable {
    @ElementList(inline = true, name = "prefectures")
            List<PrefectureModel> prefectureModelList;

    public List<PrefectureModel> getPrefectureModelList() {
        return prefectureModelList;
    }
}
