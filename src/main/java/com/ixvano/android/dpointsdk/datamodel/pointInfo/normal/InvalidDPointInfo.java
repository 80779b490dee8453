/*
 * One expiring-point entry holding an amount and a day-precision date string. It implements two
 * contracts over the same pair of fields: the invalid-point getters and the limited-point getters
 * return identical strings. isInvalid requires both fields, and the date must parse strictly
 * against DATE_FORMAT.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import c.i.a.a.a0.InfoContracts;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 無効ポイント情報
 */
public class InvalidDPointInfo implements InfoContracts.InvalidInfoContract,
        InfoContracts.LimitedInfoContract {
    /**
     * 日付共通
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    @SerializedName("d_pt") // 無効ポイント
    public String mInvalidDPoint = null;

    @SerializedName("limit_d_pt") // 期限
    public String mInvalidDpointPeriod = null;

    public InvalidDPointInfo() {
        super();
    }

    @Override
    public boolean isInvalid() {
        // A missing amount or a missing date is invalid; the amount is never parsed as a number.
        if (mInvalidDPoint == null || mInvalidDpointPeriod == null) {
            return true;
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(InvalidDPointInfo.DATE_FORMAT, Locale.JAPAN);
            // Strict parsing rejects impossible dates such as day 31 in a 30-day month, instead of
            // rolling them into the next month.
            dateFormat.setLenient(false);
            Date date = dateFormat.parse(mInvalidDpointPeriod);
            return date == null;
        } catch (ParseException ignored) {
            return true;
        }
    }

    @Override
    public String getInvalidDpoint() {
        return mInvalidDPoint;
    }

    @Override
    public String getInvalidDpointPeriod() {
        return mInvalidDpointPeriod;
    }

    @Override
    public String getLimitedDpoint() {
        return mInvalidDPoint;
    }

    @Override
    public String getLimitedDpointPeriod() {
        return mInvalidDpointPeriod;
    }
}
