/*
 * Flattens the general response list into mData, keyed by id, and reads restricted-point settings
 * from the fixed ids G001 to G005. mData is filled once in the constructor and read again by every
 * getter. The gating matches LimitAvailPointInfo: the release status applies only when the setting
 * state is SET, and the start time and duration apply only when the release status is ON.
 * isInvalid applies the same order to the raw values so that malformed input can be told apart
 * from absent settings.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import android.text.TextUtils;

import c.i.a.a.t.TmpReleaseStatus;
import c.i.a.a.t.LimitPointStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 一般応答情報Parser
 */
public class GeneralResponseInfoParser {
    /**
     * 一般応答情報IDの制限ポイント設定状態
     */
    public static final String ID_LIMIT_SETTING_STATUS = "G001";
    /**
     * 一般応答情報IDの制限ポイント残高
     */
    public static final String ID_LIMIT_POINT_VALUE = "G002";
    /**
     * 一般応答情報IDの制限ポイント一時解除状態
     */
    public static final String ID_LIMIT_TMP_RELEASE_STATUS = "G003";
    /**
     * 一般応答情報IDの制限ポイント一時解除開始日付
     */
    public static final String ID_LIMIT_TMP_RELEASE_START_TIME = "G004";
    /**
     * 一般応答情報IDの制限ポイント一時解除時間
     */
    public static final String ID_LIMIT_TMP_RELEASE_DURATION = "G005";
    /**
     * Time zone 日本標準時
     */
    public static final String TIME_ZONE = "Asia/Tokyo";
    /**
     * 制限ポイント解除開始日付 Format
     */
    public static final String LIMIT_TMP_RELEASE_START_TIME_FORMAT = "yyyyMMddHHmmss";

    /**
     * 一般応答情報Data
     */
    public final HashMap<String, String> mData = new HashMap<>();

    /**
     *  コンストラクター
     *
     *  @param generalResponseInfoList　一般応答情報リスト
     */
    public GeneralResponseInfoParser(List<GeneralResponseInfo> generalResponseInfoList) {
        super();

        // The list must not be null. An entry with an empty id is skipped, and later entries are
        // still read.
        for (GeneralResponseInfo generalResponseInfo : generalResponseInfoList) {
            String id = generalResponseInfo.getGeneralId();
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            // For a duplicated id, the later entry replaces the earlier one; a null value is
            // stored as-is.
            mData.put(id, generalResponseInfo.getGeneralValue());
        }
    }

    /**
     * 日付形式に変換
     * @param str 入力日付 String
     * @return Date 日付型
     */
    private Date parseStringToDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        boolean isTimeZoneJstDefined = false;

        // Scans the available zone ids on every call; TimeZone.getTimeZone falls back to GMT for
        // an unknown id, so this check returns null instead of parsing in the wrong zone.
        for (String timeZoneId : TimeZone.getAvailableIDs()) {
            if (timeZoneId.equals(TIME_ZONE)) {
                isTimeZoneJstDefined = true;
                break;
            }
        }
        if (!isTimeZoneJstDefined) {
            return null;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(LIMIT_TMP_RELEASE_START_TIME_FORMAT, Locale.JAPAN);
        // The digits are read as Tokyo time, not as the device's default zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));

        try {
            return dateFormat.parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 答えをNullを返すため
     * @param str String
     * @return　number
     */
    private Integer parseStringToInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // Non-numeric text or a value beyond the int range gives null through
            // NumberFormatException.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 制限ポイント設定状態
     * @return LimitPointStatus enum of LimitPointStatus
     */
    public LimitPointStatus getLimitPointStatus() {
        return LimitPointStatus.fromCode(mData.get(GeneralResponseInfoParser.ID_LIMIT_SETTING_STATUS));
    }

    /**
     * Limit Point Value Rule
     * If status is "Not use", return null
     * @return - int of Limit Point Value
     */
    public Integer getLimitPointValue() {
        // Only NOT_USE short-circuits here; an unknown (null) status still falls through and
        // parses G002.
        if (getLimitPointStatus() == LimitPointStatus.NOT_USE) {
            return null;
        }
        return parseStringToInteger(mData.get(GeneralResponseInfoParser.ID_LIMIT_POINT_VALUE));
    }

    /**
     * Limit setting time set status
     * @return TmpReleaseStatus
     */
    public TmpReleaseStatus getLimitSettingTmpReleaseStatus() {
        // The release status is meaningful only under SET; both NOT_USE and an unknown status give
        // null.
        if (getLimitPointStatus() != LimitPointStatus.SET) {
            return null;
        }
        return TmpReleaseStatus.fromCode(mData.get(GeneralResponseInfoParser.ID_LIMIT_TMP_RELEASE_STATUS));
    }

    /**
     * Limit setting time set time
     * @return Date
     */
    public Date getLimitSettingTmpReleaseStartTime() {
        // getLimitSettingTmpReleaseStatus is null unless the setting state is SET, so this getter
        // needs both SET and ON.
        if (getLimitSettingTmpReleaseStatus() != TmpReleaseStatus.ON) {
            return null;
        }
        return parseStringToDate(mData.get(GeneralResponseInfoParser.ID_LIMIT_TMP_RELEASE_START_TIME));
    }

    /**
     * Limit setting temporary release duration
     * @return Integer
     */
    public Integer getLimitSettingTmpReleaseDuration() {
        if (getLimitSettingTmpReleaseStatus() != TmpReleaseStatus.ON) {
            return null;
        }
        return parseStringToInteger(mData.get(GeneralResponseInfoParser.ID_LIMIT_TMP_RELEASE_DURATION));
    }

    /**
     * LimitPointStatus Invalid Check
     * @return boolean
     */
    public boolean isInvalid() {
        LimitPointStatus limitStatus = getLimitPointStatus();
        // An unknown or missing G001 value is invalid; any recognised state other than SET needs
        // nothing more and is valid.
        if (limitStatus == null) {
            return true;
        } else if (limitStatus != LimitPointStatus.SET) {
            return false;
        }

        // Under SET, G002 must parse as an int.
        if (parseStringToInteger(mData.get(GeneralResponseInfoParser.ID_LIMIT_POINT_VALUE)) == null) {
            return true;
        }

        // An unknown G003 value is invalid, and OFF ends the check as valid; ON or any other
        // recognised status requires G005 and G004.
        TmpReleaseStatus tmpTmpReleaseStates = TmpReleaseStatus.fromCode(mData.get(GeneralResponseInfoParser.ID_LIMIT_TMP_RELEASE_STATUS));
        if (tmpTmpReleaseStates == null) {
            return true;
        } else if (tmpTmpReleaseStates == TmpReleaseStatus.OFF) {
            return false;
        }

        // The duration is checked before the start time, so a record with both fields bad fails on
        // the duration.
        if (parseStringToInteger(mData.get(GeneralResponseInfoParser.ID_LIMIT_TMP_RELEASE_DURATION)) == null) {
            return true;
        }
        if (parseStringToDate(mData.get(GeneralResponseInfoParser.ID_LIMIT_TMP_RELEASE_START_TIME)) == null) {
            return true;
        }

        return false;
    }
}
