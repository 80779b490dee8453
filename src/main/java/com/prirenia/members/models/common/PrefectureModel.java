/*
 * One prefecture's code and name read from a data element. Both elements are required, while other
 * children are ignored because the root is not strict.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class PrefectureModel implements Serializable {

    @Element(name = "prefectures_code")
    private String prefectureCode;

    @Element(name = "prefectures_name")
    private String prefectureName;

    /**
     * Lets Simple XML instantiate the object before it injects the fields.
     */
    public PrefectureModel() {
    }

    public PrefectureModel(String code, String name) {
        this.prefectureCode = code;
        this.prefectureName = name;
    }

    public String getPrefectureCode() {
        return prefectureCode;
    }

    public String getPrefectureName() {
        return prefectureName;
    }
}
