/*
 * Answers contract and residence questions from contract-info JSON. The constructor copies the
 * Gson JsonObject into an org.json JSONObject by re-parsing its text, and every query then goes
 * through getKeyValue, which yields null when that copy failed or the key is missing.
 * checkContractStatus needs each listed key to hold exactly "1", while isJapaneseUser treats a
 * missing value as Japanese.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import android.text.TextUtils;

import c.f.c.a.a.a_2;

import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceOrderContractInfoJsonWrapper {

    public static final String TAG = "dpoint " +
            ServiceOrderContractInfoJsonWrapper.class.getSimpleName();

    public static final String JAPANESE_COUNTRY_CODE = "392";
    public static final String COUNTRY_OF_RESIDENCE = "dprofile_COUNTRY_OF_RESIDENCE";

    public JSONObject mContractInfo;

    /**
     * aContractInfo must be non-null since toString is called on it; if parsing throws,
     * mContractInfo stays null and every later lookup returns null.
     */
    public ServiceOrderContractInfoJsonWrapper (JsonObject aContractInfo) {
        try {
            mContractInfo = new JSONObject(aContractInfo.toString());
        } catch (JSONException je) {
            a_2.b(TAG,"Fail to create JSONObject" + aContractInfo, je);
        }
    }

    /**
     * 契約情報より導き出された各コンテンツ利用可否判定情報を返す
     *
     * @param aContractKeyList 判定対象の契約情報キー一覧
     * @return 1つでも1以外が含まれている場合、falseを返す。
     */
    public boolean checkContractStatus(List<String> aContractKeyList) {
        if(aContractKeyList.isEmpty()) {
            a_2.a(3, TAG,".checkContractStatus() : result->" + "true");
            return true;
        }
        for (String contractKey : aContractKeyList) {
            // A missing key yields null, which never equals "1", so {"a":"1"} with keys [a, b]
            // fails at b; getKeyValue runs a second time to build the debug message.
            if (!TextUtils.equals(CONTRACT_STATUS_OK, getKeyValue(contractKey))) {
                a_2.a(3, TAG,".checkContractStatus() : result->" + "false with:" + contractKey + " is " + getKeyValue(contractKey));
                return false;
            }
        }
        a_2.a(3, TAG,".checkContractStatus() : result->" + "true");
        return true;
    }

    /**
     * 契約済みを示す契約状況の値
     */
    public static final String CONTRACT_STATUS_OK = "1";

    /**
     * キーで指定したJSON のデータ内容を返す
     * @param aKeyName 取得するキー名
     * @return  データ内容（取れない時がnull)
     */
    private String getKeyValue(String aKeyName) {
        if (mContractInfo == null) {
            return null;
        }
        String value = null;
        try {
            // getString throws when the key is absent and converts non-string values to text, so a
            // numeric 1 also matches "1".
            value = mContractInfo.getString(aKeyName);
        } catch (JSONException e) {
            a_2.a(5, TAG, "Fail to get info");
        }
        return value;
    }

    public boolean isJapaneseUser() {
        String value = getKeyValue(COUNTRY_OF_RESIDENCE);

        //Not to care JSON FORMAT ERROR, regard it as Japanese
        if (value == null) return true;
        // Exact string match, so "392" passes and any other text, even " 392" with a space, fails.
        return TextUtils.equals(JAPANESE_COUNTRY_CODE, value);
    }

}
