/*
 * Holds the restricted-point balance block of a balance response as raw strings that Gson fills
 * through the SerializedName keys, and converts them to typed values only when a getter is called.
 * The getters gate on one another: the amount and the release state come back only when the
 * setting state is neither null nor NOT_USE, and the release start time and extension time only
 * when the release state is ON. isInvalid walks a similar chain over the raw fields. Both paths
 * return null for malformed text, so a null from a getter means either not applicable or
 * unparsable unless isInvalid was checked first.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint;

import android.text.TextUtils;

import c.i.a.a.t.TmpReleaseStatus;
import c.i.a.a.t.LimitPointStatus;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 制限ポイント残高情報 @ポイント残高照会
 */
@SuppressWarnings("SpellCheckingInspection")
public class LimitAvailPointInfo {
    /**
     * Time zone 日本標準時
     */
    public static final String TIME_ZONE = "Asia/Tokyo";
    /**
     * 制限ポイント解除開始日付 Format
     */
    public static final String LIMIT_TMP_RELEASE_START_TIME_FORMAT = "yyyyMMddHHmmss";

    /**
     * Read through LimitPointStatus.fromCode on every getter call and in isInvalid; the string is
     * never cached as an enum.
     */
    @SerializedName("limit_avail_d_pt_state") // 制限ポイント設定有無
    public String mLimitAvailPointState = null;

    @SerializedName("limit_avail_d_pt") // 制限ポイント額
    public String mLimitAvailPoint = null;

    @SerializedName("rem_limit_avail_state") // 限解除有無
    public String mRemLimitAvailState = null;

    /**
     * Must match LIMIT_TMP_RELEASE_START_TIME_FORMAT and is read as Tokyo time.
     */
    @SerializedName("rem_limit_start_time") // 制限ポイント解除開始日付
    public String mRemLimitStartTime = null;

    @SerializedName("rem_limit_ext_time") // 制限ポイント解除時間
    public String mRemLimitExtTime = null;

    public LimitAvailPointInfo() {
        super();
    }

    /**
     * 制限ポイント解除開始日付_実Date型
     * @return Date型 制限ポイント解除開始日付
     */
    private Date parseStringToDate(String dateString) {
        // Null and empty input both give null without building a formatter.
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        // A formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat dateFormat = new SimpleDateFormat(LIMIT_TMP_RELEASE_START_TIME_FORMAT, Locale.JAPAN);
        // Without this the digits would be read in the device's default zone, shifting the
        // resulting instant.
        dateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));

        Date date;
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            // A parse failure gives the same null as empty input, so callers cannot tell the two
            // apart.
            date = null;
        }
        return date;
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
            // Text such as "12a", or a number beyond the int range, throws NumberFormatException
            // and ends up as null.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 制限ポイントを返す。
     * @return int 制限ポイント
     */
    public Integer getLimitAvailPoint() {
        // Each call to getLimitAvailPointState parses the raw code again; an unparsable amount
        // also yields null.
        if (getLimitAvailPointState() == null || getLimitAvailPointState() == LimitPointStatus.NOT_USE) {
            return null;
        }
        return parseStringToInteger(mLimitAvailPoint);
    }

    /**
     * 制限ポイント設定状態
     * @return LimitPointStatus 制限ポイント設定状態
     */
    public LimitPointStatus getLimitAvailPointState() {
        return LimitPointStatus.fromCode(mLimitAvailPointState);
    }

    /**
     * 制限ポイント解除状態
     * @return TmpReleaseStatus TmpReleaseStatus enum
     */
    public TmpReleaseStatus getRemLimitAvailState() {
        if (getLimitAvailPointState() == null || getLimitAvailPointState() == LimitPointStatus.NOT_USE) {
            return null;
        }
        return TmpReleaseStatus.fromCode(mRemLimitAvailState);
    }

    /**
     * 制限ポイント解除時間
     * @return int 制限ポイント解除時間
     */
    public Integer getRemLimitExtTime() {
        // getRemLimitAvailState is already null when the setting state is null or NOT_USE, so this
        // gate also hides the extension time in those cases.
        if (getRemLimitAvailState() != TmpReleaseStatus.ON) {
            return null;
        }
        return parseStringToInteger(mRemLimitExtTime);
    }

    /**
     * 制限ポイント解除開始日付
     * @return Date 制限ポイント解除開始日付
     */
    public Date getRemLimitStartTime() {
        if (getRemLimitAvailState() != TmpReleaseStatus.ON) {
            return null;
        }
        return parseStringToDate(mRemLimitStartTime);
    }

    /**
     * データチェック
     * @return boolean if invalid return true
     */
    public boolean isInvalid() {
        // 制限ポイント設定状態をチェック
        LimitPointStatus limitPointState = LimitPointStatus.fromCode(mLimitAvailPointState);
        // An unrecognised setting code is invalid; any recognised state other than SET skips the
        // remaining checks and is valid.
        if (limitPointState == null) {
            return true;
        } else if (limitPointState == LimitPointStatus.SET) {
            // 制限設定状態が1場合、追加項目をチェック
            if (parseStringToInteger(mLimitAvailPoint) == null) {
                return true;
            }
            TmpReleaseStatus remLimitAvailState = TmpReleaseStatus.fromCode(mRemLimitAvailState);
            if (remLimitAvailState == null) {
                return true;
            } else if (remLimitAvailState != TmpReleaseStatus.OFF) {
                if (parseStringToDate(mRemLimitStartTime) == null) {
                    return true;
                }
                if (parseStringToInteger(mRemLimitExtTime) == null) {
                    return true;
                }
            }
        }

        return false;
    }
}
