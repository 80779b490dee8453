/*
 * Describes one row of point history and turns it into display strings. The end date is always
 * shown; a start date, when present, turns the date label into a range and marks the row for red
 * styling.
 */
package com.prirenia.members.models.common;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import java.text.NumberFormat;
import java.util.Locale;

import org.joda.time.DateTime;

public class PointHistoryItem {
    /**
     * Sentinel stored in point when there is no amount to show; getPointLabel prints "-" for it.
     */
    private final static int NONE_POINT = -1;
    private DateTime start;
    private DateTime end;
    private long point;

    public PointHistoryItem(DateTime start, DateTime end, long point) {
        setStart(start);
        setEnd(end);
        setPoint(point);
    }

    public DateTime getEnd() {
        return end;
    }

    public long getPoint() {
        return point;
    }

    /**
     * Uses the default locale's number format, so 1234 becomes "1,234 ポイント" where commas group
     * thousands; -1 yields "-" instead.
     */
    public String getPointLabel() {
        final NumberFormat formatter = NumberFormat.getNumberInstance();
        return getPoint() == NONE_POINT ? "-" : (formatter.format(getPoint()) + " ポイント");
    }

    public DateTime getStart() {
        return start;
    }
    /**
     * Without a start date the label is only the end date; with one it is "start 〜 end". The end
     * date must be non-null, and the application instance must already hold its context to read
     * the date format.
     */
    public String getDateLabel() {
        String startLabel = "";
        if(getStart() != null) {
            startLabel = String.valueOf(getStart().toString(MembersApplication.instance.appContext.getString(R.string.format_date_yyyy_mm_dd_jp), Locale.getDefault())) + " \u301c ";
        }
        return new StringBuilder(startLabel).append(getEnd().toString(MembersApplication.instance.appContext.getString(R.string.format_date_yyyy_mm_dd_jp), Locale.getDefault())).toString();
    }

    /**
     * True exactly when getDateLabel renders a range, keeping the styling in step with the label.
     */
    public boolean isRedLabel() {
        return getStart() != null;
    }

    public void setEnd(DateTime end) {
        this.end = end;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setStart(DateTime start) {
        this.start = start;
    }
}
