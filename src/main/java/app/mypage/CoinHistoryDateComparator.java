/*
 * Sorts coin history entries by their fluctuation date, parsing both dates with the formatter
 * given at construction on every comparison.
 */
package app.mypage;

import com.prirenia.members.models.common.CoinHistoryModel;

import java.util.Comparator;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

// Orders coin history entries newest first; null entries go last.
public final class CoinHistoryDateComparator implements Comparator<CoinHistoryModel> {
    public final DateTimeFormatter formatter;

    public CoinHistoryDateComparator(DateTimeFormatter formatter) {
        super();
        this.formatter = formatter;
    }

    @Override
    public int compare(CoinHistoryModel obj1, CoinHistoryModel obj2) {
        int result;
        // Two nulls compare equal; a single null compares greater, which puts it after every
        // non-null entry.
        if (obj1 == null && obj2 == null) {
            result = 0;
        } else if (obj1 == null) {
            result = 1;
        } else if (obj2 == null) {
            result = -1;
        } else {
            DateTimeFormatter dtf = formatter;
            String date1 = obj1.getFluctuateDate();
            DateTime dt1 = dtf.parseDateTime(date1);
            String date2 = obj2.getFluctuateDate();
            DateTime dt2 = dtf.parseDateTime(date2);
            // The arguments are swapped so that the later date compares as smaller and sorts
            // first; a date the formatter cannot parse makes parseDateTime throw, which stops the
            // sort.
            result = dt2.compareTo(dt1);
        }
        return result;
    }
}
