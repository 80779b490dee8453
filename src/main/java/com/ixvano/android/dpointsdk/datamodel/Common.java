/*
 * Holds the result_code shared by responses and maps it to an SDK result code.
 */
package com.ixvano.android.dpointsdk.datamodel;

import c.i.a.a.t.j_2;

import com.google.gson.annotations.SerializedName;

/**
 * レスポンスの共通項目
 */
public class Common {
    @SerializedName("result_code")
    public String mResultCode = null;

    /**
     * サーバから取得した結果コードを、SDK提供の結果コードに変換して返す。
     *
     * @return SDK提供の結果コード
     */
    public j_2 getConvertResultCode() {
        String serverCode = mResultCode;
        j_2 result = j_2.ERR_OTHER;

        // Scans j_2 values in declared order and takes the first whose field a equals the server
        // code; when nothing matches, the result stays ERR_OTHER.
        for (j_2 code : j_2.values()) {
            if (code.a.equals(serverCode)) {
                result = code;
                break;
            }
        }

        return result;
    }
}
