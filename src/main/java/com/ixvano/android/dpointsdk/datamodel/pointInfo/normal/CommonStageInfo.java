/*
 * Carries one stage record of a response and exposes it through InfoContracts.StageInfoContract.
 * The raw strings are converted on request through two lookup enums: StageCode maps the codes
 * "001" to "005", and StageInfoDivision maps the term codes "0" to "2". isInvalid requires a known
 * stage code, non-null point and duration strings, and three year-month fields that parse strictly
 * against DATE_FORMAT. The division, next-stage code and next-stage point are never validated, so
 * their getters can return null even when isInvalid is false.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import android.text.TextUtils;

import c.i.a.a.a0.InfoContracts;
import c.i.a.a.a0.StageCodeType;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 共通ステージ情報
 */
public class CommonStageInfo implements InfoContracts.StageInfoContract {
    /**
     * ステージコード
     */
    public enum StageCode {
        /**
         * 第一ステージ
         */
        FIRST("001"),
        /**
         * 第二ステージ
         */
        SECOND("002"),
        /**
         * 第三ステージ
         */
        THIRD("003"),
        /**
         * 第四ステージ
         */
        FORTH("004"),
        /**
         * プラチナステージ
         */
        PLATINUM("005");

        /**
         * Value
         */
        public final String mValue;

        StageCode(String value) {
            mValue = value;
        }

        /**
         * Value
         * @return Value
         */
        public String getValue() {
            return mValue;
        }

        /**
         * Enumに変換
         * @param value Value
         * @return StageCode
         */
        public static StageCode toEnum(String value) {
            // Uses TextUtils.equals, so a null value or a code outside "001" to "005" (for example
            // "006") gives null.
            for (StageCode stageCode : StageCode.values()) {
                if (TextUtils.equals(stageCode.mValue, value)) {
                    return stageCode;
                }
            }
            return null;
        }
    }

    /**
     * ステージ情報区分
     */
    public enum StageInfoDivision {
        /**
         * 対象期
         */
        CURRENT_TERM("0"),
        /**
         * （対象期+1）
         */
        NEXT_TERM("1"),
        /**
         * （対象期+2）
         */
        TERM_AFTER_NEXT_TERM("2");

        /**
         * Value
         */
        public final String mValue;

        StageInfoDivision(String value) {
            mValue = value;
        }

        /**
         * Enumに変換
         * @param value Value
         * @return StageInfoDivision
         */
        public static StageInfoDivision toEnum(String value) {
            // An unknown or null division code gives null, so getStageDivision can return null.
            for (StageInfoDivision stageInfoDivision : StageInfoDivision.values()) {
                if (TextUtils.equals(stageInfoDivision.mValue, value)) {
                    return stageInfoDivision;
                }
            }
            return null;
        }
    }

    /**
     * 日付共通
     */
    public static final String DATE_FORMAT = "yyyy-MM";

    @SerializedName("stg_div") // ステージ情報区分
    public String mStageDivision = null;

    @SerializedName("stg_code") // ステージコード
    public String mStageCode = null;

    @SerializedName("stg_get_pt") // 対象理由ポイント数
    public String mStageGetPoint = null;

    @SerializedName("stg_duration_month") // ステージ有効期限
    public String mStageDurationMonth = null;

    @SerializedName("stg_start_date") // ステージ開始年月
    public String mStageStartDate = null;

    @SerializedName("stg_start_judge") // ステージ判定開始月
    public String mStageJudgeStartDate = null;

    @SerializedName("stg_end_judge") // ステージ判定終了月
    public String mStageJudgeEndDate = null;

    @SerializedName("up_stg_code") // 次回ステージコード
    public String mUpStageCode = null;

    @SerializedName("up_stg_pt") // 次回到達必要ポイント数
    public String mUpStagePoint = null;

    public CommonStageInfo() {
        super();
    }

    /**
     * CommonStageInfoのデータチェック
     * @return boolean true if invalid
     */
    public boolean isInvalid() {
        // The stage code is checked first, and an unknown code makes the record invalid before any
        // other field is examined.
        StageCode stageCode = StageCode.toEnum(mStageCode);
        if (stageCode == null) {
            return true;
        }

        // The point and duration strings are only null-checked, not parsed. Each date field must
        // parse against DATE_FORMAT, and evaluation stops at the first failing field.
        return mStageGetPoint == null
                || mStageDurationMonth == null
                || isDateFormatInvalid(mStageStartDate)
                || isDateFormatInvalid(mStageJudgeStartDate)
                || isDateFormatInvalid(mStageJudgeEndDate);
    }

    @Override
    public StageInfoDivision getStageDivision() {
        return StageInfoDivision.toEnum(mStageDivision);
    }

    @Override
    public StageCodeType getStageCode() {
        // The lookup is done in two steps; returning early on null means
        // StageCodeType.fromStageCode is never given null.
        StageCode statusEnum = StageCode.toEnum(mStageCode);
        if (statusEnum == null) {
            return null;
        }
        return StageCodeType.fromStageCode(statusEnum);
    }

    @Override
    public String getStageGetPoint() {
        return mStageGetPoint;
    }

    @Override
    public String getStageDurationMonth() {
        return mStageDurationMonth;
    }

    @Override
    public String getStageStartDate() {
        return mStageStartDate;
    }

    @Override
    public String getStageJudgeStartDate() {
        return mStageJudgeStartDate;
    }

    @Override
    public String getStageJudgeEndDate() {
        return mStageJudgeEndDate;
    }

    @Override
    public StageCodeType getUpStageCode() {
        // Same two-step lookup as getStageCode, applied to the next-stage code, which isInvalid
        // does not check; an unknown code gives null.
        StageCode statusEnum = StageCode.toEnum(mUpStageCode);
        if (statusEnum == null) {
            return null;
        }
        return StageCodeType.fromStageCode(statusEnum);
    }

    @Override
    public String getUpStagePoint() {
        return mUpStagePoint;
    }

    /**
     * 日付をチェック
     * @param dateString Date String
     * @return boolean true if invalid
     */
    private boolean isDateFormatInvalid(String dateString) {
        // A missing date field counts as invalid.
        if (dateString == null) {
            return true;
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(CommonStageInfo.DATE_FORMAT, Locale.JAPAN);
            // Strict parsing rejects an out-of-range month such as 13 instead of rolling it over
            // into the next year.
            dateFormat.setLenient(false);
            Date date = dateFormat.parse(dateString);
            return date == null;
        } catch (ParseException ignored) {
            // Unparsable text is reported as invalid rather than throwing.
            return true;
        }
    }
}
