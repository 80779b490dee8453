/*
 * Holds the line-division string from the response as raw text; nothing validates it.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import com.google.gson.annotations.SerializedName;

/**
 * 回線情報
 */
public class LineInfo {
    @SerializedName("line_div") // 回線区分
    public String mLineDivision = null;

    public LineInfo() {
        super();
    }

    /**
     * 回線区分を取得
     * @return String 回線区分
     */
    public String getLineDivision() {
        // Returns the raw code, which may be null.
        return mLineDivision;
    }
}
