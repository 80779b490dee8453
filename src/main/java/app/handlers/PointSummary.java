/*
 * Holds a member's point figures and builds the rows of point history for a summary screen.
 * loadPoints fills the counts from a PointModel, derives the fiscal period end from the server
 * time stamp, adds three fiscal-year rows from pointList and one row per well-formed limited-point
 * entry, then sorts all rows by end date; card type F0 gets -1 placeholders instead. The text
 * getters read the fields loadPoints sets, so they reflect the last load.
 */
package app.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.LimitedPointModel;
import com.prirenia.members.models.common.PointHistoryItem;
import com.prirenia.members.models.common.PointModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;
import java.util.Comparator;
import app.logging.AppLogger;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public abstract class PointSummary extends PullRefreshPresenter2 {
    public final Context context = MembersApplication.instance.appContext;
    /**
     * -1 marks an unknown count, set for card type F0.
     */
    public int holdingPoint;
    public int inLimitedPoint;
    public int limitedPoint;
    public ArrayList points;
    /**
     * Starts at the end of the current fiscal year by the device clock; loadPoints replaces it
     * from the server time stamp.
     */
    public DateTime periodEnd = fiscalYearEnd(DateTime.now());
    public String requestTimeStamp;
    public int storeLimitedPoint;

    // Returns March 31 of the fiscal year that contains the given date.
    public static DateTime fiscalYearEnd(DateTime dateTime) {
        // Example: 2024-03-15 is before 2024-04-01 and gives 2024-03-31; 2024-04-01 is not before
        // it and gives 2025-03-31.
        if (dateTime.isBefore(new DateTime(dateTime.getYear(), 4, 1, 0, 0))) {
            return new DateTime(dateTime.getYear(), 3, 31, 0, 0);
        }
        return new DateTime(dateTime.plusYears(1).getYear(), 3, 31, 0, 0);
    }

    /** The held points as shown on the point summary: grouped digits, or "-" when unknown (-1). */
    public final String getPointSummaryText() {
        // Example: 12345 shows as 12,345 under an English default locale; grouping follows the
        // default locale.
        return this.holdingPoint == -1 ? "-" : NumberFormat.getNumberInstance().format(this.holdingPoint);
    }

    public final String formatUpdateDate() {
        try {
            // The time stamp is parsed as ISO and printed with the pattern held in
            // format_date_point_update; any exception, including an unparsable stamp, is logged
            // and gives an empty string.
            return DateTime.parse(this.requestTimeStamp).toString(this.context.getString(R.string.format_date_point_update), Locale.getDefault());
        } catch (Exception unused) {
            AppLogger.logger.getClass();
            UcsCredential.logFatal(new Object[0]);
            return "";
        }
    }

    public final void loadPoints(PointModel pointModel) {
        this.points = new ArrayList();
        // For card type F0 every count is -1 and the three year rows carry -1 points; only
        // property 28 is notified and requestTimeStamp keeps its old value.
        if (Objects.equals(((SessionStore) MembersApplication.instance.userSession.store).cardType, "F0")) {
            this.holdingPoint = -1;
            notifyPropertyChanged(28);
            this.inLimitedPoint = -1;
            this.storeLimitedPoint = -1;
            this.limitedPoint = -1;
            this.points.add(new PointHistoryItem(null, this.periodEnd, -1L));
            this.points.add(new PointHistoryItem(null, this.periodEnd.plusYears(1), -1L));
            this.points.add(new PointHistoryItem(null, this.periodEnd.plusYears(2), -1L));
            return;
        }
        // A null model leaves points empty and every other field unchanged.
        if (pointModel != null) {
            this.holdingPoint = pointModel.getHoldingPoint();
            notifyPropertyChanged(28);
            String requestTimeStamp = pointModel.getRequestTimeStamp();
            this.requestTimeStamp = requestTimeStamp;
            // An unparsable time stamp throws out of loadPoints here, before the limited counts
            // and rows are set.
            this.periodEnd = fiscalYearEnd(DateTime.parse(requestTimeStamp));
            notifyPropertyChanged(79);
            notifyPropertyChanged(59);
            notifyPropertyChanged(61);
            notifyPropertyChanged(63);
            this.inLimitedPoint = pointModel.getInLimitedPoint();
            this.storeLimitedPoint = pointModel.getStoreLimitedPoint();
            this.limitedPoint = pointModel.getLimitedPoint();
            try {
                List<Integer> pointList = pointModel.getPointList();
                AppStateStore store = MembersApplication.instance.userSession;
                // Member types 04 and 06 read entries 1 and 0 for this and next fiscal year, with
                // -1 for the year after; others read entries 2, 1 and 0 for the three years.
                // Example: for an ordinary member, [100, 200, 300] gives 300 ending at periodEnd,
                // 200 a year later and 100 two years later.
                if (TextUtils.equals(((SessionStore) store.store).memberType, "04") || TextUtils.equals(((SessionStore) store.store).memberType, "06")) {
                    this.points.add(new PointHistoryItem(null, this.periodEnd, pointList.get(1).intValue()));
                    this.points.add(new PointHistoryItem(null, this.periodEnd.plusYears(1), pointList.get(0).intValue()));
                    this.points.add(new PointHistoryItem(null, this.periodEnd.plusYears(2), -1L));
                } else {
                    this.points.add(new PointHistoryItem(null, this.periodEnd, pointList.get(2).intValue()));
                    this.points.add(new PointHistoryItem(null, this.periodEnd.plusYears(1), pointList.get(1).intValue()));
                    this.points.add(new PointHistoryItem(null, this.periodEnd.plusYears(2), pointList.get(0).intValue()));
                }
            } catch (Exception unused) {
                AppLogger.logger.getClass();
                UcsCredential.logFatal(new Object[0]);
            }
            List<LimitedPointModel> limitedPointList = pointModel.getLimitedPointList();
            if (limitedPointList != null) {
                // Limited points are taken in order of their end date (yyyyMMdd), soonest first.
                Collections.sort(limitedPointList, Comparator.comparing(LimitedPointModel::getEnd, Comparator.nullsLast(Comparator.naturalOrder())));
                for (LimitedPointModel limitedPointModel : limitedPointList) {
                    // Entries without both dates at exactly eight characters are skipped silently;
                    // an eight-character date that fails to parse is logged and skipped.
                    if (limitedPointModel.getStart() != null && limitedPointModel.getEnd() != null && limitedPointModel.getStart().length() == 8 && limitedPointModel.getEnd().length() == 8) {
                        try {
                            this.points.add(new PointHistoryItem(DateTime.parse(limitedPointModel.getStart(), DateTimeFormat.forPattern("yyyyMMdd")), DateTime.parse(limitedPointModel.getEnd(), DateTimeFormat.forPattern("yyyyMMdd")), limitedPointModel.getPoint()));
                        } catch (IllegalArgumentException unused2) {
                            AppLogger.logger.getClass();
                            UcsCredential.logFatal(new Object[0]);
                        }
                    }
                }
            }
            // Year rows and limited rows are re-sorted together once all are added.
            // Rows run by the date their points lapse, soonest first.
            Collections.sort(this.points, Comparator.comparing(PointHistoryItem::getEnd, Comparator.nullsLast(Comparator.naturalOrder())));
        }
    }
}
